/*
 * Builds GetKey2GoReadyStatusUseCase instances for Dagger from three injected providers: a device
 * connection provider, a thread executor and a post-execution thread. Each call to get() asks
 * every provider again, so whether the dependencies are shared depends on how those providers are
 * scoped. create() only wraps the providers, and nothing is resolved until get() runs.
 * newGetKey2GoReadyStatusUseCase() builds the use case directly from dependencies the caller
 * already holds.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetKey2GoReadyStatusUseCase_Factory implements Factory<GetKey2GoReadyStatusUseCase> {
  private final Provider<NgmmDeviceConnectionProvider> connectionProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers. None of them is queried here, so building the factory never
   * triggers creation of a connection provider or executor.
   */
  public GetKey2GoReadyStatusUseCase_Factory(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.connectionProvider = connectionProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetKey2GoReadyStatusUseCase get() {
    // Arguments follow this use case's constructor order, with the thread executor before the
    // post-execution thread. The other use cases in this package take the post-execution thread
    // first, so copying a call between factories can swap the two.
    return new GetKey2GoReadyStatusUseCase(
        connectionProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetKey2GoReadyStatusUseCase_Factory create(
      Provider<NgmmDeviceConnectionProvider> connectionProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetKey2GoReadyStatusUseCase_Factory(
        connectionProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers entirely: whatever instances are passed in are handed straight to the
   * constructor.
   */
  public static GetKey2GoReadyStatusUseCase newGetKey2GoReadyStatusUseCase(
      NgmmDeviceConnectionProvider connectionProvider,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetKey2GoReadyStatusUseCase(connectionProvider, threadExecutor, postExecutionThread);
  }
}
