/*
 * Supplies GetLatestAnalogFirmwareUseCase instances to Dagger. It holds four providers and on each
 * get() resolves them into a new use case, in the order firmwares use case, thread executor,
 * post-execution thread, vehicle. The vehicle comes last here, which matches the use case
 * constructor, not the order used by the other factories in this package.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatestAnalogFirmwareUseCase_Factory
    implements Factory<GetLatestAnalogFirmwareUseCase> {
  /**
   * Each provider is read only inside get(), so values are fetched at build time, not when the
   * factory is created.
   */
  private final Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Vehicle> vehicleProvider;

  public GetLatestAnalogFirmwareUseCase_Factory(
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getFirmwaresUseCaseProvider = getFirmwaresUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * A new use case per call. Swapping the executor and thread arguments would still compile only
   * if their types matched, so keep this order aligned with the constructor.
   */
  @Override
  public GetLatestAnalogFirmwareUseCase get() {
    return new GetLatestAnalogFirmwareUseCase(
        getFirmwaresUseCaseProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        vehicleProvider.get());
  }

  /**
   * Static way to build the factory. The parameter order is the same as the constructor's.
   */
  public static GetLatestAnalogFirmwareUseCase_Factory create(
      Provider<GetFirmwaresUseCase> getFirmwaresUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider) {
    return new GetLatestAnalogFirmwareUseCase_Factory(getFirmwaresUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }
}
