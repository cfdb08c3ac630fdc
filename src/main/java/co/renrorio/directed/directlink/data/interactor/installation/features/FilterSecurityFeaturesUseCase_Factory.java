/*
 * Dagger factory that creates a FilterSecurityFeaturesUseCase whenever get() is called. It obtains
 * the thread executor and post-execution thread from their providers on demand.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterSecurityFeaturesUseCase_Factory implements Factory<FilterSecurityFeaturesUseCase> {
  /**
   * Held as providers, so resolution is deferred until get() runs and repeats on every call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FilterSecurityFeaturesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FilterSecurityFeaturesUseCase get() {
    // Every call constructs a distinct use case, so the feature list passed to prepare is not
    // shared.
    return new FilterSecurityFeaturesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Static creator forwarding both providers unchanged to the constructor.
   */
  public static FilterSecurityFeaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FilterSecurityFeaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }
}
