/*
 * Supplies StartKey2GoGenerationUseCase instances to Dagger from five injected providers. get()
 * creates a fresh use case on each call, so every caller gets its own prepare() state for key type
 * and log. create() only stores the providers, and none is queried until get().
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartKey2GoGenerationUseCase_Factory implements Factory<StartKey2GoGenerationUseCase> {
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<Vehicle> vehicleProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Stores the providers in constructor order and queries none of them.
   */
  public StartKey2GoGenerationUseCase_Factory(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.vehicleProvider = vehicleProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public StartKey2GoGenerationUseCase get() {
    // Providers are read in the use case's parameter order, with the post-execution thread before
    // the thread executor. Reordering them here would misalign the arguments.
    return new StartKey2GoGenerationUseCase(getSessionUseCaseProvider.get(), directedApiProvider.get(), vehicleProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static StartKey2GoGenerationUseCase_Factory create(Provider<GetSessionUseCase> getSessionUseCaseProvider, Provider<DirectedApi> directedApiProvider, Provider<Vehicle> vehicleProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ThreadExecutor> threadExecutorProvider) {
    return new StartKey2GoGenerationUseCase_Factory(getSessionUseCaseProvider, directedApiProvider, vehicleProvider, postExecutionThreadProvider, threadExecutorProvider);
  }
}
