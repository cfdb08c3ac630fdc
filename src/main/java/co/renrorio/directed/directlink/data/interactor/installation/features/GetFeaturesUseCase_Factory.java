/*
 * Builds GetFeaturesUseCase instances for Dagger. It holds a Provider for each constructor
 * parameter and resolves all of them on each get, so every call constructs a new use case. The
 * feature-names and feature-values use cases come from their providers at that moment. Whether
 * those instances are shared between features use cases depends on how the providers are bound.
 * create is a static alternative to the constructor.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeaturesUseCase_Factory implements Factory<GetFeaturesUseCase> {
  private final Provider<GetFeatureNamesUseCase> getFeatureNamesUseCaseProvider;

  private final Provider<GetFeatureValuesUseCase> getFeatureValuesUseCaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public GetFeaturesUseCase_Factory(
      Provider<GetFeatureNamesUseCase> getFeatureNamesUseCaseProvider,
      Provider<GetFeatureValuesUseCase> getFeatureValuesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getFeatureNamesUseCaseProvider = getFeatureNamesUseCaseProvider;
    this.getFeatureValuesUseCaseProvider = getFeatureValuesUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFeaturesUseCase get() {
    // Each get resolves the four providers in constructor order: names use case, values use case,
    // thread executor, post-execution thread.
    return new GetFeaturesUseCase(getFeatureNamesUseCaseProvider.get(), getFeatureValuesUseCaseProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Same result as calling the constructor with these providers.
   */
  public static GetFeaturesUseCase_Factory create(
      Provider<GetFeatureNamesUseCase> getFeatureNamesUseCaseProvider,
      Provider<GetFeatureValuesUseCase> getFeatureValuesUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFeaturesUseCase_Factory(getFeatureNamesUseCaseProvider, getFeatureValuesUseCaseProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
