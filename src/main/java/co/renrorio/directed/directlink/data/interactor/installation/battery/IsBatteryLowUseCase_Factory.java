/*
 * Supplies IsBatteryLowUseCase objects to Dagger, each built around a GetBatteryStatusUseCase that
 * is taken from its provider when get() runs, along with the two thread dependencies.
 */
package co.renrorio.directed.directlink.data.interactor.installation.battery;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsBatteryLowUseCase_Factory implements Factory<IsBatteryLowUseCase> {
  private final Provider<GetBatteryStatusUseCase> getBatteryStatusUseCaseProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public IsBatteryLowUseCase_Factory(
      Provider<GetBatteryStatusUseCase> getBatteryStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.getBatteryStatusUseCaseProvider = getBatteryStatusUseCaseProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public IsBatteryLowUseCase get() {
    // Each call builds a new IsBatteryLowUseCase, with arguments in its constructor's order:
    // status use case, post-execution thread, thread executor. Whether the wrapped battery status
    // use case is shared depends on its provider.
    return new IsBatteryLowUseCase(
        getBatteryStatusUseCaseProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  public static IsBatteryLowUseCase_Factory create(
      Provider<GetBatteryStatusUseCase> getBatteryStatusUseCaseProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Same result as calling the constructor; no provider is called until get().
    return new IsBatteryLowUseCase_Factory(
        getBatteryStatusUseCaseProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
