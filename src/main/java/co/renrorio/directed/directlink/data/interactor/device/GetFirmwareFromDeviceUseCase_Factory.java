/*
 * Dagger Factory that creates a new GetFirmwareFromDeviceUseCase on each get call. It reads the
 * connection provider, the firmware list use case, the vehicle and both thread objects from their
 * Providers at that moment. Because the vehicle comes from a Provider, each instance is bound to
 * whatever Vehicle that Provider gives at the time of get. The static create method is a shorthand
 * for the constructor.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwareFromDeviceUseCase_Factory implements Factory<GetFirmwareFromDeviceUseCase> {
  /**
   * Holds the Provider of the NGMM connection provider, not a connection itself; it is resolved
   * once per get.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwareFromDeviceUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFirmwareFromDeviceUseCase get() {
    // The arguments must follow the constructor's order: connection provider, firmware list use
    // case, vehicle, thread executor, post-execution thread.
    return new GetFirmwareFromDeviceUseCase(
        connectionProvider.get(),
        getFirmwaresUseCaseProvider.get(),
        vehicleProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Has the same effect as the constructor; the factory keeps the five Providers it is given.
   */
  public static GetFirmwareFromDeviceUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirmwareFromDeviceUseCase_Factory(
        connectionProvider,
        getFirmwaresUseCaseProvider,
        vehicleProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
