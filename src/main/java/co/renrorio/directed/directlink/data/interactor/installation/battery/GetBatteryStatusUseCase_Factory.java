/*
 * Supplies GetBatteryStatusUseCase objects to Dagger, taking a Context, a post-execution thread
 * and a thread executor from stored providers each time get() runs.
 */
package co.renrorio.directed.directlink.data.interactor.installation.battery;

import android.content.Context;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBatteryStatusUseCase_Factory implements Factory<GetBatteryStatusUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetBatteryStatusUseCase_Factory(Provider<Context> contextProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.contextProvider = contextProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetBatteryStatusUseCase get() {
    // The use case constructor takes the post-execution thread before the thread executor, the
    // reverse of the order it passes them to UseCase, so these arguments must stay in this order.
    return new GetBatteryStatusUseCase(
        contextProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static GetBatteryStatusUseCase_Factory create(Provider<Context> contextProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Only forwards to the constructor; it neither checks nor calls the providers.
    return new GetBatteryStatusUseCase_Factory(
        contextProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
