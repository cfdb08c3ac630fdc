/*
 * Looks up a previous installation for the injected vehicle and a firmware id over the Directed
 * API. prepare(firmwareId) must be called first; building then takes each session from
 * GetSessionUseCase, builds a kit-id request from session, vehicle and firmware id, calls the
 * installation API and reduces the returned list to a single response. A null or empty list
 * becomes a PreviousInstallationNotFoundException error, and entries after the first are dropped
 * with a warning.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchPreviousInstallationByKitIdRequest;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetPreviousInstallationByKitIdUseCase extends UseCase<PreviousInstallationResponse> {

    /**
     * Marks that prepare() has not been called; a real firmware id of -1 would therefore be
     * indistinguishable and rejected.
     */
    private static final int NOT_SET = -1;

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final Vehicle mVehicle;
    /**
     * Mutable per-instance state; it is read when the map step runs, so a later prepare() call
     * also changes the id used by an Observable that was already built but not yet run.
     */
    private int mFirmwareId = NOT_SET;

    @Inject
    public GetPreviousInstallationByKitIdUseCase(DirectedApi directedApi,
                                                 GetSessionUseCase getSessionUseCase,
                                                 ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread,
                                                 Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mDirectedApi = directedApi;
        mGetSessionUseCase = getSessionUseCase;
        mVehicle = vehicle;
    }

    /**
     * Returns this so the call can be chained before execution.
     */
    public GetPreviousInstallationByKitIdUseCase prepare(int firmwareId) {
        mFirmwareId = firmwareId;
        return this;
    }

    @Override
    protected Observable<PreviousInstallationResponse> buildUseCaseObservable() {
        // Fails fast with IllegalStateException when building before prepare(), instead of sending
        // a request carrying the -1 marker.
        Preconditions.checkState(mFirmwareId != NOT_SET, "Firmware id must be set, did you call prepare?");

        // Each session emitted becomes one request and one API call; the single-item result of
        // transformResponse is what subscribers receive.
        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(this::createFetchPreviousInstallationRequest)
                .flatMap(mDirectedApi.installation()::fetchPreviousInstallationByKitId)
                .flatMap(this::transformResponse);

    }

    private FetchPreviousInstallationByKitIdRequest createFetchPreviousInstallationRequest(Session session) {
        return new FetchPreviousInstallationByKitIdRequest(session, mVehicle, mFirmwareId);
    }

    /**
     * Null and empty both yield PreviousInstallationNotFoundException as an error, so subscribers
     * can tell nothing-found from other failures by type; with three entries, only get(0) is
     * emitted.
     */
    private Observable<PreviousInstallationResponse> transformResponse(List<PreviousInstallationResponse> kitIdResponses) {
        if (kitIdResponses == null || kitIdResponses.isEmpty()) {
            Timber.d("Did not find any previous installation for vehicle kit id [%d].", mVehicle.getKitId());
            return Observable.error(new PreviousInstallationNotFoundException());
        }

        if (kitIdResponses.size() > 1) {
            Timber.w("More than one previous installation returned, keeping first one only.");
        }

        return Observable.just(kitIdResponses.get(0));
    }

}
