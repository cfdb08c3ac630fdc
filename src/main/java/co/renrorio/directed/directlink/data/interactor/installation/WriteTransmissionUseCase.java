/*
 * Writes the vehicle's transmission type into a connected device's NVFS store, authorizing the
 * write with a signature that a server use case supplies. After the connection provider emits a
 * connection, the module id and trust value are read in that order and collected into a list,
 * which fetchAuthenticationSignature turns into a signature request. The returned signature is
 * written to the device, and only then is the transmission id from the shared Installation
 * written. Each stage is chained with flatMap, so a stage runs only for items the previous one
 * emits, and an error at any stage ends the chain.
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

public class WriteTransmissionUseCase extends UseCase<Void> {

  private final FetchNvfsAuthSignatureUseCase mFetchNvfsAuthSignatureUseCase;

  private final Installation mInstallation;

  private final NgmmDeviceConnectionProvider mConnectionProvider;

  @Inject
  public WriteTransmissionUseCase(
      FetchNvfsAuthSignatureUseCase fetchNvfsAuthSignatureUseCase,
      Installation installation,
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.mFetchNvfsAuthSignatureUseCase = fetchNvfsAuthSignatureUseCase;
    this.mInstallation = installation;
    this.mConnectionProvider = connectionProvider;
  }

  @Override
  protected Observable<Void> buildUseCaseObservable() {
    // concat subscribes to readTrust only after readModuleId completes, so index 0 of the list is
    // the module id and index 1 is the trust; this relies on each read emitting exactly one byte
    // array.
    return mConnectionProvider.provide().flatMap(connection ->

        Observable.concat(
            readModuleId(connection),
            readTrust(connection)
        ).toList()
            .flatMap(this::fetchAuthenticationSignature)
            .flatMap(s -> writeAuthenticationSignature(connection, s))
            .flatMap(v -> writeTransmission(connection))
    );
  }

  public Observable<byte[]> readModuleId(NgmmDeviceConnection connection) {
    return connection
        .nvfs()
        .read(NvfsVariable.MODULE_ID)
        .doOnSubscribe(() -> Timber.d("About to read module id from device."));
  }

  public Observable<byte[]> readTrust(NgmmDeviceConnection connection) {
    return connection
        .nvfs()
        .trust()
        .doOnSubscribe(() -> Timber.d("About to read NVFS trust from device."));
  }

  /**
   * writeTransmission runs once for each item this write emits, so if the write completes without
   * emitting, the transmission value is not written.
   */
  private Observable<Void> writeAuthenticationSignature(
      NgmmDeviceConnection connection,
      byte[] authenticationSignature) {

    Timber.d("The authentication signature fetched from the server is [%s].",
        Bytes.bytesToHex(authenticationSignature)
    );

    return connection
        .nvfs()
        .authenticationSignature(authenticationSignature)
        .doOnSubscribe(() -> Timber.d("About to write NVFS authentication signature on device."));
  }

  private Observable<Void> writeTransmission(NgmmDeviceConnection connection) {
    return connection
        .nvfs()
        .write(
            NvfsVariable.TRANSMISSION_TYPE,
            mInstallation.getVehicleTransmission().getId()
        ).doOnSubscribe(() -> Timber.d("About to write transmission value on device."));
  }

  /**
   * Decodes the two device reads: the module id as US-ASCII text and the trust as an int.
   */
  private Observable<byte[]> fetchAuthenticationSignature(List<byte[]> results) {
    String moduleId = new String(results.get(0), Charsets.US_ASCII);
    int trust = Bytes.asInt(results.get(1));

    Timber.d("Read module id [%s] and trust value [%d] from device.", moduleId, trust);

    // The request covers TRANSMISSION_TYPE with the hex form of the same transmission id that
    // writeTransmission later writes, so both steps must see the same Installation value.
    return mFetchNvfsAuthSignatureUseCase
        .prepare(
            moduleId,
            trust,
            NvfsVariable.TRANSMISSION_TYPE,
            Bytes.byteToHex(mInstallation.getVehicleTransmission().getId())
        ).buildUseCaseObservable()
        .doOnSubscribe(
            () -> Timber.d("About to fetch NVFS authentication signature from server."));
  }
}
