/*
 * Builds GetVehicleFromDeviceUseCase instances through dagger's Factory interface. Each get call
 * pulls one value from each of six stored providers and passes them to the use case constructor in
 * the order that constructor declares.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVehicleFromDeviceUseCase_Factory implements Factory<GetVehicleFromDeviceUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public GetVehicleFromDeviceUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider, Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getVehicleByVinUseCaseProvider = getVehicleByVinUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetVehicleFromDeviceUseCase get() {  
    // Each call constructs a new use case, so the device set by prepare on one instance is not
    // seen by another instance obtained here. The argument order must match the constructor:
    // session, user, VIN lookup, API, executor, post-execution thread.
    return new GetVehicleFromDeviceUseCase(getSessionUseCaseProvider.get(), getLoggedInUserUseCaseProvider.get(), getVehicleByVinUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor, taking the providers in the same order.
   */
  public static GetVehicleFromDeviceUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider, Provider<GetVehicleByVinUseCase> getVehicleByVinUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetVehicleFromDeviceUseCase_Factory(getSessionUseCaseProvider, getLoggedInUserUseCaseProvider, getVehicleByVinUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
