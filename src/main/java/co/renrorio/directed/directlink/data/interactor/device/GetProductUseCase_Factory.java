/*
 * Supplies GetProductUseCase instances to Dagger. Four providers are kept: logged-in user use
 * case, API, thread executor and post-execution thread. On each get() they are resolved into a new
 * use case in that order. Since every call returns a new instance, one caller's prepare() values
 * do not reach another instance from this factory.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductUseCase_Factory
    implements Factory<GetProductUseCase> {
  /**
   * Stored once and read on every get(). No provider is resolved until then.
   */
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
  private final Provider<DirectedApi> directedApiProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetProductUseCase_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The argument order matches the GetProductUseCase constructor.
   */
  @Override
  public GetProductUseCase get() {
    return new GetProductUseCase(
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static way to build the factory. It takes the providers in the same order as the constructor.
   */
  public static GetProductUseCase_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetProductUseCase_Factory(getLoggedInUserUseCaseProvider, directedApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
