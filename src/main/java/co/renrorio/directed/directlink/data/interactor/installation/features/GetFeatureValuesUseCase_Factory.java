/*
 * Builds GetFeatureValuesUseCase instances for Dagger. It keeps one Provider per constructor
 * parameter, and on each get it asks every provider for a value and passes them to the constructor
 * in the same order. create is a static shortcut for the constructor. Since get calls the
 * constructor every time, each call yields a fresh use case with its own prepare state. Whether
 * the injected dependencies are shared depends on the providers themselves.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeatureValuesUseCase_Factory implements Factory<GetFeatureValuesUseCase> {
  /**
   * The provider fields mirror the use case constructor's parameters one for one.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public GetFeatureValuesUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFeatureValuesUseCase get() {
    // Resolves all five providers on every call, in constructor order: session use case, API,
    // vehicle, thread executor, post-execution thread.
    return new GetFeatureValuesUseCase(getSessionUseCaseProvider.get(), directedApiProvider.get(), vehicleProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly with the same providers.
   */
  public static GetFeatureValuesUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFeatureValuesUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
