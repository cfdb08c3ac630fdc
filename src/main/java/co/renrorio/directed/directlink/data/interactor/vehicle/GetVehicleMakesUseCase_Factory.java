/*
 * Builds GetVehicleMakesUseCase instances through dagger's Factory interface. It keeps one
 * provider per constructor argument and draws a fresh value from each provider on every get call.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicleMakesUseCase_Factory implements Factory<GetVehicleMakesUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Vehicle> vehicleProvider;

  /**
   * Stores the six providers without calling them, so nothing is resolved until get runs.
   */
  public GetVehicleMakesUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Vehicle> vehicleProvider) {  
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public GetVehicleMakesUseCase get() {  
    // Each call constructs a new use case whose year is unset, so prepare must be called on it
    // before it is built. The Vehicle provider is passed last, matching the constructor.
    return new GetVehicleMakesUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same provider order.
   */
  public static GetVehicleMakesUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Vehicle> vehicleProvider) {  
    return new GetVehicleMakesUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }
}
