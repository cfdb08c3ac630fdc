/*
 * Creates GetRemoteBrandsUseCase instances from five javax.inject Providers, one per constructor
 * argument. Providers are stored when the factory is made and resolved only inside get(), which
 * passes API, session use case, thread executor, post-execution thread and vehicle in that order.
 * Each call returns a new use case with no system type set, so callers must call prepare() on it
 * before building.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemoteBrandsUseCase_Factory implements Factory<GetRemoteBrandsUseCase> {
  /**
   * Unresolved until get(); the factory itself holds no dependency values.
   */
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Vehicle> vehicleProvider;

  public GetRemoteBrandsUseCase_Factory(Provider<DirectedApi> directedApiProvider,
                                        Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                        Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider,
                                        Provider<Vehicle> vehicleProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * Because every get() queries vehicleProvider again, the vehicle a use case holds is whatever
   * that provider returns at the moment of the call.
   */
  @Override
  public GetRemoteBrandsUseCase get() {  
    return new GetRemoteBrandsUseCase(directedApiProvider.get(), getSessionUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  /**
   * Static shortcut with the same five providers in the same order as the constructor.
   */
  public static GetRemoteBrandsUseCase_Factory create(Provider<DirectedApi> directedApiProvider,
                                                      Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider,
                                                      Provider<Vehicle> vehicleProvider) {  
    return new GetRemoteBrandsUseCase_Factory(directedApiProvider, getSessionUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }
}
