/*
 * Dagger members injector for the fragment's presenter. injectMembers asks the provider for a
 * presenter on each call and stores it through injectMPresenter, which writes the fragment's
 * package-visible mPresenter field directly. Whether calls yield a new or a shared presenter
 * depends on the provider's scope.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationOverviewFragment_MembersInjector
    implements MembersInjector<InstallationOverviewFragment> {
  private final Provider<InstallationOverviewPresenter> mPresenterProvider;

  public InstallationOverviewFragment_MembersInjector(
      Provider<InstallationOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationOverviewFragment> create(
      Provider<InstallationOverviewPresenter> mPresenterProvider) {
    return new InstallationOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationOverviewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationOverviewFragment instance,
      InstallationOverviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
