/*
 * Looks up the vehicles that match a VIN through the remote API. After prepare stores the VIN,
 * buildUseCaseObservable turns each session into a request carrying the VIN string, sends it, and
 * converts the response list. A null or empty response fails with
 * VinNotFoundServerFailureException, and any entry marked not found fails the whole lookup with
 * VinNotFoundException. Otherwise the entries reporting hasBeenFound are converted into Vehicle
 * objects.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleByVinRequest;
import co.renrorio.directed.directlink.data.api.response.vehicle.VehicleByVinResponse;
import co.renrorio.directed.directlink.data.exception.VinNotFoundException;
import co.renrorio.directed.directlink.data.exception.api.VinNotFoundServerFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMakeId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin;

import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The clean architecture domain layer use case to get vehicles from a VIN. A single VIN might
 * return more than one vehicle.
 */
public class GetVehicleByVinUseCase extends UseCase<List<Vehicle>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    private VehicleVin mVehicleVin;

    @Inject
    public GetVehicleByVinUseCase(
            GetSessionUseCase getSessionUseCase,
            DirectedApi directedApi,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {

        super(threadExecutor, postExecutionThread);

        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    public GetVehicleByVinUseCase prepare(VehicleVin vehicleVin) {

        // A null VIN fails immediately here rather than when the observable is built.
        mVehicleVin = Preconditions.checkNotNull(vehicleVin, "Vehicle vin must be set.");

        return this;
    }

    @Override
    protected Observable<List<Vehicle>> buildUseCaseObservable() {

        Preconditions.checkState(
                mVehicleVin != null,
                "Vehicle vin must be set, did you forget to call prepare?"
        );

        // One request is sent for every session the session observable emits, and each response
        // list is mapped separately.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchVehicleIdByVinRequest)
                .flatMap(mDirectedApi.vehicle()::fetchVehicleByVin)
                .flatMap(this::transformResponse);
    }

    private FetchVehicleByVinRequest createFetchVehicleIdByVinRequest(Session session) {

        // The VIN field is read when the chain runs, so a later prepare changes the VIN used by a
        // chain that has not yet run.
        return new FetchVehicleByVinRequest(session, mVehicleVin.value());
    }

    private Observable<List<Vehicle>> transformResponse(List<VehicleByVinResponse> response) {

        if (response == null || response.isEmpty()) {
            return Observable.error(new VinNotFoundServerFailureException());
        }

        // A single not-found entry fails the whole result: with three entries where one is not
        // found, no vehicles are returned at all.
        if (hasAnyNotFound(response)) {
            return Observable.error(new VinNotFoundException(mVehicleVin));
        }

        return Observable.just(extractVehicle(response));
    }

    private boolean hasAnyNotFound(List<VehicleByVinResponse> response) {
        return Iterables.any(response, VehicleByVinResponse::isNotFound);
    }

    private List<Vehicle> extractVehicle(List<VehicleByVinResponse> data) {

        // The result is a new list holding only entries that report hasBeenFound, so it can be
        // empty even though the response was not.
        return Lists.newArrayList(
                FluentIterable.from(data)
                        .filter(VehicleByVinResponse::hasBeenFound)
                        .transform(this::toVehicle)
        );
    }

    private Vehicle toVehicle(VehicleByVinResponse response) {

        Vehicle vehicle = new Vehicle();

        // The raw IDs from the response are wrapped in their value types; make, model, year and
        // notes are copied as they are.
        vehicle.setId(VehicleId.of(response.getVehicleId()));
        vehicle.setYear(response.getVehicleYear());
        vehicle.setMake(response.getVehicleMake());
        vehicle.setModel(response.getVehicleModel());
        vehicle.setNote(response.getVehicleNotes());
        vehicle.setHasOemRemoteFunctionality(response.isVehicleHasOemRemoteFunctionality());
        vehicle.setMakeId(VehicleMakeId.of(response.getVehicleMakeId()));

        return vehicle;
    }
}
