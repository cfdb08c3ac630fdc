/*
 * Sets the remote starter fragment's mPresenter field from a Dagger Provider. This is the work
 * behind the component inject call made in the fragment's onCreate. Each injection pulls one
 * presenter from the provider.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationRemoteStarterConfigurationFeatureFragment> {
  private final Provider<InstallationRemoteStarterConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector(Provider<InstallationRemoteStarterConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static MembersInjector<InstallationRemoteStarterConfigurationFeatureFragment> create(Provider<InstallationRemoteStarterConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationRemoteStarterConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationRemoteStarterConfigurationFeatureFragment instance) {
    // Calls get once for each injected fragment; the provider's scoping decides whether instances
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationRemoteStarterConfigurationFeatureFragment instance, InstallationRemoteStarterConfigurationFeaturePresenter mPresenter) {
    // Assigns the field directly, which needs mPresenter to be visible within the package.
    instance.mPresenter = mPresenter;
  }
}
