/*
 * Supplies RequestPairingModeUseCase instances through Dagger's Factory interface. The providers
 * for the connection source, thread executor and post-execution thread are stored at construction.
 * Each get() resolves them and passes the results in that order to a new use case. No instance is
 * cached between calls.
 */
package co.renrorio.directed.directlink.data.interactor.installation.whitelist;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPairingModeUseCase_Factory implements Factory<RequestPairingModeUseCase> {
  /**
   * Not resolved until get(), so building the factory requests no connection.
   */
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RequestPairingModeUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RequestPairingModeUseCase get() {
    // A fresh use case is built on each call, from whatever the providers return at that moment.
    return new RequestPairingModeUseCase(
        connectionProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static counterpart of the constructor; it wraps the three providers without resolving any of
   * them.
   */
  public static RequestPairingModeUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RequestPairingModeUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
