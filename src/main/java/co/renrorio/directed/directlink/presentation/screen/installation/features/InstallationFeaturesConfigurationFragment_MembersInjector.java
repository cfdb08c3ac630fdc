/*
 * Dagger members injector for the features menu fragment: it holds a presenter provider, and for
 * each injectMembers call it takes one presenter from that provider and assigns it to the
 * fragment's package-visible mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFeaturesConfigurationFragment_MembersInjector implements
        MembersInjector<InstallationFeaturesConfigurationFragment> {
  private final Provider<InstallationFeaturesConfigurationPresenter> mPresenterProvider;

  public InstallationFeaturesConfigurationFragment_MembersInjector(Provider<InstallationFeaturesConfigurationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFeaturesConfigurationFragment> create(Provider<InstallationFeaturesConfigurationPresenter> mPresenterProvider) {
      return new InstallationFeaturesConfigurationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationFeaturesConfigurationFragment instance) {
    // Calls the provider once per injection. Injecting again replaces the fragment's presenter
    // with whatever the provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationFeaturesConfigurationFragment instance, InstallationFeaturesConfigurationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
