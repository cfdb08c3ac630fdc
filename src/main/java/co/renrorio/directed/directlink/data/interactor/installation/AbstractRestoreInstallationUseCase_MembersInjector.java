/*
 * Fills the three field-injected members of AbstractRestoreInstallationUseCase (session use case,
 * logged-in user use case and API) that its constructor does not take. injectMembers takes one
 * value from each provider and assigns the fields in turn. The static inject methods set one field
 * each and can be used on their own. They write the package-private fields directly, which
 * requires this class to live in the same package. getRemote reads these fields, so injection must
 * happen before it runs.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractRestoreInstallationUseCase_MembersInjector
    implements MembersInjector<AbstractRestoreInstallationUseCase> {
  private final Provider<GetSessionUseCase> mGetSessionUseCaseProvider;

  private final Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider;

  private final Provider<DirectedApi> mDirectedApiProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers is called.
   */
  public AbstractRestoreInstallationUseCase_MembersInjector(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    this.mGetSessionUseCaseProvider = mGetSessionUseCaseProvider;
    this.mGetLoggedInUserUseCaseProvider = mGetLoggedInUserUseCaseProvider;
    this.mDirectedApiProvider = mDirectedApiProvider;
  }

  public static MembersInjector<AbstractRestoreInstallationUseCase> create(
      Provider<GetSessionUseCase> mGetSessionUseCaseProvider,
      Provider<GetLoggedInUserUseCase> mGetLoggedInUserUseCaseProvider,
      Provider<DirectedApi> mDirectedApiProvider) {
    return new AbstractRestoreInstallationUseCase_MembersInjector(
        mGetSessionUseCaseProvider,
        mGetLoggedInUserUseCaseProvider,
        mDirectedApiProvider);
  }

  /**
   * Each call fetches values from the providers again, so injecting the same instance twice may
   * replace earlier objects, depending on how the providers are scoped.
   */
  @Override
  public void injectMembers(AbstractRestoreInstallationUseCase instance) {
    injectMGetSessionUseCase(instance, mGetSessionUseCaseProvider.get());
    injectMGetLoggedInUserUseCase(instance, mGetLoggedInUserUseCaseProvider.get());
    injectMDirectedApi(instance, mDirectedApiProvider.get());
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the field null.
   */
  public static void injectMGetSessionUseCase(
      AbstractRestoreInstallationUseCase instance,
      GetSessionUseCase mGetSessionUseCase) {
    instance.mGetSessionUseCase = mGetSessionUseCase;
  }

  public static void injectMGetLoggedInUserUseCase(
      AbstractRestoreInstallationUseCase instance,
      GetLoggedInUserUseCase mGetLoggedInUserUseCase) {
    instance.mGetLoggedInUserUseCase = mGetLoggedInUserUseCase;
  }

  public static void injectMDirectedApi(
      AbstractRestoreInstallationUseCase instance, DirectedApi mDirectedApi) {
    instance.mDirectedApi = mDirectedApi;
  }
}
