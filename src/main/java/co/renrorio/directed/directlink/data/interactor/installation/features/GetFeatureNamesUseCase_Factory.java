/*
 * Dagger factory that builds a new GetFeatureNamesUseCase on each get() call. It resolves all six
 * dependencies from their providers at that moment and passes them in the constructor's order:
 * session use case, API, thread executor, post-execution thread, vehicle, installation. Because
 * construction only stores these values, the returned instance still needs prepare before its
 * observable can be built.
 */
package co.renrorio.directed.directlink.data.interactor.installation.features;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFeatureNamesUseCase_Factory implements Factory<GetFeatureNamesUseCase> {
  /**
   * Each dependency is kept as a provider and resolved only inside get(), so the vehicle and
   * installation used are whatever the providers supply at that call.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<Installation> installationProvider;

  /**
   * Stores the six providers without resolving them, so creating the factory triggers no
   * dependency lookups.
   */
  public GetFeatureNamesUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vehicleProvider = vehicleProvider;
    this.installationProvider = installationProvider;
  }

  @Override
  public GetFeatureNamesUseCase get() {
    // The argument order must match GetFeatureNamesUseCase's constructor exactly. In particular
    // the thread executor and post-execution thread sit between the API and the vehicle, not first
    // as in the filtering factories.
    return new GetFeatureNamesUseCase(getSessionUseCaseProvider.get(), directedApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), vehicleProvider.get(), installationProvider.get());
  }

  /**
   * Static creator taking the same six providers in the same order as the constructor and
   * producing an equivalent factory.
   */
  public static GetFeatureNamesUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<Installation> installationProvider) {
    return new GetFeatureNamesUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider, vehicleProvider, installationProvider);
  }
}
