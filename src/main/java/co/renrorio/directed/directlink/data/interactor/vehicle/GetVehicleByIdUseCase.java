/*
 * Fetches one vehicle from the remote API by its ID. After prepare stores the ID,
 * buildUseCaseObservable zips the logged-in user, the current session and that ID into a
 * FetchVehicleByIdRequest and sends it through the vehicle API. The first response entry becomes a
 * Vehicle holding make, model and year, while a null or empty response becomes a
 * ServerFailureException error.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleByIdRequest;
import co.renrorio.directed.directlink.data.api.response.vehicle.VehicleByIdResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * The clean architecture domain layer use case to get a {@link Vehicle} by its id.
 */
public class GetVehicleByIdUseCase extends UseCase<Vehicle> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUseCase;
    private final DirectedApi mDirectedApi;

    private VehicleId mVehicleId;

    @Inject
    public GetVehicleByIdUseCase(
            GetSessionUseCase getSessionUseCase,
            GetLoggedInUserUseCase getLoggedInUseCase,
            DirectedApi directedApi,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUseCase = getLoggedInUseCase;
        mDirectedApi = directedApi;
    }

    public GetVehicleByIdUseCase prepare(VehicleId vehicleId) {

        // A null ID fails immediately here rather than later, when the observable is built.
        mVehicleId = Preconditions.checkNotNull(vehicleId, "Vehicle ID must be set.");

        return this;
    }

    @Override
    public Observable<Vehicle> buildUseCaseObservable() {

        Preconditions.checkState(
                mVehicleId != null,
                "Vehicle ID must be set, did you forget to call prepare?"
        );

        // Copying the field into a local fixes the ID used for the request and for the final setId
        // at build time, even if prepare is called again before the chain runs.
        final VehicleId vehicleId = mVehicleId;
        // zip emits a request only once both the user and the session observables have emitted;
        // paired with the single-item just, it yields at most one request.
        return Observable.zip(
                mGetLoggedInUseCase.buildUseCaseObservable(),
                mGetSessionUseCase.buildUseCaseObservable(),
                Observable.just(vehicleId),
                this::createFetchVehicleByIdRequest
        )
                .flatMap(mDirectedApi.vehicle()::fetchVehicleById)
                .flatMap(this::transformResponse)
                .doOnNext(vehicle -> vehicle.setId(vehicleId));
    }

    private FetchVehicleByIdRequest createFetchVehicleByIdRequest(
            User loggedInUser,
            Session session,
            VehicleId vehicleId
    ) {

        // The zipped vehicleId argument holds the value the field had when the observable was built.
        return new FetchVehicleByIdRequest(loggedInUser, session, vehicleId);
    }

    private Observable<Vehicle> transformResponse(List<VehicleByIdResponse> response) {

        // Only the first entry is used when the list is non-empty; any other entries are ignored.
        if (response == null || response.isEmpty()) {

            // The log reads the field at run time, which can differ from the ID captured in
            // buildUseCaseObservable.
            Timber.e("The API was not able to get vehicle from id [%s].", mVehicleId);

            return Observable.error(new ServerFailureException());
        }

        return Observable.just(extractVehicle(response.get(0)));
    }

    private Vehicle extractVehicle(VehicleByIdResponse response) {

        Vehicle vehicle = new Vehicle();

        vehicle.setId(mVehicleId);
        vehicle.setMake(response.getVehicleMake());
        vehicle.setModel(response.getVehicleModel());
        vehicle.setYear(response.getVehicleYear());

        return vehicle;
    }
}
