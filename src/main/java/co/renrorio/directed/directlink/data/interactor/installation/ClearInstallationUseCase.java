/*
 * Erases NVFS variables from a connected NGMM device. buildUseCaseObservable gets a connection,
 * dumps every variable, keeps the names NvfsVariable.isDeletable accepts, and deletes them one at
 * a time. A failed delete is logged and skipped, so the remaining names are still tried. Errors
 * from getting the connection or from the dump are not caught and end the stream.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Use case that will erase from an NGMM device all the NVFS variables marked as deletable.
 */
public class ClearInstallationUseCase extends UseCase<Void> {

  private NgmmDeviceConnectionProvider mConnectionProvider;

  @Inject
  public ClearInstallationUseCase(NgmmDeviceConnectionProvider connectionProvider,
      PostExecutionThread postExecutionThread, ThreadExecutor executor) {
    // The constructor takes the post-execution thread before the executor, but passes them to
    // super in the reverse order.
    super(executor, postExecutionThread);
    mConnectionProvider = connectionProvider;
  }

  @Override public Observable<Void> buildUseCaseObservable() {
    // A clear pass is run for every connection the provider emits.
    return mConnectionProvider.provide().flatMap(this::clearDeletableNvfsVariables);
  }

  /**
   * Reads the device variables and erases all the ones marked as deletable with
   * {@link NvfsVariable#isDeletable(String)}.
   */
  private Observable<Void> clearDeletableNvfsVariables(NgmmDeviceConnection connection) {
    // Names are emitted in the dumped map's key order. concatMap starts each delete only after the
    // previous one completes, so deletes never overlap on the connection.
    return readVariables(connection)
        .flatMap(valuesMap -> Observable.from(valuesMap.keySet()))
        .filter(this::isDeletableVariable)
        .concatMap(variable -> deleteVariableOnDevice(connection, variable));
  }

  private Observable<Map<String, byte[]>> readVariables(NgmmDeviceConnection connection) {
    return connection.nvfs().dump().map(NvfsDumpResult::getValues);
  }

  private Observable<Void> deleteVariableOnDevice(NgmmDeviceConnection connection, String variableName) {
    // Any delete error is replaced by an empty observable, so one failure neither stops the
    // remaining deletes nor reaches the subscriber.
    return connection.nvfs().delete(variableName, false).onErrorResumeNext(throwable -> {
      Timber.d("An error occurred while deleting variable [%s], skipping.", variableName);
      return Observable.empty();
    });
  }

  private boolean isDeletableVariable(String variableName) {
    return NvfsVariable.isDeletable(variableName);
  }
}
