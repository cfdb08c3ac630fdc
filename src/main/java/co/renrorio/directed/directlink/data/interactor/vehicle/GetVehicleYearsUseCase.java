/*
 * Fetches the list of vehicle years from the API for the product of the injected Vehicle. No
 * prepare step exists: the build step zips the session and logged-in user into a
 * FetchVehicleYearsRequest and flat-maps that request into the API call.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleYearsRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetVehicleYearsUseCase extends UseCase<List<VehicleYear>> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    /**
     * Only its product is read, and it is read when each request is created, not at construction.
     */
    private final Vehicle mVehicle;

    @Inject
    public GetVehicleYearsUseCase(GetSessionUseCase getSessionUseCase,
                                  GetLoggedInUserUseCase getLoggedInUserUseCase,
                                  DirectedApi directedApi,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread,
                                  Vehicle vehicle) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    @Override
    protected Observable<List<VehicleYear>> buildUseCaseObservable() {
        // If the session or user source completes without emitting, zip emits nothing and no API
        // call is made.
        return Observable
                .zip(mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        (session, user) -> createFetchVehicleYearsRequest(session, user))
                .flatMap(mDirectedApi.vehicle()::fetchVehicleYears);
    }

    private FetchVehicleYearsRequest createFetchVehicleYearsRequest(Session session, User user) {
        // Unlike the makes and models requests, this one needs no year or make, only the user, the
        // session and the product.
        return new FetchVehicleYearsRequest(user, session, mVehicle.getProduct());
    }
}
