/*
 * Performs field injection for the data-bus fragment. injectMembers takes a presenter from the
 * stored provider and writes it into the fragment's package-visible mPresenter field. The static
 * injectMPresenter sets that field directly from a presenter that already exists.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationDataBusConfigurationFeatureFragment_MembersInjector
    implements MembersInjector<InstallationDataBusConfigurationFeatureFragment> {
  /**
   * Held for the lifetime of the injector and asked for a presenter on every injectMembers call.
   */
  private final Provider<InstallationDataBusConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationDataBusConfigurationFeatureFragment_MembersInjector(
      Provider<InstallationDataBusConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationDataBusConfigurationFeatureFragment> create(
      Provider<InstallationDataBusConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationDataBusConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(
      InstallationDataBusConfigurationFeatureFragment instance) {
    // Queries the provider on every call, so whether fragments share a presenter depends on how
    // that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationDataBusConfigurationFeatureFragment instance,
      InstallationDataBusConfigurationFeaturePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
