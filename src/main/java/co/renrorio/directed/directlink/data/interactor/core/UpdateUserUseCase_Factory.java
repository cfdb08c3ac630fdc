/*
 * Dagger Factory that creates a new UpdateUserUseCase on each get call, taking the repository, the
 * thread executor and the post-execution thread from their Providers at that moment. The static
 * create method is a shorthand for the constructor and holds no state of its own.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserUseCase_Factory implements Factory<UpdateUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateUserUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // If the repository Provider yields null, the UpdateUserUseCase constructor's null check
    // throws during this call.
    return new UpdateUserUseCase(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Builds the factory from the same three Providers as the constructor, in the same order.
   */
  public static UpdateUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateUserUseCase_Factory(
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
