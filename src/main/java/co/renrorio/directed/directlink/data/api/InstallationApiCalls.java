/*
 * Exposes the installation web calls (feature names and values, firmware blobs, previous
 * installations, NVFS auth signatures, remotes and remote brands, kit dumps, temperature sensors)
 * through the same InstallationApi interface it wraps. Each method asks the wrapped
 * InstallationApi for its Observable and passes it to the inherited request helper, so callers get
 * request's result rather than the raw call. The session and re-login use cases given to the
 * constructor go only to the base class, which request belongs to. The delegate is the only state
 * this class keeps.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directed.directlink.data.api.request.installation.FetchFeatureNamesRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchFeatureValuesRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchFirmwareBlobRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchNvfsAuthSignatureRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchPreviousInstallationByKitIdRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchPreviousInstallationRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchRemoteBrandsRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchRemotesRequest;
import co.renrorio.directed.directlink.data.api.request.installation.FetchTempSensorsRequest;
import co.renrorio.directed.directlink.data.api.request.installation.GetRemoteRequest;
import co.renrorio.directed.directlink.data.api.request.installation.InsertPreviousInstallationRequest;
import co.renrorio.directed.directlink.data.api.request.installation.ListPreviousInstallationsRequest;
import co.renrorio.directed.directlink.data.api.request.installation.UpdateFavoriteInstallationRequest;
import co.renrorio.directed.directlink.data.api.request.installation.UpdateKitDumpRequest;
import co.renrorio.directed.directlink.data.api.response.installation.FeatureNamesResponse;
import co.renrorio.directed.directlink.data.api.response.installation.FeatureValuesResponse;
import co.renrorio.directed.directlink.data.api.response.installation.GetRemoteResponse;
import co.renrorio.directed.directlink.data.api.response.installation.InsertPreviousInstallationResponse;
import co.renrorio.directed.directlink.data.api.response.installation.NvfsAuthSignatureResponse;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.data.api.response.installation.UpdateFavoriteInstallationResponse;
import co.renrorio.directed.directlink.data.api.response.installation.UpdateKitDumpResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * This class wraps InstallationApi and also implements it, so it can stand in wherever an
 * InstallationApi is expected. Any method added to the interface needs a matching method here that
 * follows the same delegate-then-request pattern, or this concrete class no longer compiles.
 */
public class InstallationApiCalls extends AbstractApiCalls implements InstallationApi {

    /**
     * The delegate that actually produces each call's Observable. It is assigned only in the
     * constructor in the shown code. It must be a separate InstallationApi and not this wrapper,
     * or every method would call itself without end.
     */
    InstallationApi mInstallationApi;

    /**
     * gsuc and prluc are passed straight to the AbstractApiCalls constructor, and installationApi
     * becomes the delegate used by every method below.
     */
    public InstallationApiCalls(GetSessionUseCase gsuc, PerformReLoginUseCase prluc,
            InstallationApi installationApi) {
        super(gsuc, prluc);
        mInstallationApi = installationApi;
    }

    @Override
    public Observable<List<FeatureNamesResponse>> fetchFeatureNames(final FetchFeatureNamesRequest featureRequest) {

        // The delegate's Observable is built first and then handed to request, so whatever request
        // adds applies to the whole call. request must return the same Observable type it
        // receives, because every method returns its result without a cast.
        return request(mInstallationApi.fetchFeatureNames(featureRequest));
    }

    @Override
    public Observable<List<FeatureValuesResponse>> fetchFeatureValues(final FetchFeatureValuesRequest featureRequest) {

        return request(mInstallationApi.fetchFeatureValues(featureRequest));
    }

    @Override
    public Observable<List<FirmwareBlob>> fetchFirmwareBlob(final FetchFirmwareBlobRequest firmwareBlobRequest) {

        // Firmware blobs come back as a List, so a caller that wants one blob must handle an empty
        // or multi-element list itself.
        return request(mInstallationApi.fetchFirmwareBlob(firmwareBlobRequest));
    }

    @Override
    public Observable<List<PreviousInstallationResponse>> fetchPreviousInstallation(final FetchPreviousInstallationRequest previousInstallationRequest) {

        return request(mInstallationApi.fetchPreviousInstallation(previousInstallationRequest));
    }

    @Override
    public Observable<List<PreviousInstallationResponse>> fetchPreviousInstallationByKitId(final FetchPreviousInstallationByKitIdRequest fetchPreviousInstallationByKitIdRequest) {

        // Same result type as fetchPreviousInstallation; only the request body, which selects by
        // kit id, differs.
        return request(mInstallationApi.fetchPreviousInstallationByKitId(fetchPreviousInstallationByKitIdRequest));
    }

    @Override
    public Observable<List<NvfsAuthSignatureResponse>> fetchNvfsAuthSignature(final FetchNvfsAuthSignatureRequest request) {

        return request(mInstallationApi.fetchNvfsAuthSignature(request));
    }

    @Override
    public Observable<List<Remote>> fetchRemotes(final FetchRemotesRequest fetchRemotesRequest) {

        return request(mInstallationApi.fetchRemotes(fetchRemotesRequest));
    }

    @Override
    public Observable<List<GetRemoteResponse>> fetchGetRemote(final GetRemoteRequest getRemoteRequest) {
        return request(mInstallationApi.fetchGetRemote(getRemoteRequest));
    }

    @Override
    public Observable<List<RemoteBrand>> fetchRemoteBrands(final FetchRemoteBrandsRequest remoteBrandsRequest) {

        return request(mInstallationApi.fetchRemoteBrands(remoteBrandsRequest));
    }

    @Override
    public Observable<List<InsertPreviousInstallationResponse>> insertPreviousInstallation(final InsertPreviousInstallationRequest request) {

        // Even a single insert returns a list of responses, as the wrapped interface declares. The
        // wrapper does not unwrap the list.
        return request(mInstallationApi.insertPreviousInstallation(request));
    }

    @Override
    public Observable<List<PreviousInstallationResultResponse>> listPreviousInstallations(final ListPreviousInstallationsRequest request) {

        return request(mInstallationApi.listPreviousInstallations(request));
    }

    @Override
    public Observable<List<UpdateFavoriteInstallationResponse>> updateFavoriteInstallation(final UpdateFavoriteInstallationRequest request) {

        // Updating the favourite flag goes through the same request path as the reads, so it gets
        // the same handling from the base class.
        return request(mInstallationApi.updateFavoriteInstallation(request));
    }

    @Override
    public Observable<List<UpdateKitDumpResponse>> updateKitDump(final UpdateKitDumpRequest updateKitDumpRequest) {

        return request(mInstallationApi.updateKitDump(updateKitDumpRequest));
    }

    @Override
    public Observable<ArrayList<TempSensorsResponse>> fetchTempSensors(final FetchTempSensorsRequest request) {

        // The result is ArrayList rather than List, because the signature mirrors InstallationApi
        // exactly. request keeps that element type unchanged.
        return request(mInstallationApi.fetchTempSensors(request));
    }
}
