/*
 * Rebuilds an Installation from a previous installation stored on the server. After prepare sets
 * the id, the previous installation is fetched. Its firmware list and its deserialized kit dump
 * are obtained together and combined into a LOAD-type Installation. That Installation is filled
 * step by step with firmware, system type, transmission type, remote and features. The result is
 * handed to the inherited executeInstallationObservable, whose output subscribers receive.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.kitdump.KitDumpDeserializer;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Retrieve a previous installation from server by its id.
 */
public class LoadPreviousInstallationUseCase extends AbstractRestoreInstallationUseCase {

    private final GetPreviousInstallationUseCase mGetPreviousInstallationUseCase;
    private final GetFirmwaresUseCase mGetFirmwaresUseCase;

    private final Vehicle mVehicle;

    /**
     * Null until prepare runs; it goes both to the previous-installation lookup and to the new
     * Installation's id.
     */
    private Integer mPreviousInstallationId;

    @Inject
    public LoadPreviousInstallationUseCase(GetFeaturesUseCase getFeaturesUseCase,
            GetPreviousInstallationUseCase getPreviousInstallationUseCase, GetRemoteBrandsUseCase getRemoteBrandsUseCase,
            GetRemotesUseCase getRemotesUseCase, GetFirmwaresUseCase getFirmwaresUseCase,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Vehicle vehicle) {

        super(getFeaturesUseCase, getRemotesUseCase, getRemoteBrandsUseCase, threadExecutor, postExecutionThread);

        mGetPreviousInstallationUseCase = getPreviousInstallationUseCase;
        mGetFirmwaresUseCase = getFirmwaresUseCase;

        mVehicle = vehicle;
    }

    /**
     * Throws NullPointerException on a null id and returns this so building can be chained.
     */
    public LoadPreviousInstallationUseCase prepare(Integer previousInstallationId){
        mPreviousInstallationId = checkNotNull(previousInstallationId, "Previous installation id cannot be null.");
        return this;
    }

    @Override
    public Observable<Installation> buildUseCaseObservable() {
        // Re-prepares the lookup use case with the current id on every build; calling this before
        // prepare passes it null.
        return mGetPreviousInstallationUseCase.prepare(mPreviousInstallationId)
                                              .buildUseCaseObservable()
                                              .flatMap(this::processPreviousInstallation);
    }

    private Observable<Installation> processPreviousInstallation(PreviousInstallationResponse response) {
        // The combiner returns an Observable of Installation, so zip emits that observable itself
        // as its item. flatMap hands it to executeInstallationObservable and flattens what that
        // returns.
        return Observable.zip(
                                fetchFirmwares(response),
                                createNvfsDump(response.getKitDump()),
                                (list, result) -> processFetchResults(list, result, response))
                         .flatMap(this::executeInstallationObservable);

    }

    private Observable<List<Firmware>> fetchFirmwares(PreviousInstallationResponse response) {
        // The product comes from the injected vehicle, but the vehicle id comes from the stored
        // installation.
        return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), VehicleId.of(response.getVehicleId()))
                                   .buildUseCaseObservable();
    }

    private Observable<NvfsDumpResult> createNvfsDump(String kitDump) {
        // The kit dump is deserialized as soon as this is called inside flatMap, not on
        // subscription; flatMap reports a thrown exception to the subscriber as an error.
        return Observable.just(new NvfsDumpResult(KitDumpDeserializer.INSTANCE.deserialize(kitDump)));
    }

    private Observable<Installation> processFetchResults(List<Firmware> list, NvfsDumpResult result, PreviousInstallationResponse response) {
        // Each step receives the Installation emitted by the one before, so they run in the order
        // written. The firmware step uses the response's firmware id with the fetched list. The
        // system type, transmission and feature steps read the dump. The remote step reads the
        // response.
        return createInstallation(response)
                .flatMap(installation -> extractFirmware(installation, response.getFirmwareId(), list))
                .flatMap(installation -> extractSystemType(installation, result))
                .flatMap(installation -> extractTransmissionType(installation, result))
                .flatMap(installation -> extractRemote(installation, response))
                .flatMap(installation -> extractFeatures(installation, result));
    }

    private Observable<Installation> createInstallation(PreviousInstallationResponse response) {
        Installation installation = new Installation();
        // A fresh Installation per call, whose id comes from prepare rather than from the
        // response.
        installation.setType(Installation.Type.LOAD);
        installation.setId(mPreviousInstallationId);

        return Observable.just(installation);
    }

    private Observable<Installation> extractRemote(Installation installation, PreviousInstallationResponse response) {
        // Adapts to the inherited four-argument extractRemote, passing the stored remote product
        // line id and remote id with the injected vehicle.
        return extractRemote(response.getRemoteProductLineId(), response.getRemoteId(), installation, mVehicle);
    }
}
