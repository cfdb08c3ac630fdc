/*
 * Supplies PollKey2GoGenerationStatusUseCase instances to Dagger from five injected providers.
 * get() creates a new use case on every call. This matters because the use case keeps its
 * prepare() state per instance, so two jobs polled through separate get() results do not overwrite
 * each other's job id. create() only stores the providers, and none is queried until get().
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollKey2GoGenerationStatusUseCase_Factory implements Factory<PollKey2GoGenerationStatusUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Stores the providers in constructor order and queries none of them.
   */
  public PollKey2GoGenerationStatusUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public PollKey2GoGenerationStatusUseCase get() {
    // Providers are read in the use case's parameter order: session use case, API, vehicle,
    // post-execution thread, then thread executor. The use case's constructor then passes the
    // executor pair to its superclass in the opposite order.
    return new PollKey2GoGenerationStatusUseCase(getSessionUseCaseProvider.get(), directedApiProvider.get(), vehicleProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  /**
   * Same as the constructor; it exists as a static entry point that returns a ready factory.
   */
  public static PollKey2GoGenerationStatusUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {
    return new PollKey2GoGenerationStatusUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
