/*
 * Fetches temperature sensor data from the installation API. The current session is turned into a
 * FetchTempSensorsRequest, which is flat-mapped into the API's fetchTempSensors call, and the
 * resulting list is emitted through the base use case. The request is built from the session
 * alone.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchTempSensorsRequest;
import co.renrorio.directed.directlink.data.api.response.installation.TempSensorsResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;

public class GetTempSensorsUseCase extends UseCase<ArrayList<TempSensorsResponse>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;

    private final Vehicle mVehicle;
    private final Installation mInstallation;

    @Inject
    public GetTempSensorsUseCase(GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase, DirectedApi directedApi,
                                 ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 Vehicle vehicle, Installation installation) {

        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;

        mVehicle = vehicle;
        mInstallation = installation;
    }

    @Override
    protected Observable<ArrayList<TempSensorsResponse>> buildUseCaseObservable() {
        // One request is made per session the session observable emits; an error from the session
        // source reaches the subscriber without any API call. The installation() receiver is
        // evaluated once, while the chain is built.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(session -> createFetchTemSensorsRequest(session))
                .flatMap(mDirectedApi.installation()::fetchTempSensors);
    }

    /**
     * Wraps the session only; no user, vehicle or installation field goes into the request.
     */
    private FetchTempSensorsRequest createFetchTemSensorsRequest(Session session) {
        return new FetchTempSensorsRequest(session);
    }
}
