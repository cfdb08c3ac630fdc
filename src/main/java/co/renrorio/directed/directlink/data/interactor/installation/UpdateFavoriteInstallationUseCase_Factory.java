/*
 * Creates UpdateFavoriteInstallationUseCase objects from six providers, resolving each one on
 * every get() call and passing the values straight to the constructor. No field injection is done.
 * Each new instance still needs prepare before its observable is built.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFavoriteInstallationUseCase_Factory implements Factory<UpdateFavoriteInstallationUseCase> {
  private final Provider<DirectedApi> directedApiProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers in constructor argument order; nothing is resolved until get().
   */
  public UpdateFavoriteInstallationUseCase_Factory(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.directedApiProvider = directedApiProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.installationProvider = installationProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Returns a new instance per call, which matters because the operation type set by prepare lives
   * on the instance.
   */
  @Override
  public UpdateFavoriteInstallationUseCase get() {
    // Argument order must match the constructor: API, user use case, session use case and
    // installation, then the two thread objects. The first three come in a different order from
    // the save use case's constructor.
    return new UpdateFavoriteInstallationUseCase(
        directedApiProvider.get(),
        getLoggedInUserUseCaseProvider.get(),
        getSessionUseCaseProvider.get(),
        installationProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the six providers in the same order.
   */
  public static UpdateFavoriteInstallationUseCase_Factory create(
      Provider<DirectedApi> directedApiProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<Installation> installationProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateFavoriteInstallationUseCase_Factory(
        directedApiProvider,
        getLoggedInUserUseCaseProvider,
        getSessionUseCaseProvider,
        installationProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
