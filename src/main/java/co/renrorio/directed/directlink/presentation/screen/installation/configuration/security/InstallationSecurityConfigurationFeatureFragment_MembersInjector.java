/*
 * Dagger members injector for the security feature fragment: it holds a presenter provider, and
 * for each injectMembers call it takes one presenter from that provider and writes it straight
 * into the fragment's package-visible mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSecurityConfigurationFeatureFragment_MembersInjector implements
        MembersInjector<InstallationSecurityConfigurationFeatureFragment> {
  private final Provider<InstallationSecurityConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationSecurityConfigurationFeatureFragment_MembersInjector(Provider<InstallationSecurityConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSecurityConfigurationFeatureFragment> create(Provider<InstallationSecurityConfigurationFeaturePresenter> mPresenterProvider) {
      return new InstallationSecurityConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSecurityConfigurationFeatureFragment instance) {
    // Calls the provider once per injection. Whether each call returns a new presenter depends on
    // how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationSecurityConfigurationFeatureFragment instance, InstallationSecurityConfigurationFeaturePresenter mPresenter) {
    // Assigning the field directly only works while mPresenter stays non-private and in this
    // package.
    instance.mPresenter = mPresenter;
  }
}
