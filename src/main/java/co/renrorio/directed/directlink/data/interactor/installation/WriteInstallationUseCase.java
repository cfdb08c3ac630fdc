/*
 * Writes a full installation onto a device over one connection and reports each stage to the
 * caller as WriteInstallationEvent values. buildUseCaseObservable opens the connection and runs
 * installationProcess (clear, configuration variables, transmission, temp sensor, features,
 * firmware, backend save). It then writes XPRESSKIT_ID and requests operational mode, each step
 * starting only after the previous one completes. Step methods return Observable<Void> whose items
 * are discarded, so progress leaves only through onNext calls on the shared subscriber, mostly
 * from doOnSubscribe hooks that fire when a step actually starts. A step failure triggers a failed
 * backend save and is then re-raised, while backend-save and operational-mode failures are logged
 * and swallowed.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.SaveInstallationEvent;
import co.renrorio.directed.directlink.data.model.installation.WriteInstallationEvent;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WriteInstallationUseCase extends UseCase<WriteInstallationEvent> {

    private final Installation mInstallation;
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final Vehicle mVehicle;
    private final WriteFirmwareUseCase mWriteFirmwareUseCase;
    private final WriteInstallationFeaturesUseCase mWriteInstallationFeaturesUseCase;
    private final WriteTransmissionUseCase mWriteTransmissionUseCase;
    private final WriteTempSensorUseCase mWriteTempSensorUseCase;
    private final ClearInstallationUseCase mClearInstallationUseCase;
    private final SaveInstallationUseCase mSaveInstallationUseCase;
    /**
     * Numbers the saving progress events: NVFS_DUMP, SAVED_TO_BACKEND and completion of
     * operational mode each raise it, giving 1/3, 2/3 and 3/3 in that order. Only the increments
     * in this class change it.
     */
    private int mCurrentSavingStep;
    /**
     * Counts emitted configuration items; each item raises it by one and the new value is sent in
     * writingConfiguration.
     */
    private int mCurrentConfigurationVariable;

    /**
     * Built by WriteInstallationUseCase_Factory, which passes the arguments positionally in this
     * order.
     */
    @Inject
    public WriteInstallationUseCase(SaveInstallationUseCase saveInstallationUseCase,
                                    Installation installation,
                                    NgmmDeviceConnectionProvider connectionProvider,
                                    Vehicle vehicle,
                                    WriteFirmwareUseCase writeFirmwareUseCase,
                                    WriteInstallationFeaturesUseCase writeInstallationFeaturesUseCase,
                                    WriteTransmissionUseCase writeTransmissionUseCase,
                                    WriteTempSensorUseCase writeTempSensorUseCase,
                                    ClearInstallationUseCase clearInstallationUseCase,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mSaveInstallationUseCase = saveInstallationUseCase;
        mInstallation = installation;
        mConnectionProvider = connectionProvider;
        mVehicle = vehicle;
        mWriteFirmwareUseCase = writeFirmwareUseCase;
        mWriteInstallationFeaturesUseCase = writeInstallationFeaturesUseCase;
        mWriteTransmissionUseCase = writeTransmissionUseCase;
        mWriteTempSensorUseCase = writeTempSensorUseCase;
        mClearInstallationUseCase = clearInstallationUseCase;
    }

    @Override
    protected Observable<WriteInstallationEvent> buildUseCaseObservable() {
        // The inner chain is added to the outer subscriber, so unsubscribing from this use case
        // also cancels the connection and whatever step is running.
        return Observable.create(subscriber -> {
            Timber.d("Opening connection to NGMM device.");
            subscriber.add(mConnectionProvider.provide().flatMap(ngmmConnection -> {
                // Sent only once the provider has delivered a connection; if provide() fails, no
                // event goes out and the error reaches onError directly.
                subscriber.onNext(WriteInstallationEvent.connectingToDevice());
                Timber.d("Connection opened to NGMM device, about to write actual installation on it.");

                // Runs every step in order; the emitted values themselves are ignored.
                return Observable.<Void>concat(
                        installationProcess(ngmmConnection, subscriber),
                        writeXpresskitId(ngmmConnection),
                        putDeviceInOperationalMode(subscriber)).toList()
                        .map(ignored -> null);

            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.immediate())
                    .subscribe(ignored -> {
                    }, subscriber::onError, subscriber::onCompleted));
        });
    }

    private Observable<Void> installationProcess(NgmmDeviceConnection connection,
                                                 Subscriber<? super WriteInstallationEvent> subscriber) {

        // concat subscribes to each step only after the previous one completes, so steps never
        // overlap and a failing step stops the rest. toList collapses the run into exactly one
        // item, so first() always has a value to take.
        return Observable.<Void>concat(
                clearInstallation(subscriber),
                writeConfiguration(connection, subscriber),
                writeTransmission(subscriber),
                writeTempSensorUseCase(subscriber),
                writeFeatures(subscriber),
                writeFirmware(subscriber),
                saveInstallationToBackend(subscriber))
                .toList()
                .map(ignored -> null)
                .first()
                .onErrorResumeNext(error -> {
                    // The reason falls back from message to localized message to class name.
                    // Trace: a firmware failure arrives as FlashingException, built without a
                    // message, so both are null and the reason becomes "FlashingException".
                    String errorReason = error.getMessage();
                    if (errorReason == null) {
                        errorReason = error.getLocalizedMessage();
                    }

                    if (errorReason == null) {
                        errorReason = error.getClass().getSimpleName();
                    }

                    // Details stay empty except for firmware failures, where they come from the
                    // wrapped error, with a fixed text when that error has no message either.
                    String errorDetails = "";
                    if (error instanceof FlashingException) {
                        Throwable originalError = ((FlashingException) error).getOriginal();
                        errorDetails = originalError.getMessage();
                        if (errorDetails == null) {
                            errorDetails = originalError.getLocalizedMessage();
                        }

                        if (errorDetails == null) {
                            errorDetails = "Unknown error flashing the device";
                        }
                    }

                    // The failed-installation save runs first; only after it completes is the
                    // original step error re-raised, so the caller still fails with the step's own
                    // error.
                    return saveInstallationToBackend(subscriber, false, errorReason, errorDetails)
                            .doOnError(backendErrorOnSaving -> Timber.e(backendErrorOnSaving, "Error saving installation to backend"))
                            .concatWith(Observable.error(error));
                }).cast(Void.class);
    }

    private Observable<Void> clearInstallation(Subscriber<? super WriteInstallationEvent> subscriber) {
        // Clearing happens only when firmware will be flashed; the no-op branch below still emits
        // clearingInstallation so listeners see the same event sequence either way.
        if (mInstallation.shouldFlashFirmware()) {
            return mClearInstallationUseCase.buildUseCaseObservable()
                    .doOnSubscribe(() -> {
                        Timber.d("Clearing installation in device.");
                        subscriber.onNext(WriteInstallationEvent.clearingInstallation());
                    });
        }

        return Observable.<Void>just(null)
                .doOnSubscribe(() -> {
                    Timber.d("No need to clear installation.");
                    subscriber.onNext(WriteInstallationEvent.clearingInstallation());
                });
    }

    private Observable<Void> writeConfiguration(NgmmDeviceConnection connection, Subscriber<? super WriteInstallationEvent> subscriber) {
        // Writes system type, brand, config port and remote id in that order. Skipped variables
        // return Observable.just(null), which still emits one item, so each advances the counter
        // like a real write.
        return Observable.<Void>concat(
                writeSystemType(connection),
                writeBrand(connection),
                writeConfigPort(connection),
                writeRemoteId(connection))
                .doOnSubscribe(() -> {
                    Timber.d("Writing configuration to device.");
                    subscriber.onNext(WriteInstallationEvent.writingConfiguration());
                })
                .doOnNext(next -> {
                    // The log shows the count before the increment and the event carries it after.
                    // For example, the first item logs 0 and emits writingConfiguration(1).
                    Timber.d("Writing configuration variable [%d/%d].", mCurrentConfigurationVariable, 3);
                    subscriber.onNext(WriteInstallationEvent.writingConfiguration(++mCurrentConfigurationVariable));
                });
    }

    private Observable<Void> writeTransmission(Subscriber<? super WriteInstallationEvent> subscriber) {
        return mWriteTransmissionUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing transmission to device.");
                    subscriber.onNext(WriteInstallationEvent.writingTransmission());
                });
    }

    private Observable<Void> writeTempSensorUseCase(Subscriber<? super WriteInstallationEvent> subscriber) {
        return mWriteTempSensorUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing temp sensor to device.");
                    subscriber.onNext(WriteInstallationEvent.writingTempSensor());
                });
    }

    private Observable<Void> writeFeatures(Subscriber<? super WriteInstallationEvent> subscriber) {
        // Only progress items that carry progress become events; every item is then mapped to null
        // so concat gets a uniform Void stream.
        return mWriteInstallationFeaturesUseCase.buildUseCaseObservable()
                .doOnSubscribe(() -> {
                    Timber.d("Writing features to device.");
                    subscriber.onNext(WriteInstallationEvent.writingFeatures());
                }).doOnNext(flashProgress -> {
                    if (flashProgress.hasProgress()) {
                        subscriber.onNext(WriteInstallationEvent.writingFeatures(flashProgress.getProgressCurrent(), flashProgress.getProgressCount()));
                    }
                }).map(flashProgress -> null);
    }

    private Observable<Void> writeFirmware(Subscriber<? super WriteInstallationEvent> subscriber) {
        if (mInstallation.shouldFlashFirmware()) {
            // prepare runs when installationProcess assembles the concat, not when this step is
            // reached, so the firmware selection is read before clearing starts.
            mWriteFirmwareUseCase.prepare(mInstallation.getFirmwareSelection());

            return mWriteFirmwareUseCase.buildUseCaseObservable()
                    .doOnSubscribe(() -> {
                        Timber.d("Writing firmware to device.");
                        subscriber.onNext(WriteInstallationEvent.fetchingFirmware());
                    })
                    .doOnNext(flashProgress -> {
                        // Only the FLASH_FIRMWARE stage produces writingFirmware events; items
                        // from other stages are dropped, fetchingFirmware having already been sent
                        // on subscribe.
                        if (flashProgress.getStage() == FlashProgress.Stage.FLASH_FIRMWARE) {
                            if (flashProgress.hasProgress()) {
                                Timber.d("Writing firmware progress [%d/%d]", flashProgress.getProgressCurrent(), flashProgress.getProgressCount());
                                subscriber.onNext(WriteInstallationEvent.writingFirmware(flashProgress.getProgressCurrent(), flashProgress.getProgressCount()));
                            } else {
                                subscriber.onNext(WriteInstallationEvent.writingFirmware());
                            }
                        }
                    })
                    .onErrorResumeNext(error -> {
                        Timber.e(error, "Error flashing firmware");
                        // Wrapping marks the error as a firmware failure so installationProcess
                        // can report the wrapped error's message as details.
                        return Observable.error(new FlashingException(error));
                    })
                    .map(flashProgress -> null);
        }

        // Without flashing, the three firmware events are sent together so listeners still pass
        // through every firmware stage.
        return Observable.<Void>just(null).doOnSubscribe(() -> {
            subscriber.onNext(WriteInstallationEvent.fetchingFirmware());
            subscriber.onNext(WriteInstallationEvent.writingFirmware());
            subscriber.onNext(WriteInstallationEvent.writingFirmwareDone());
        }).map(ignore -> null);
    }

    private Observable<Void> saveInstallationToBackend(Subscriber<? super WriteInstallationEvent> subscriber) {
        // Success report: succeeded is true, with empty reason and details.
        return saveInstallationToBackend(subscriber, true, "", "");
    }

    private Observable<Void> saveInstallationToBackend(Subscriber<? super WriteInstallationEvent> subscriber,
                                                       boolean succeeded, String reason, String details) {
        // Each save event is forwarded to the subscriber and no item is passed on. An error is
        // logged and replaced by one null item, so a backend failure never fails the installation.
        return mSaveInstallationUseCase.prepare(succeeded, reason, details)
                .buildUseCaseObservable()
                .flatMap(saveInstallationEvent -> {
                    propagateSaveInstallationEvent(saveInstallationEvent, subscriber);

                    return Observable.<Void>empty();
                }).doOnSubscribe(() -> Timber.d("Saving installation to server."))
                .onErrorReturn(error -> {
                    Timber.e(error, "There was an error while saving the installation to the backend.");
                    return null;
                });
    }

    private void propagateSaveInstallationEvent(SaveInstallationEvent event, Subscriber<? super WriteInstallationEvent> subscriber) {
        // Stages other than these three emit nothing. Counter trace: NVFS_DUMP gives saving(1, 3),
        // SAVED_TO_BACKEND gives saving(2, 3, id), and the later operational-mode step gives
        // saving(3, 3).
        switch (event.getStage()) {
            case STARTED:
                subscriber.onNext(WriteInstallationEvent.saving());
                break;
            case NVFS_DUMP:
                subscriber.onNext(WriteInstallationEvent.saving(++mCurrentSavingStep, 3));
                break;
            case SAVED_TO_BACKEND:
                subscriber.onNext(WriteInstallationEvent.saving(++mCurrentSavingStep, 3, event.getInstallationId()));
                break;
        }
    }

    private Observable<Void> writeXpresskitId(NgmmDeviceConnection connection) {
        // Packs both ids big-endian into four bytes, keeping only the low 16 bits of each.
        // Example: firmware id 291 (0x0123) and vehicle id 1000 (0x03E8) give 01 23 03 E8.
        int firmwareId = mInstallation.getFirmwareSelection().getId();
        int vehicleId = mVehicle.getId().value();

        byte firstByteFirmware = (byte)((firmwareId >> 8) & 0xFF);
        byte secondByteFirmware = (byte)((firmwareId) & 0xFF);
        byte firstByteVehicle = (byte)((vehicleId >> 8) & 0xFF);
        byte secondByteVehicle = (byte)((vehicleId) & 0xFF);
        byte[] data = new byte[]{firstByteFirmware, secondByteFirmware,
                firstByteVehicle, secondByteVehicle};

        // Written directly rather than through writeNvfsVariable, so this write is not logged.
        return connection.nvfs().write(NvfsVariable.XPRESSKIT_ID, data);
    }

    private Observable<Void> putDeviceInOperationalMode(Subscriber<? super WriteInstallationEvent> subscriber) {
        // Requests a connection from the provider again instead of reusing the one handed to the
        // other steps.
        return mConnectionProvider.provide()
                .flatMap(this::putInOperationalMode)
                .doOnSubscribe(() -> Timber.d("Putting device in operational mode."))
                .doOnCompleted(() -> subscriber.onNext(WriteInstallationEvent.saving(++mCurrentSavingStep, 3)))
                .onErrorReturn(error -> {
                    Timber.e(error, "There was an error while trying to put the device in operational mode.");
                    return null;
                });
    }

    private Observable<Void> writeSystemType(NgmmDeviceConnection connection) {
        // Null or NOT_SET skips the write but still emits one item for the configuration counter.
        if (mInstallation.getSystemType() == null || mInstallation.getSystemType() == SystemType.NOT_SET) {
            return Observable.just(null);
        }

        return writeNvfsVariable(connection, NvfsVariable.SYSTEM_TYPE, mInstallation.getSystemType().getValue());
    }

    private Observable<Void> writeBrand(NgmmDeviceConnection connection) {
        Remote remote = mInstallation.getRemote();
        // A missing remote or a value id of 0 means there is no brand to write.
        if (remote == null || remote.getValueId() == 0) {
            return Observable.just(null);
        }

        // Skips the write when the device's last NVFS dump already holds BRAND with a first byte
        // equal to the value id. A missing dump, a missing variable or an empty value falls
        // through to the write.
        NvfsDumpResult existingNvfsValuesResult = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();
        if(existingNvfsValuesResult != null && existingNvfsValuesResult.hasVariable(NvfsVariable.BRAND)) {
            byte[] existingNvfsBrandValue = existingNvfsValuesResult.getVariable(NvfsVariable.BRAND);
            if(existingNvfsBrandValue != null && existingNvfsBrandValue.length > 0 &&
                    existingNvfsBrandValue[0] == remote.getValueId()) {
                return Observable.just(null);
            }
        }

        return writeNvfsVariable(connection, NvfsVariable.BRAND, remote.getValueId());
    }

    private Observable<Void> writeConfigPort(NgmmDeviceConnection connection) {
        // Builds six hex digits from three two-digit parts: first port, second port, then a fixed
        // 02. Missing ports default to 02 and ports past the second are ignored. Each port is
        // formatted in decimal with Locale.US, giving ASCII digits, then parsed as hex. Example:
        // ports [1, 3] give "010302", which becomes bytes 01 03 02, and an empty list gives 02 02
        // 02.
        String hexPorts = "";
        if (mInstallation.getPorts().size() > 0) {
            hexPorts += String.format(Locale.US, "%02d", mInstallation.getPorts().get(0));
        } else {
            hexPorts += "02";
        }

        if (mInstallation.getPorts().size() > 1) {
            hexPorts += String.format(Locale.US, "%02d", mInstallation.getPorts().get(1));
        } else {
            hexPorts += "02";
        }

        hexPorts += "02";

        byte[] portValue = Bytes.hexToBytes(hexPorts);

        return writeNvfsVariable(connection, NvfsVariable.CONFIG_PORT, portValue);
    }

    private Observable<Void> writeRemoteId(NgmmDeviceConnection connection) {
        if (mInstallation.getRemote() == null) {
            return Observable.just(null);
        }

        return writeNvfsVariable(connection, NvfsVariable.REMOTE_ID, getRemoteIdNvfsValue(mInstallation.getRemote()));
    }

    private byte[] getRemoteIdNvfsValue(Remote remote) {
        // Big-endian low 16 bits of the remote id; for example, 0x1A2B gives {0x1A, 0x2B}.
        byte firstByte = (byte) ((remote.getId() >> 8) & 0xFF);
        byte secondByte = (byte) (remote.getId() & 0xFF);
        return new byte[]{firstByte, secondByte};
    }

    private Observable<Void> writeNvfsVariable(NgmmDeviceConnection connection, NvfsVariable variable, byte... data) {
        // The log sits in doOnSubscribe, so it appears when the write actually starts in the
        // sequence, not when the chain is built.
        return connection.nvfs().write(variable, data)
                .doOnSubscribe(() -> Timber.d("Writing [%s] with value [%s] to DS4.", variable, Bytes.bytesToHex(data)));
    }

    private Observable<Void> putInOperationalMode(NgmmDeviceConnection connection) {
        return connection.d2d().requestOperationalMode();
    }

    /**
     * Built without a message, so getMessage returns null and the reason in installationProcess
     * falls back to the class name; the real cause is kept in mOriginal.
     */
    private class FlashingException extends Exception {
        private final Throwable mOriginal;

        public FlashingException(Throwable original) {
            mOriginal = original;
        }

        public Throwable getOriginal() {
            return mOriginal;
        }
    }
}
