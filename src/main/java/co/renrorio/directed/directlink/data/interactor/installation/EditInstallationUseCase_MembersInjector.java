/*
 * Sets the three inherited dependencies, the session use case, the logged-in user use case and the
 * API, on an EditInstallationUseCase that already exists. It keeps one provider for each and
 * delegates the actual assignment to the static helpers on
 * AbstractRestoreInstallationUseCase_MembersInjector.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditInstallationUseCase_MembersInjector
    implements MembersInjector<EditInstallationUseCase> {
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  public EditInstallationUseCase_MembersInjector(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<EditInstallationUseCase> create(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new EditInstallationUseCase_MembersInjector(
        mGetSessionUseCaseProvider, 
        mGetLoggedInUserUseCaseProvider, 
        mDirectedApiProvider);
  }

  @Override
  public void injectMembers(EditInstallationUseCase instance) {
    // Each call asks its provider again, so injecting twice may set new objects. The fields are
    // set in the same order as in EditInstallationUseCase_Factory.get.
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    AbstractRestoreInstallationUseCase_MembersInjector.injectMDirectedApi(instance, mDirectedApiProvider.get());
  }
}
