/*
 * Creates InstallationDataBusConfigurationFeaturePresenter objects for Dagger from three
 * providers: the data-bus filter use case, the Installation and the Vehicle. The providers are
 * stored at construction and queried only inside get. Each get can therefore receive different
 * dependency instances, depending on how those providers are scoped.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterDataBusFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationDataBusConfigurationFeaturePresenter_Factory implements Factory<InstallationDataBusConfigurationFeaturePresenter> {
  private final Provider<FilterDataBusFeaturesUseCase> useCaseProvider;

  private final Provider<Installation> installationProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationDataBusConfigurationFeaturePresenter_Factory(Provider<FilterDataBusFeaturesUseCase> useCaseProvider,
                                                                  Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationDataBusConfigurationFeaturePresenter get() {
    // Resolves all three providers on every call and returns a new presenter; the factory itself
    // caches nothing.
    return new InstallationDataBusConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  /**
   * Static shortcut for the constructor. It neither checks nor resolves the providers; that
   * happens only in get.
   */
  public static InstallationDataBusConfigurationFeaturePresenter_Factory create(Provider<FilterDataBusFeaturesUseCase> useCaseProvider,
                                                                                 Provider<Installation> installationProvider,
                                                                                 Provider<Vehicle> vehicleProvider) {
    return new InstallationDataBusConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }
}
