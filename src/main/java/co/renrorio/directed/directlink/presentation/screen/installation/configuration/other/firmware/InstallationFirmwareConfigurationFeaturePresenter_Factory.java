/*
 * Supplies InstallationFirmwareConfigurationFeaturePresenter objects to Dagger from three
 * providers: the firmware filter use case, the Installation and the Vehicle. The constructor only
 * stores the providers, and get queries them each time. Successive presenters may therefore share
 * or differ in their dependencies, depending on the providers' scopes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterFirmwareFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationFirmwareConfigurationFeaturePresenter_Factory implements Factory<InstallationFirmwareConfigurationFeaturePresenter> {
  private final Provider<FilterFirmwareFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationFirmwareConfigurationFeaturePresenter_Factory(Provider<FilterFirmwareFeaturesUseCase> useCaseProvider,
                                                                   Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationFirmwareConfigurationFeaturePresenter get() {
    // All three providers are resolved anew on every call, and a new presenter is returned each
    // time; nothing is cached here.
    return new InstallationFirmwareConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  /**
   * Static alternative to the constructor. The providers are not checked or resolved until get
   * runs.
   */
  public static InstallationFirmwareConfigurationFeaturePresenter_Factory create(Provider<FilterFirmwareFeaturesUseCase> useCaseProvider,
                                                                                  Provider<Installation> installationProvider,
                                                                                  Provider<Vehicle> vehicleProvider) {
    return new InstallationFirmwareConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }
}
