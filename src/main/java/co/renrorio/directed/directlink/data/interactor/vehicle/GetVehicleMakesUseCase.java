/*
 * Fetches the vehicle makes available for one year from the API, limited to the product of the
 * injected Vehicle. prepare(year) must be called first. The build step then zips the session and
 * logged-in user into a FetchVehicleMakesRequest and flat-maps that request into the API call.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleMakesRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkState;

public class GetVehicleMakesUseCase extends UseCase<List<VehicleMake>> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final Vehicle mVehicle;
    /**
     * -1 marks "not prepared". prepare rejects values of 0 or less, so the sentinel cannot be set
     * through it; prepare(0), for example, throws IllegalArgumentException.
     */
    private int mVehicleYear = -1;

    @Inject
    public GetVehicleMakesUseCase(GetSessionUseCase getSessionUseCase,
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

    /**
     * The year stays set for every later build on this instance until prepare is called again.
     */
    public GetVehicleMakesUseCase prepare(int vehicleYear) {
        checkArgument(vehicleYear > 0, "Vehicle year must be strictly positive.");
        mVehicleYear = vehicleYear;
        return this;
    }

    @Override
    protected Observable<List<VehicleMake>> buildUseCaseObservable() {
        // Fails with IllegalStateException at build time when prepare was never called.
        checkState(mVehicleYear != -1, "Vehicle year must be set, did you forget to call prepare?");
        return Observable
                .zip(mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        (session, user) -> createFetchVehicleMakesRequest(session, user))
                .flatMap(mDirectedApi.vehicle()::fetchVehicleMakes);
    }

    private FetchVehicleMakesRequest createFetchVehicleMakesRequest(Session session, User user) {
        return new FetchVehicleMakesRequest(user, session, mVehicle.getProduct(), mVehicleYear);
    }
}
