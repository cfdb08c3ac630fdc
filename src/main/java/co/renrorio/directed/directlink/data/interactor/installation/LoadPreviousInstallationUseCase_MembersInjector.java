/*
 * Sets the three injectable fields (the session use case, the logged-in user use case and
 * DirectedApi) on an already constructed LoadPreviousInstallationUseCase, using the setters of
 * AbstractRestoreInstallationUseCase_MembersInjector. It finishes instances that were built
 * through the constructor alone, and it leaves the constructor arguments untouched.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadPreviousInstallationUseCase_MembersInjector implements MembersInjector<LoadPreviousInstallationUseCase> {
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  public LoadPreviousInstallationUseCase_MembersInjector(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  /**
   * Static equivalent of the constructor; the returned injector keeps the providers and resolves
   * them on each injectMembers call.
   */
  public static MembersInjector<LoadPreviousInstallationUseCase> create(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new LoadPreviousInstallationUseCase_MembersInjector(mGetSessionUseCaseProvider, mGetLoggedInUserUseCaseProvider, mDirectedApiProvider);
  }

  /**
   * Asks each provider afresh on every call, so injecting the same instance twice replaces its
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(LoadPreviousInstallationUseCase instance) {
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, mDirectedApiProvider.get());
  }
}
