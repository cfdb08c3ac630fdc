/*
 * Supplies SkipKey2GoUseCase instances to Dagger from three injected providers: device connection,
 * post-execution thread and thread executor. get() builds a new use case each time and reads every
 * provider on each call. create() only wraps the providers, so no dependency is resolved until
 * get() runs.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipKey2GoUseCase_Factory implements Factory<SkipKey2GoUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Stores the providers without querying them.
   */
  public SkipKey2GoUseCase_Factory(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {
    this.connectionProvider = connectionProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public SkipKey2GoUseCase get() {
    // Arguments follow the use case's parameter order, with the post-execution thread before the
    // thread executor. This is the reverse of the order its superclass receives them.
    return new SkipKey2GoUseCase(connectionProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SkipKey2GoUseCase_Factory create(Provider<NgmmDeviceConnectionProvider> connectionProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {
    return new SkipKey2GoUseCase_Factory(connectionProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
