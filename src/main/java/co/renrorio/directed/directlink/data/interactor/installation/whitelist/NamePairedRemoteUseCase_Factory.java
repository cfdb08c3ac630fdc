/*
 * Supplies NamePairedRemoteUseCase instances through Dagger's Factory interface. It stores three
 * providers and, on each get(), resolves them in the order connection provider, thread executor,
 * post-execution thread to build a new use case. No instance is reused, so any state set on one
 * use case through prepare stays with that object only.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NamePairedRemoteUseCase_Factory implements Factory<NamePairedRemoteUseCase> {
  /**
   * Held as a provider so that the connection source is only requested when a use case is built.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public NamePairedRemoteUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public NamePairedRemoteUseCase get() {
    // A new use case is built on every call, so callers must call prepare on the instance they
    // received.
    return new NamePairedRemoteUseCase(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves none of the providers.
   */
  public static NamePairedRemoteUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NamePairedRemoteUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
