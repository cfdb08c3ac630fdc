/*
 * Fetches the feature values for one vehicle from the remote API. It first obtains a session
 * through GetSessionUseCase. It then builds a request from that session, the prepared firmware and
 * system type, and the injected vehicle's id, and passes the request to the installation endpoint.
 * Callers must call prepare before building the observable, because buildUseCaseObservable checks
 * the two fields that prepare sets.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchFeatureValuesRequest;
import co.renrorio.directed.directlink.data.api.response.installation.FeatureValuesResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkState;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetFeatureValuesUseCase extends UseCase<List<FeatureValuesResponse>> {
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    private final Vehicle mVehicle;

    /**
     * Mutable and null until prepare runs, so each prepare call replaces what later requests send.
     */
    private SystemType mSystemType;

    private FirmwareSelection mFirmware;

    @Inject
    public GetFeatureValuesUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi, Vehicle vehicle,
                                   ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.mGetSessionUseCase = getSessionUseCase;
        this.mDirectedApi = directedApi;
        this.mVehicle = vehicle;
    }

    /**
     * Rejects null with an IllegalArgumentException before storing anything, so a failed call
     * leaves the previous values in place; returns this so it can be chained.
     */
    public GetFeatureValuesUseCase prepare(FirmwareSelection firmware, SystemType systemType) {
        checkArgument(firmware != null, "Firmware must be set.");
        checkArgument(systemType != null, "SystemType must be set.");

        this.mSystemType = systemType;
        this.mFirmware = firmware;

        return this;
    }

    @Override
    protected Observable<List<FeatureValuesResponse>> buildUseCaseObservable() {
        // These checks throw IllegalStateException only when prepare was never called, since
        // prepare itself rejects nulls.
        checkState(mSystemType != null, "SystemType must be set, did you forget to call Prepare?");
        checkState(mFirmware != null, "Firmware must be set, did you forget to call Prepare?");
        GetFeatureValuesUseCase gfvuc = this;

        // The request is built only when the session emits, so the firmware and system type are
        // read at emission time, not at build time. A session error ends the stream without
        // calling the API.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(session -> gfvuc.createFetchConfigurationOptionsValuesRequest(session))
                .flatMap(mDirectedApi.installation()::fetchFeatureValues);
    }

    /**
     * The vehicle id is read on each call, so it reflects the injected Vehicle at the moment the
     * session arrives.
     */
    private FetchFeatureValuesRequest createFetchConfigurationOptionsValuesRequest(Session session) {
        return new FetchFeatureValuesRequest(session, mFirmware, mSystemType, mVehicle.getId());
    }
}
