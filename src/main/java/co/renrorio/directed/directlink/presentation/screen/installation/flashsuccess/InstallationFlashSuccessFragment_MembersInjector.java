/*
 * Fills in the fragment's presenter field: each injectMembers call takes a value from the provider
 * and writes it straight into mPresenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFlashSuccessFragment_MembersInjector implements MembersInjector<InstallationFlashSuccessFragment> {
  private final Provider<InstallationFlashSuccessPresenter> mPresenterProvider;

  public InstallationFlashSuccessFragment_MembersInjector(
      Provider<InstallationFlashSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFlashSuccessFragment> create(
      Provider<InstallationFlashSuccessPresenter> mPresenterProvider) {
    return new InstallationFlashSuccessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationFlashSuccessFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which is possible because mPresenter is package-private in this
   * package. It can also be called on its own with a presenter that already exists.
   */
  public static void injectMPresenter(InstallationFlashSuccessFragment instance, InstallationFlashSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
