/*
 * Dagger factory for WriteInstallationUseCase. It keeps one Provider per constructor argument, and
 * on each get() it pulls a value from every provider and calls the constructor with them in its
 * declared order. Whether the pulled dependencies are shared or new depends on how each binding is
 * scoped elsewhere in the graph, but the use case itself is always a new object.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteInstallationUseCase_Factory implements Factory<WriteInstallationUseCase> {
  /**
   * Each provider field feeds the constructor parameter at the same position; the field order
   * mirrors the use case's constructor.
   */
  private final Provider<SaveInstallationUseCase> saveInstallationUseCaseProvider;

  private final Provider<Installation> installationProvider;

  /**
   * Supplies the NgmmDeviceConnectionProvider itself, not a connection; the use case asks it for
   * connections only when it runs.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider;

  private final Provider<WriteInstallationFeaturesUseCase> writeInstallationFeaturesUseCaseProvider;

  private final Provider<WriteTransmissionUseCase> writeTransmissionUseCaseProvider;

  private final Provider<WriteTempSensorUseCase> writeTempSensorUseCaseProvider;

  private final Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() is called, so building the factory
   * creates none of the dependencies.
   */
  public WriteInstallationUseCase_Factory(
      Provider<SaveInstallationUseCase> saveInstallationUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider,
      Provider<WriteInstallationFeaturesUseCase> writeInstallationFeaturesUseCaseProvider,
      Provider<WriteTransmissionUseCase> writeTransmissionUseCaseProvider,
      Provider<WriteTempSensorUseCase> writeTempSensorUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.saveInstallationUseCaseProvider = saveInstallationUseCaseProvider;
    this.installationProvider = installationProvider;
    this.connectionProvider = connectionProvider;
    this.vehicleProvider = vehicleProvider;
    this.writeFirmwareUseCaseProvider = writeFirmwareUseCaseProvider;
    this.writeInstallationFeaturesUseCaseProvider = writeInstallationFeaturesUseCaseProvider;
    this.writeTransmissionUseCaseProvider = writeTransmissionUseCaseProvider;
    this.writeTempSensorUseCaseProvider = writeTempSensorUseCaseProvider;
    this.clearInstallationUseCaseProvider = clearInstallationUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public WriteInstallationUseCase get() {
    // Every call constructs a fresh use case, so its configuration and saving counters start at
    // zero each time. The arguments are positional, so any change to the order of the
    // constructor's parameters has to be matched here, or same-typed values could land in the
    // wrong slot.
    return new WriteInstallationUseCase(
        saveInstallationUseCaseProvider.get(),
        installationProvider.get(),
        connectionProvider.get(),
        vehicleProvider.get(),
        writeFirmwareUseCaseProvider.get(),
        writeInstallationFeaturesUseCaseProvider.get(),
        writeTransmissionUseCaseProvider.get(),
        writeTempSensorUseCaseProvider.get(),
        clearInstallationUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static shortcut taking the same providers as the constructor, in the same order, so callers
   * can obtain the factory without invoking the constructor themselves.
   */
  public static WriteInstallationUseCase_Factory create(
      Provider<SaveInstallationUseCase> saveInstallationUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<WriteFirmwareUseCase> writeFirmwareUseCaseProvider,
      Provider<WriteInstallationFeaturesUseCase> writeInstallationFeaturesUseCaseProvider,
      Provider<WriteTransmissionUseCase> writeTransmissionUseCaseProvider,
      Provider<WriteTempSensorUseCase> writeTempSensorUseCaseProvider,
      Provider<ClearInstallationUseCase> clearInstallationUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new WriteInstallationUseCase_Factory(
        saveInstallationUseCaseProvider,
        installationProvider,
        connectionProvider,
        vehicleProvider,
        writeFirmwareUseCaseProvider,
        writeInstallationFeaturesUseCaseProvider,
        writeTransmissionUseCaseProvider,
        writeTempSensorUseCaseProvider,
        clearInstallationUseCaseProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
