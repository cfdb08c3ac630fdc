/*
 * Works out which vehicle a connected device belongs to and emits it as a list. The session and
 * the logged-in user are zipped into a Data pair, and then an installer connection is opened to
 * the device given to prepare. The device's xpressKitId is tried first. If it has none, the VIN
 * read over d2d is looked up, and a bare Vehicle is the last fallback. prepare must run before the
 * observable is built, because mNgmmDevice starts as null, and any error upstream becomes a
 * one-element list holding an empty Vehicle.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.vehicle.FetchVehicleByIdRequest;
import co.renrorio.directed.directlink.data.api.response.vehicle.VehicleByIdResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.collect.Lists.newArrayList;
import static rx.Observable.empty;
import static rx.Observable.fromCallable;

public class GetVehicleFromDeviceUseCase extends UseCase<List<Vehicle>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final GetVehicleByVinUseCase mGetVehicleByVinUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Mutable state set by prepare; building the observable again on the same instance uses
     * whichever device was prepared last.
     */
    private NgmmDevice mNgmmDevice;

    @Inject
    public GetVehicleFromDeviceUseCase(GetSessionUseCase getSessionUseCase,
                                       GetLoggedInUserUseCase getLoggedInUserUseCase,
                                       GetVehicleByVinUseCase getVehicleByVinUseCase,
                                       DirectedApi directedApi,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;
        mGetVehicleByVinUseCase = getVehicleByVinUseCase;
    }

    /**
     * Rejects a null device with a NullPointerException and returns this, so a call reads
     * prepare(device) and then buildUseCaseObservable on the result.
     */
    public GetVehicleFromDeviceUseCase prepare(NgmmDevice device) {
        mNgmmDevice = checkNotNull(device, "NgmmDevice must be set.");
        return this;
    }

    @Override
    protected Observable<List<Vehicle>> buildUseCaseObservable() {
        // zip pairs the first session with the first user. If either source completes without
        // emitting, the result completes empty and no list reaches the subscriber, since
        // onErrorReturn reacts only to errors.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                Data::new)
                .flatMap(data -> fetchVehicleInformation(data))
                .onErrorReturn(e -> {
                    Timber.d(e, "An error occurred while getting the vehicle information.");
                    // On failure the subscriber still gets a non-empty list, whose single Vehicle
                    // has no fields set.
                    return newArrayList(new Vehicle());
                });
    }

    private Observable<List<Vehicle>> fetchVehicleInformation(Data data) {
        // switchIfEmpty subscribes the VIN path only when the kit-id path completes without
        // emitting, and the bare-Vehicle callable only when the VIN path is empty too.
        return mNgmmDevice
                .openInstallerConnection()
                .flatMap(connection ->
                        maybeExtractVehicleFromXpressKitId(data, connection)
                                .switchIfEmpty(maybeExtractVehicleFromVin(connection)
                                        .switchIfEmpty(fromCallable(() -> {
                                            Timber.d("Unable to extract vehicle information " +
                                                    "from device [%s].", mNgmmDevice);
                                            return newArrayList(new Vehicle());
                                        }))));

    }

    private Observable<List<Vehicle>> maybeExtractVehicleFromXpressKitId(Data data,
                                            NgmmDeviceConnection connection) {
        return connection
                .utilities()
                .xpressKitId()
                .flatMap(optional -> {
                    if (!optional.isPresent()) {
                        // An absent kit id yields an empty stream, which hands control to the VIN
                        // fallback in fetchVehicleInformation.
                        return empty();
                    }
                    Vehicle vehicle = new Vehicle();

                    // The id comes from the stored kit id through NvfsVariable.extractVehicleId,
                    // and the installation flag records that the device already held a kit id.
                    vehicle.setId(VehicleId.of(NvfsVariable.extractVehicleId(optional.get())));
                    vehicle.setHasPreviousInstallation(true);

                    // fetchVehicleFromId never errors, so a present kit id always produces a
                    // one-element list here, and the VIN path is then skipped even when the API
                    // lookup failed.
                    return fetchVehicleFromId(data.session, data.user, vehicle).toList();
                });
    }

    private Observable<List<Vehicle>> maybeExtractVehicleFromVin(NgmmDeviceConnection connection) {
        return connection
                .d2d()
                .requestVin()
                .flatMap(optional -> {
                    if (!optional.isPresent()) {
                        // A device that reports no VIN leaves this stream empty, so the
                        // bare-Vehicle fallback is used.
                        return empty();
                    }
                    return fetchVehicleFromVin(VehicleVin.of(optional.get()));
                });
    }

    /**
     * Fetch any extra information about the vehicle from its id. This includes the following:
     * <ul>
     *     <li>Make</li>
     *     <li>Model</li>
     *     <li>Year</li>
     *     <li>Note</li>
     *     <li>OEM Remote functionality</li>
     * </ul>
     *
     * @param session The API session.
     * @param user The current logged in user.
     * @param vehicle The vehicle.
     * @return An {@link Observable} that will contain the vehicle.
     */
    private Observable<Vehicle> fetchVehicleFromId(Session session, User user, Vehicle vehicle) {
        VehicleId id = vehicle.getId();
        Timber.d("Getting vehicle information for vehicle id [%s].", id);
        return mDirectedApi
                .vehicle()
                .fetchVehicleById(new FetchVehicleByIdRequest(user, session, id))
                .map(response -> {
                    // With an empty response the vehicle keeps only its id and installation flag.
                    if (response.size() == 0) {
                        Timber.e("The API was not able to get vehicle from id [%s].", id);
                        return vehicle;
                    }

                    // Only the first response entry is used; any later entries are ignored.
                    VehicleByIdResponse vehicleByIdResponse = response.get(0);
                    vehicle.setMake(vehicleByIdResponse.getVehicleMake());
                    vehicle.setModel(vehicleByIdResponse.getVehicleModel());
                    vehicle.setYear(vehicleByIdResponse.getVehicleYear());
                    vehicle.setNote(vehicleByIdResponse.getVehicleNotes());
                    vehicle.setHasOemRemoteFunctionality(
                            vehicleByIdResponse.isVehicleHasOemRemoteFunctionality());

                    return vehicle;
                })
                .onErrorReturn(e -> {
                    // API errors are logged and the partly filled vehicle is returned, so this
                    // stream does not fail.
                    Timber.e(e, "An error occurred while retrieving vehicle information " +
                            "for id [%s].", id);
                    return vehicle;
                });
    }

    private Observable<List<Vehicle>> fetchVehicleFromVin(VehicleVin vin) {
        Timber.d("Getting vehicle id from VIN [%s].", vin);
        // first() takes the first list only. If the VIN use case completes without emitting,
        // first() raises NoSuchElementException, and onErrorResumeNext turns that into an empty
        // stream, so the caller falls back to a bare Vehicle.
        return mGetVehicleByVinUseCase
                .prepare(vin)
                .buildUseCaseObservable()
                .first()
                .doOnNext(vehicles -> setVehicleVin(vin, vehicles))
                .onErrorResumeNext(e -> {
                    Timber.e(e, "Unable to retrieve vehicle information from VIN [%s].", vin);
                    return Observable.empty();
                });
    }

    private void setVehicleVin(VehicleVin vin, List<Vehicle> vehicles) {
        for (Vehicle v : vehicles) {
            v.setVin(vin);
        }
    }

    /**
     * Holder that carries the zipped session and user together into fetchVehicleInformation.
     */
    private static class Data {
        public Data(Session session, User user) {
            this.session = session;
            this.user = user;
        }

        public Session session;
        public User user;
    }
}
