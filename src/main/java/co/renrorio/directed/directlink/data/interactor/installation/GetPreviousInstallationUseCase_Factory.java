/*
 * Creates GetPreviousInstallationUseCase instances from four javax.inject Providers, one per
 * constructor argument. Construction only stores the providers; each get() asks every provider for
 * a value and calls the constructor with session use case, API, thread executor and post-execution
 * thread in that order, yielding a new use case per call whose previous-installation id is null
 * until prepare() is called.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreviousInstallationUseCase_Factory implements Factory<GetPreviousInstallationUseCase> {
  /**
   * Unresolved until get(); nothing is fetched from these providers at construction.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPreviousInstallationUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                Provider<DirectedApi> directedApiProvider,
                                                Provider<ThreadExecutor> threadExecutorProvider,
                                                Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new instance per call keeps the prepared id separate; sharing one object would let one
   * caller's prepare() overwrite another's id.
   */
  @Override
  public GetPreviousInstallationUseCase get() {  
    return new GetPreviousInstallationUseCase(getSessionUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static shortcut to the constructor with the same four providers in the same order.
   */
  public static GetPreviousInstallationUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider,
                                                              Provider<DirectedApi> directedApiProvider,
                                                              Provider<ThreadExecutor> threadExecutorProvider,
                                                              Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new GetPreviousInstallationUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
