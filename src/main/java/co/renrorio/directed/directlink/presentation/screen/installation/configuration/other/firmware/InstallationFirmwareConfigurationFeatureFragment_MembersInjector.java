/*
 * Injects the firmware fragment's presenter field. injectMembers fetches a presenter from the
 * stored provider and assigns it to the package-visible mPresenter. injectMPresenter does the same
 * assignment with a presenter supplied by the caller.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationFirmwareConfigurationFeatureFragment_MembersInjector
    implements MembersInjector<InstallationFirmwareConfigurationFeatureFragment> {
  /**
   * Kept for the injector's whole lifetime and consulted again on each injectMembers call.
   */
  private final Provider<InstallationFirmwareConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationFirmwareConfigurationFeatureFragment_MembersInjector(
      Provider<InstallationFirmwareConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationFirmwareConfigurationFeatureFragment> create(
      Provider<InstallationFirmwareConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationFirmwareConfigurationFeatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(
      InstallationFirmwareConfigurationFeatureFragment instance) {
    // A new provider query on every call, so whether two fragments share a presenter follows from
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationFirmwareConfigurationFeatureFragment instance,
      InstallationFirmwareConfigurationFeaturePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
