/*
 * Fills a transmission fragment's presenter and installation fields from Dagger providers.
 * injectMembers takes one value from each provider per call and assigns it through the static
 * helpers. Those helpers are public and static, so a single field can be set without an injector
 * instance.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.data.model.installation.Installation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleTransmissionFragment_MembersInjector implements MembersInjector<VehicleTransmissionFragment> {
  private final Provider<VehicleTransmissionPresenter> mPresenterProvider;

  private final Provider<Installation> mInstallationProvider;

  public VehicleTransmissionFragment_MembersInjector(
      Provider<VehicleTransmissionPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInstallationProvider = mInstallationProvider;
  }

  public static MembersInjector<VehicleTransmissionFragment> create(
      Provider<VehicleTransmissionPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider) {
    return new VehicleTransmissionFragment_MembersInjector(mPresenterProvider, mInstallationProvider);
  }

  @Override
  public void injectMembers(VehicleTransmissionFragment instance) {
    // Presenter is set before installation. Each call takes a new get from each provider, so the
    // providers' scope decides whether the fragment sees shared instances.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstallation(instance, mInstallationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the fragment's injected fields cannot
   * be private.
   */
  public static void injectMPresenter(
      VehicleTransmissionFragment instance, VehicleTransmissionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstallation(
      VehicleTransmissionFragment instance, Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }
}
