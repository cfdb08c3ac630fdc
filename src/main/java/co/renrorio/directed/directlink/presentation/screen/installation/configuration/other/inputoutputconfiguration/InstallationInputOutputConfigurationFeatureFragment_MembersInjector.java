/*
 * Sets the input/output fragment's mPresenter field from a Dagger Provider. This is the work
 * behind the component inject call that the fragment makes in onCreate. Each injectMembers call
 * draws one presenter from the provider.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationInputOutputConfigurationFeatureFragment_MembersInjector implements MembersInjector<InstallationInputOutputConfigurationFeatureFragment> {
  private final Provider<InstallationInputOutputConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationInputOutputConfigurationFeatureFragment_MembersInjector(Provider<InstallationInputOutputConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static MembersInjector<InstallationInputOutputConfigurationFeatureFragment> create(Provider<InstallationInputOutputConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationInputOutputConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationInputOutputConfigurationFeatureFragment instance) {
    // Calls get on every injection, so each fragment instance receives whatever the provider
    // yields at that moment, a fresh or a scoped instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationInputOutputConfigurationFeatureFragment instance, InstallationInputOutputConfigurationFeaturePresenter mPresenter) {
    // Writes the field directly, which is why mPresenter is package-private rather than private in
    // the fragment.
    instance.mPresenter = mPresenter;
  }
}
