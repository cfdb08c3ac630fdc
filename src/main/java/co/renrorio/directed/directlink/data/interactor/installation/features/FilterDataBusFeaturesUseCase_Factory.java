/*
 * Dagger factory that constructs a FilterDataBusFeaturesUseCase on each get() call. It pulls the
 * thread executor and post-execution thread from their providers only when an instance is
 * requested.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataBusFeaturesUseCase_Factory implements Factory<FilterDataBusFeaturesUseCase> {
  /**
   * Kept as providers so the dependencies are looked up per get() call, not fixed when the factory
   * is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterDataBusFeaturesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterDataBusFeaturesUseCase get() {
    // Each call yields a separate instance, so the list passed to prepare stays private to whoever
    // obtained it.
    return new FilterDataBusFeaturesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creator that forwards both providers to the constructor unchanged.
   */
  public static FilterDataBusFeaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterDataBusFeaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }
}
