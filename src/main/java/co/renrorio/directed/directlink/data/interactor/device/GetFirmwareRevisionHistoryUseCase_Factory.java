/*
 * Dagger Factory that creates a new GetFirmwareRevisionHistoryUseCase on each get call, resolving
 * the session use case, the user use case, the API and both thread objects from their Providers at
 * that moment. The static create method is a shorthand for the constructor.
 * newGetFirmwareRevisionHistoryUseCase builds an instance directly from values already resolved,
 * without Providers. Both paths can reach the use case's protected constructor because this
 * factory is in the same package.
 */
package co.renrorio.directed.directlink.data.interactor.device;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwareRevisionHistoryUseCase_Factory implements Factory<GetFirmwareRevisionHistoryUseCase> {
  /**
   * The Provider fields follow the constructor's parameter order, which get relies on when it
   * passes them positionally.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFirmwareRevisionHistoryUseCase_Factory(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.directedApiProvider = directedApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFirmwareRevisionHistoryUseCase get() {
    // Each get resolves all five Providers again, so any scoping belongs to those Providers and
    // not to this factory.
    return new GetFirmwareRevisionHistoryUseCase(
        getSessionUseCaseProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        directedApiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Keeps the given Providers unchanged; no dependency is resolved until get is called.
   */
  public static GetFirmwareRevisionHistoryUseCase_Factory create(
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<DirectedApi> directedApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFirmwareRevisionHistoryUseCase_Factory(
        getSessionUseCaseProvider,
        getLoggedInUserUseCaseProvider,
        directedApiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Takes concrete instances instead of Providers, so a caller holding the dependencies can build
   * a use case without a factory instance.
   */
  public static GetFirmwareRevisionHistoryUseCase newGetFirmwareRevisionHistoryUseCase(
      GetSessionUseCase getSessionUseCase, GetLoggedInUserUseCase getLoggedInUserUseCase,
      DirectedApi directedApi, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetFirmwareRevisionHistoryUseCase(getSessionUseCase, getLoggedInUserUseCase,
        directedApi, threadExecutor, postExecutionThread);
  }
}
