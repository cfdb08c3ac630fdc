/*
 * Fetches the vehicle models for one make and year from the API, limited to the product of the
 * injected Vehicle. prepare(makeId, year) stores both values, and buildUseCaseObservable refuses
 * to run until both are set. The build step then zips the session and logged-in user into a
 * FetchVehicleModelsRequest and flat-maps that request into the API call.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleModelsRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMakeId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class GetVehicleModelsUseCase extends UseCase<List<VehicleModel>> {

    private final DirectedApi mDirectedApi;
    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final Vehicle mVehicle;
    /**
     * Null until prepare runs; the build step checks this field as its "prepared" marker.
     */
    private VehicleMakeId mVehicleMakeId;
    /**
     * -1 marks "not prepared"; prepare accepts only positive years.
     */
    private int mVehicleYear = -1;

    @Inject
    public GetVehicleModelsUseCase(GetSessionUseCase getSessionUseCase,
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
     * The year is checked before the make id. prepare(null, 0) throws IllegalArgumentException and
     * leaves both fields unchanged, and prepare(null, 2015) throws NullPointerException before
     * either field is assigned.
     */
    public GetVehicleModelsUseCase prepare(VehicleMakeId vehicleMakeId, int vehicleYear) {
        checkArgument(vehicleYear > 0, "Vehicle year must be strictly positive.");
        mVehicleMakeId = checkNotNull(vehicleMakeId, "Vehicle make id must be set.");
        mVehicleYear = vehicleYear;
        return this;
    }

    @Override
    protected Observable<List<VehicleModel>> buildUseCaseObservable() {
        // Both checks throw IllegalStateException; the make id is checked before the year.
        checkState(
                mVehicleMakeId != null,
                "Vehicle make id must be set, did you forget to call prepare?");
        checkState(
                mVehicleYear != -1,
                "Vehicle year must be set, did you forget to call prepare?");
        return Observable
                .zip(mGetSessionUseCase.buildUseCaseObservable(),
                        mGetLoggedInUserUseCase.buildUseCaseObservable(),
                        (session, user) -> createFetchVehicleModelsRequest(session, user))
                .flatMap(mDirectedApi.vehicle()::fetchVehicleModels);
    }

    /**
     * The argument order is user, session, product, year, make id, and it must match the
     * FetchVehicleModelsRequest constructor.
     */
    private FetchVehicleModelsRequest createFetchVehicleModelsRequest(Session session, User user) {
        return new FetchVehicleModelsRequest(
                user,
                session,
                mVehicle.getProduct(),
                mVehicleYear,
                mVehicleMakeId);
    }
}
