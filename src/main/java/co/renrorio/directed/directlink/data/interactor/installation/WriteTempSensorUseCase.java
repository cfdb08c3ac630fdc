/*
 * Writes the selected temperature sensor value to the device's TEMPSENS NVFS variable after
 * authorising the write. It opens a connection, then reads the module id and the NVFS trust value.
 * It asks the server for an authentication signature for that module, trust and value, writes the
 * signature to the device, and only then writes the variable. All stages run in one flatMap chain,
 * so a failure at any stage stops the later ones and reaches the subscriber.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Charsets;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class WriteTempSensorUseCase extends UseCase<Void> {

    private final FetchNvfsAuthSignatureUseCase mFetchNvfsAuthSignatureUseCase;
    private final NgmmDeviceConnectionProvider mConnectionProvider;
    private final Installation mInstallation;

    @Inject
    public WriteTempSensorUseCase(FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase,
                                  Installation installation,
                                  NgmmDeviceConnectionProvider connectionProvider,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mFetchNvfsAuthSignatureUseCase = fetchNvfsAuthSignatureUseCase;
        mInstallation = installation;
        mConnectionProvider = connectionProvider;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return mConnectionProvider.provide()
                .flatMap(ngmmDeviceConnection -> {
                    // concat reads the module id before trust, so the list holds them at indexes 0
                    // and 1. The temp sensor write is chained on the items emitted by the
                    // signature write.
                    return Observable.concat(readModuleId(ngmmDeviceConnection), readTrust(ngmmDeviceConnection))
                            .toList()
                            .flatMap(this::fetchAuthenticationSignature)
                            .flatMap(authSignature -> writeAuthenticationSignature(ngmmDeviceConnection, authSignature))
                            .flatMap(ignored -> writeTempSensor(ngmmDeviceConnection));
                });
    }

    public Observable<byte[]> readModuleId(NgmmDeviceConnection connection) {
        return connection.nvfs().read(NvfsVariable.MODULE_ID)
                .doOnSubscribe(() -> Timber.d("About to read module id from device."));
    }

    public Observable<byte[]> readTrust(NgmmDeviceConnection connection) {
        return connection.nvfs().trust()
                .doOnSubscribe(() -> Timber.d("About to read NVFS trust from device."));
    }

    private Observable<Void> writeAuthenticationSignature(NgmmDeviceConnection connection, byte[] authenticationSignature) {
        Timber.d("The authentication signature fetched from the server is [%s].", Bytes.bytesToHex(authenticationSignature));

        return connection.nvfs().authenticationSignature(authenticationSignature)
                .doOnSubscribe(() -> Timber.d("About to write NVFS authentication signature on device."));
    }

    private Observable<Void> writeTempSensor(NgmmDeviceConnection connection) {

        // Writes the same selection id that fetchAuthenticationSignature sent to the server for
        // signing; both read it from mInstallation.getTempSenseSelection().
        return connection.nvfs().write(NvfsVariable.TEMPSENS, mInstallation.getTempSenseSelection().getId())
                .doOnSubscribe(() -> Timber.d("About to write Temp Sensor value on device."));
    }

    private Observable<byte[]> fetchAuthenticationSignature(List<byte[]> moduleIdAndTrust) {
        // Expects exactly the two arrays from concat, one item per read: the module id is decoded
        // as US-ASCII text and the trust bytes are turned into an int by Bytes.asInt.
        String moduleId = new String(moduleIdAndTrust.get(0), Charsets.US_ASCII);
        int trust = Bytes.asInt(moduleIdAndTrust.get(1));
        Timber.d("Read module id [%s] and trust value [%d] from device.", moduleId, trust);

        // The value is sent as the hex form of the selection id, the same id that writeTempSensor
        // later writes to TEMPSENS.
        return mFetchNvfsAuthSignatureUseCase.prepare(moduleId, trust, NvfsVariable.TEMPSENS, Bytes.byteToHex(mInstallation.getTempSenseSelection().getId()))
                .buildUseCaseObservable()
                .doOnSubscribe(() -> Timber.d("About to fetch NVFS authentication signature from server."));
    }
}
