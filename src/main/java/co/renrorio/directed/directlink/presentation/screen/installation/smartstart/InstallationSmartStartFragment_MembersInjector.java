/*
 * Sets the presenter field of InstallationSmartStartFragment from a Provider. injectMembers asks
 * the provider for a presenter on each call, so whether fragments share one instance depends on
 * the provider. injectMPresenter writes the field directly, so mPresenter must stay visible to
 * this package.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSmartStartFragment_MembersInjector implements MembersInjector<InstallationSmartStartFragment> {
  private final Provider<InstallationSmartStartPresenter> mPresenterProvider;

  public InstallationSmartStartFragment_MembersInjector(
      Provider<InstallationSmartStartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSmartStartFragment> create(
      Provider<InstallationSmartStartPresenter> mPresenterProvider) {
    return new InstallationSmartStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSmartStartFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationSmartStartFragment instance,
      InstallationSmartStartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
