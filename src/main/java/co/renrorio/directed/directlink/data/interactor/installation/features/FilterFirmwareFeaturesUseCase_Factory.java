/*
 * Dagger factory that returns a new FilterFirmwareFeaturesUseCase from each get() call. It fetches
 * the thread executor and post-execution thread from their providers at that point.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterFirmwareFeaturesUseCase_Factory implements Factory<FilterFirmwareFeaturesUseCase> {
  /**
   * Both providers are stored as given and consulted lazily, once per get() call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterFirmwareFeaturesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterFirmwareFeaturesUseCase get() {
    // Instances are never reused here, so separate callers each get their own mutable feature
    // list.
    return new FilterFirmwareFeaturesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creator producing a factory identical to one made with the constructor.
   */
  public static FilterFirmwareFeaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterFirmwareFeaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }
}
