/*
 * Builds an edit-type installation from what is already stored on the vehicle's device. The
 * firmware list for the vehicle and the NVFS dump are fetched side by side; the dump is reused
 * from the vehicle's device descriptor when one is cached there. The two results are zipped into a
 * chain that creates the installation from the dump's port config. The chain then fills in
 * firmware, system type, transmission type, remote, temperature sensor value and features, one
 * step after another. The remote step also looks up the previous installation for the chosen
 * firmware, and the finished pipeline is passed to the inherited executeInstallationObservable.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class EditInstallationUseCase extends AbstractRestoreInstallationUseCase {

    /**
     * Supplies the product and id for the firmware lookup, the cached NVFS dump with its RFID
     * value, and the kit id used when reporting a missing previous installation.
     */
    private final Vehicle mVehicle;

    /**
     * Only subscribed when the vehicle's device descriptor holds no dump yet.
     */
    private final FetchNvfsDumpUseCase mFetchNvfsDumpUseCase;

    private final GetFirmwaresUseCase mGetFirmwaresUseCase;

    /**
     * Queried with the firmware selection id during the remote step; its failures are reported and
     * turned into an empty result.
     */
    private final GetPreviousInstallationByKitIdUseCase mGetPreviousInstallationByKitIdUseCase;

    @Inject
    public EditInstallationUseCase(FetchNvfsDumpUseCase fetchNvfsDumpUseCase,
                                   GetFeaturesUseCase getFeaturesUseCase,
                                   GetRemoteBrandsUseCase getRemoteBrandsUseCase,
                                   GetRemotesUseCase getRemotesUseCase,
                                   GetFirmwaresUseCase getFirmwaresUseCase,
                                   GetPreviousInstallationByKitIdUseCase getPreviousInstallationByKitIdUseCase,
                                   ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   Vehicle vehicle) {
        super(getFeaturesUseCase, getRemotesUseCase, getRemoteBrandsUseCase, threadExecutor, postExecutionThread);

        mFetchNvfsDumpUseCase = fetchNvfsDumpUseCase;
        mGetFirmwaresUseCase = getFirmwaresUseCase;
        mGetPreviousInstallationByKitIdUseCase = getPreviousInstallationByKitIdUseCase;
        mVehicle = vehicle;
    }

    @Override
    public Observable<Installation> buildUseCaseObservable() {
        final EditInstallationUseCase self = this;

        // zip waits for one firmware list and one dump before calling processFetchResults. Since
        // that method returns an Observable, zip emits an Observable of Installation, which
        // flatMap hands to executeInstallationObservable. If either source fails, the whole use
        // case fails.
        return Observable
                .zip(fetchFirmwares(), performNvfsDump(),
                        (firmwares, nvfsDumpResult) -> self.processFetchResults(firmwares, nvfsDumpResult))
                        .flatMap(this::executeInstallationObservable);
    }

    private Observable<List<Firmware>> fetchFirmwares() {
        return mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), mVehicle.getId())
                .buildUseCaseObservable();
    }

    /**
     * @return NVFS dump result. Run a new NVFS dump only if the device descriptor result is not cached.
     */
    private Observable<NvfsDumpResult> performNvfsDump() {
        // A dump already held by the descriptor is emitted as is, so no new read is done; null
        // here means no dump is cached.
        final NvfsDumpResult nvfsDumpResult = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();
        if (nvfsDumpResult != null) {
            return Observable.just(nvfsDumpResult);
        }

        return mFetchNvfsDumpUseCase.buildUseCaseObservable();
    }

    private Observable<Installation> processFetchResults(List<Firmware> firmwares, NvfsDumpResult nvfsDumpResult) {

        // Each concatMap receives the installation emitted by the step before it, so order
        // matters. The remote step reads the firmware selection and must therefore run after the
        // firmware step. The doOnError calls only log, and an error still ends the whole chain.
        return createInstallation(nvfsDumpResult)
                .concatMap(installation ->
                        extractFirmware(installation, extractFirmwareId(nvfsDumpResult), firmwares)
                                .doOnError(error -> {
                                    Timber.e(error, "Error extracting extractFirmware type");
                                }))
                .concatMap(installation ->
                        extractSystemType(installation, nvfsDumpResult)
                                .doOnError(error -> {
                                    Timber.e(error, "Error extracting extractSystemType type");
                                }))
                .concatMap(installation ->
                        extractTransmissionType(installation, nvfsDumpResult)
                                .doOnError(error -> {
                                    Timber.e(error, "Error extracting transmission type");
                                }))
                .concatMap(installation ->
                        extractRemote(installation)
                                .doOnError(error -> {
                                    Timber.e(error, "Error extracting extractRemote type");
                                }))
                .concatMap(installation ->
                        extractTempSensorValue(installation, nvfsDumpResult)
                                .doOnError(error -> {
                                    Timber.e(error, "Error extracting Temp Sensors value");
                                }))
                .concatMap(installation ->
                        extractFeatures(installation, nvfsDumpResult)
                                .doOnError(error -> {
                                    Timber.e(error, "Error extracting extractFeatures type");
                                }));
    }

    private Observable<Installation> createInstallation(NvfsDumpResult nvfsDumpResult) {
        final Installation installation = new Installation();
        installation.setType(Installation.Type.EDIT);
        // Each byte of the CONFIG_PORT variable is boxed into the list in the same order; an empty
        // array yields an empty port list.
        byte[] bytes = nvfsDumpResult.getVariable(NvfsVariable.CONFIG_PORT);
        ArrayList<Byte> list = new ArrayList<>();
        for (byte theByte : bytes) {
            list.add(theByte);
        }
        installation.setPorts(list);
        return Observable.just(installation);
    }

    /**
     * Decodes the firmware id from the XPRESSKIT_ID variable's bytes; it is evaluated inside the
     * firmware step's lambda, once createInstallation has emitted.
     */
    private int extractFirmwareId(NvfsDumpResult nvfsDumpResult) {
        final byte[] bytes = nvfsDumpResult.getVariable(NvfsVariable.XPRESSKIT_ID);
        return NvfsVariable.extractFirmwareId(bytes);
    }

    private Observable<Installation> extractRemote(Installation installation) {
        return fetchPreviousInstallation(installation)
                .concatMap(response -> {
                    // Zero means no RFID value was found, which selects the previous
                    // installation's remote id below.
                    int rfIdValue = 0;
                    // This reads the dump cached on the vehicle's descriptor, not the
                    // nvfsDumpResult passed through processFetchResults.
                    NvfsDumpResult nvfsDumpResult = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();
                    if (nvfsDumpResult.getValues().containsKey("RFID")) {
                        // The stored value goes through BigInteger and intValue, which keeps only
                        // its low 32 bits.
                        rfIdValue = new BigInteger(mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult().getValues().get("RFID")).intValue();
                    }

                    // For example, an RFID value that converts to 7 calls getRemote(7,
                    // installation). With no RFID key, or one that converts to 0, the remote id
                    // from the previous installation is used instead.
                    return getRemote(rfIdValue == 0 ? response.getRemoteId() : rfIdValue, installation);
                })
                .switchIfEmpty(Observable.just(installation));
    }

    private Observable<PreviousInstallationResponse> fetchPreviousInstallation(Installation installation) {
        // The firmware selection must already be set by the firmware step, since its id is the
        // lookup key.
        return mGetPreviousInstallationByKitIdUseCase.prepare(installation.getFirmwareSelection().getId())
                .buildUseCaseObservable()
                .onErrorResumeNext(throwable -> handlePreviousInstallationNotFound(installation, throwable));
    }

    private Observable<PreviousInstallationResponse> handlePreviousInstallationNotFound(Installation installation, Throwable throwable) {
        // Every error from the lookup, not only a not-found one, is reported with the vehicle, its
        // kit id and the firmware selection, then swallowed.
        ErrorReporter.reportError(getClass(), throwable, "We were unable to find previous installation for vehicle [%s (%s)] and firmware [%s].",
                mVehicle, mVehicle.getKitId(), installation.getFirmwareSelection());
        // Completing empty lets extractRemote fall back to the unchanged installation through
        // switchIfEmpty.
        return Observable.empty();
    }
}
