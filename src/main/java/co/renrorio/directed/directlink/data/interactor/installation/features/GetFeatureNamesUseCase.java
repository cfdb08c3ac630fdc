/*
 * Fetches feature names from the API for the prepared firmware and system type, emitting the
 * responses as a list. prepare must run first to set the firmware and system type;
 * buildUseCaseObservable rejects an unprepared instance. When subscribed, the session use case's
 * observable supplies each Session. The Session is turned into a FetchFeatureNamesRequest,
 * combined with the injected vehicle and the installation's port-five flag. That request is passed
 * to the API's installation endpoint, whose result becomes this use case's output.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchFeatureNamesRequest;
import co.renrorio.directed.directlink.data.api.response.installation.FeatureNamesResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * This use case uses the configuration options from the firmware selected previously, and fetches
 * the names/metadata from the cloud API.
 */
public class GetFeatureNamesUseCase extends UseCase<List<FeatureNamesResponse>> {

    /**
     * The session source, API client, vehicle and installation are injected once and stay fixed
     * for the instance's lifetime.
     */
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    private final Vehicle mVehicle;
    private final Installation mInstallation;

    /**
     * Set only by prepare and kept across builds, so one prepare call serves every later build
     * until prepare is called again.
     */
    private SystemType mSystemType;
    private FirmwareSelection mFirmware;

    @Inject
    public GetFeatureNamesUseCase(GetSessionUseCase getSessionUseCase,
                                  DirectedApi directedApi,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  Vehicle vehicle,
                                  Installation installation) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
        mInstallation = installation;
    }

    /**
     * Both arguments are checked before either field is assigned, so a failed call leaves any
     * earlier values in place. checkArgument throws IllegalArgumentException when either argument
     * is null.
     */
    public GetFeatureNamesUseCase prepare(FirmwareSelection firmware, SystemType systemType) {
        Preconditions.checkArgument(firmware != null, "Firmware must be set.");
        Preconditions.checkArgument(systemType != null, "SystemType must be set.");
        mSystemType = systemType;
        mFirmware = firmware;
        return this;
    }

    @Override
    protected Observable<List<FeatureNamesResponse>> buildUseCaseObservable() {
        // checkState throws IllegalStateException before any session work starts if prepare was
        // never called.
        Preconditions.checkState(mSystemType != null, "SystemType must be set, did you forget to call Prepare?");
        Preconditions.checkState(mFirmware != null, "Firmware must be set, did you forget to call Prepare?");
        // The session observable is composed directly into this chain. Each emitted Session yields
        // one request and one API call, and flatMap merges the API results into the output.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchConfigurationOptionsNamesRequest)
                .flatMap(mDirectedApi.installation()::fetchFeatureNames);
    }

    private FetchFeatureNamesRequest createFetchConfigurationOptionsNamesRequest(Session session) {
        // Byte elements unbox for the == 5 test, and the size guards stop short lists from
        // throwing. For example, [3, 5] and [5] give true, [1, 2, 5] gives false because only the
        // first two slots are read, and an empty list gives false.
        final ArrayList<Byte> ports = mInstallation.getPorts();
        // Flags whether port 5 is one of the first two installation ports.
        boolean hasPortFive = ((ports.size()> 0) && ports.get(0) == 5) ||
                ((ports.size() > 1) && (ports.get(1) == 5));

        // The request combines the session, the prepared firmware and system type, the vehicle's
        // product and id, and the computed port flag.
        return new FetchFeatureNamesRequest(session,
                mFirmware,
                mVehicle.getProduct(),
                mSystemType,
                mVehicle.getId(),
                hasPortFive);
    }
}
