/*
 * Finds which Firmware the vehicle's device runs and emits it wrapped in Optional, or emits
 * Optional.absent. It takes the NVFS dump stored on the vehicle's device descriptor, or, when none
 * is stored, requests a new dump over a device connection. From the dump it reads the XPRESSKIT_ID
 * variable and extracts a firmware id. It then lists the firmwares for the vehicle's product and
 * id and keeps the ones whose id matches. A missing variable, an id that can't be extracted, or no
 * matching firmware each end the chain empty, and that becomes absent.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Optional;

import javax.inject.Inject;

import rx.Observable;

public class GetFirmwareFromDeviceUseCase extends UseCase<Optional<Firmware>> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final GetFirmwaresUseCase mGetFirmwaresUseCase;
    private final Vehicle mVehicle;

    @Inject
    public GetFirmwareFromDeviceUseCase(
            NgmmDeviceConnectionProvider connectionProvider,
            GetFirmwaresUseCase getFirmwaresUseCase,
            Vehicle vehicle,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mConnectionProvider = connectionProvider;
        this.mGetFirmwaresUseCase = getFirmwaresUseCase;
        this.mVehicle = vehicle;
    }

    @Override
    public Observable<Optional<Firmware>> buildUseCaseObservable() {

        // defaultIfEmpty turns an empty chain into a single absent value; if several firmwares
        // match, each one is emitted as its own Optional.
        return getNvfsDumpResult()
                .flatMap(this::extractFirmware)
                .map(Optional::of)
                .defaultIfEmpty(Optional.absent());
    }

    private Observable<Firmware> extractFirmware(NvfsDumpResult nvfsDumpResult) {
        return extractFirmwareId(nvfsDumpResult)
                .flatMap(this::fetchFirmware);
    }

    private Observable<Firmware> fetchFirmware(Integer firmwareId) {
        // Each call prepares the one injected GetFirmwaresUseCase again with the vehicle's product
        // and id, replacing whatever it was prepared with before.
        return mGetFirmwaresUseCase
                .prepare(mVehicle.getProduct(), mVehicle.getId())
                .buildUseCaseObservable()
                .flatMap(Observable::from)
                .filter(firmware -> firmware.getId() == firmwareId);
    }

    private Observable<Integer> extractFirmwareId(NvfsDumpResult nvfsDumpResult) {
        byte[] value = nvfsDumpResult.getVariable(NvfsVariable.XPRESSKIT_ID);

        // A null value means the dump lacks this variable, and the chain ends empty rather than
        // failing.
        if (value == null) {
            return Observable.empty();
        }

        Integer firmwareId = NvfsVariable.extractFirmwareId(value);

        // When a value can't be parsed, it is reported through ErrorReporter with the raw bytes in
        // hex, and then treated the same as a missing variable.
        if (firmwareId == null) {
            ErrorReporter.illegalState(getClass(), "Was not able to extract firmware id from [%s].", Bytes.bytesToHex(value));
            return Observable.empty();
        }

        return Observable.just(firmwareId);
    }

    private Observable<NvfsDumpResult> getNvfsDumpResult() {
        // A dump already stored on the descriptor is used as is, and the device is not contacted.
        NvfsDumpResult nvfsDumpResult = mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult();

        if (nvfsDumpResult != null) {
            return Observable.just(nvfsDumpResult);
        }

        // Reached only when no dump is stored: a connection is opened and its NVFS contents are
        // dumped.
        return mConnectionProvider.provide()
                .flatMap(connection -> connection.nvfs().dump());
    }

}
