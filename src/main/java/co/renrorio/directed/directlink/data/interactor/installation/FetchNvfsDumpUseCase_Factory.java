/*
 * Supplies FetchNvfsDumpUseCase instances for javax.inject wiring. It keeps one Provider per
 * constructor argument and, on each get(), pulls a value from every provider and passes them to
 * the constructor in its declared order, so whether dependencies are shared between use cases
 * depends only on the providers it was given.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNvfsDumpUseCase_Factory implements Factory<FetchNvfsDumpUseCase> {
  /**
   * Held unresolved; nothing is fetched from these providers when the factory is constructed.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FetchNvfsDumpUseCase_Factory(Provider<NgmmDeviceConnectionProvider> connectionProvider,
                                      Provider<ThreadExecutor> threadExecutorProvider,
                                      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Builds a new use case on every call; the order connection provider, thread executor,
   * post-execution thread must match the constructor's parameter list.
   */
  @Override public FetchNvfsDumpUseCase get() {  
    return new FetchNvfsDumpUseCase(connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor; the providers are stored as given, not
   * resolved here.
   */
  public static FetchNvfsDumpUseCase_Factory create(Provider<NgmmDeviceConnectionProvider> connectionProvider,
                                                    Provider<ThreadExecutor> threadExecutorProvider,
                                                    Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new FetchNvfsDumpUseCase_Factory(connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
