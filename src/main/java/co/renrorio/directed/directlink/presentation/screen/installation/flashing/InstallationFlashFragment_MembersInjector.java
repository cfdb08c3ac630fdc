/*
 * Injects InstallationFlashPresenter into InstallationFlashFragment by writing the fragment's
 * package-visible mPresenter field. create wraps a provider in a new injector. injectMembers asks
 * that provider for a presenter on each call, while injectMPresenter assigns a presenter it is
 * given.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFlashFragment_MembersInjector
    implements MembersInjector<InstallationFlashFragment> {
  private final Provider<InstallationFlashPresenter> mPresenterProvider;

  public InstallationFlashFragment_MembersInjector(
      Provider<InstallationFlashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFlashFragment> create(
      Provider<InstallationFlashPresenter> mPresenterProvider) {
    return new InstallationFlashFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationFlashFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationFlashFragment instance,
      InstallationFlashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
