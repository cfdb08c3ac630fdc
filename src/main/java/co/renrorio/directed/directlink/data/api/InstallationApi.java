/*
 * Declares Retrofit endpoints for the installation workflow: firmware blob download,
 * previous-installation storage and lookup, kit dump updates, feature names and values, remotes
 * and remote brands, temperature sensors, NVFS authorization signatures and favorite flags. Every
 * method posts to the same generic.asmx path with a distinct request body type. Each method
 * returns an RxJava Observable of a list. Callers reach these through a wrapper that adds the
 * session check.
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
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface InstallationApi {

    /**
     * Emits FirmwareBlob objects from the flashing package directly, so the server response is
     * deserialized straight into the type used for flashing.
     */
    @POST("generic.asmx")
    Observable<List<FirmwareBlob>> fetchFirmwareBlob(@Body FetchFirmwareBlobRequest data);

    /**
     * Saves an installation record on the server. The response type differs from the
     * previous-installation lookups below.
     */
    @POST("generic.asmx")
    Observable<List<InsertPreviousInstallationResponse>> insertPreviousInstallation(@Body InsertPreviousInstallationRequest data);

    /**
     * Both lookups emit PreviousInstallationResponse. They differ only in the request body: one
     * selects by its own request fields and the other by kit id.
     */
    @POST("generic.asmx")
    Observable<List<PreviousInstallationResponse>> fetchPreviousInstallation(@Body FetchPreviousInstallationRequest data);

    @POST("generic.asmx")
    Observable<List<PreviousInstallationResponse>> fetchPreviousInstallationByKitId(@Body FetchPreviousInstallationByKitIdRequest data);

    /**
     * Listing returns PreviousInstallationResultResponse entries, a different type from the
     * single-installation fetches above.
     */
    @POST("generic.asmx")
    Observable<List<PreviousInstallationResultResponse>> listPreviousInstallations(@Body ListPreviousInstallationsRequest data);

    @POST("generic.asmx")
    Observable<List<UpdateKitDumpResponse>> updateKitDump(@Body UpdateKitDumpRequest data);

    /**
     * This is the only endpoint here declared with ArrayList rather than List. Callers receive the
     * concrete list type Retrofit's converter builds.
     */
    @POST("generic.asmx")
    Observable<ArrayList<TempSensorsResponse>> fetchTempSensors(@Body FetchTempSensorsRequest data);

    @POST("generic.asmx")
    Observable<List<FeatureNamesResponse>> fetchFeatureNames(@Body FetchFeatureNamesRequest data);

    @POST("generic.asmx")
    Observable<List<FeatureValuesResponse>> fetchFeatureValues(@Body FetchFeatureValuesRequest data);

    /**
     * Fetches a single remote's details as GetRemoteResponse. Contrast this with fetchRemotes,
     * which emits Remote model objects directly.
     */
    @POST("generic.asmx")
    Observable<List<GetRemoteResponse>> fetchGetRemote(@Body GetRemoteRequest data);

    @POST("generic.asmx")
    Observable<List<Remote>> fetchRemotes(@Body FetchRemotesRequest data);

    /**
     * Remote brands are deserialized straight into the RemoteBrand model, not a response wrapper.
     */
    @POST("generic.asmx")
    Observable<List<RemoteBrand>> fetchRemoteBrands(@Body FetchRemoteBrandsRequest data);

    /**
     * Requests an NVFS authorization signature. Like every other endpoint, it shares the
     * generic.asmx path and is distinguished only by its body type.
     */
    @POST("generic.asmx")
    Observable<List<NvfsAuthSignatureResponse>> fetchNvfsAuthSignature(@Body FetchNvfsAuthSignatureRequest data);

    /**
     * Updates the favorite flag of an installation. The server's result comes back as a list of
     * UpdateFavoriteInstallationResponse.
     */
    @POST("generic.asmx")
    Observable<List<UpdateFavoriteInstallationResponse>>updateFavoriteInstallation(@Body UpdateFavoriteInstallationRequest data);

}
