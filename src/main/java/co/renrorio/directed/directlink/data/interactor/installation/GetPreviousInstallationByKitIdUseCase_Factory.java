/*
 * Creates GetPreviousInstallationByKitIdUseCase instances from five javax.inject Providers, one
 * per constructor argument. The providers are only stored at construction; each get() resolves all
 * five again and passes them positionally, so every call yields a new use case object whose
 * firmware id stays unset until prepare() is called on it.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreviousInstallationByKitIdUseCase_Factory implements Factory<GetPreviousInstallationByKitIdUseCase> {
  /**
   * Held unresolved; values are fetched only inside get(), so each call sees whatever the
   * providers return at that moment.
   */
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Vehicle> vehicleProvider;

  public GetPreviousInstallationByKitIdUseCase_Factory(Provider<DirectedApi> directedApiProvider,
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
   * Argument order is API, session use case, thread executor, post-execution thread, vehicle,
   * matching the constructor; a new object per call keeps one caller's prepare() from changing
   * another caller's firmware id.
   */
  @Override
  public GetPreviousInstallationByKitIdUseCase get() {  
    return new GetPreviousInstallationByKitIdUseCase(directedApiProvider.get(), getSessionUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same five providers in the same order.
   */
  public static GetPreviousInstallationByKitIdUseCase_Factory create(Provider<DirectedApi> directedApiProvider,
                                                                     Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                                     Provider<ThreadExecutor> threadExecutorProvider,
                                                                     Provider<PostExecutionThread> postExecutionThreadProvider,
                                                                     Provider<Vehicle> vehicleProvider) {  
    return new GetPreviousInstallationByKitIdUseCase_Factory(directedApiProvider, getSessionUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider);
  }
}
