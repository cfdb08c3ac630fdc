/*
 * Dagger factory for the input/output presenter. It keeps one provider for each constructor
 * argument and calls all three on every get, so each call builds a new presenter from freshly
 * provided arguments. create is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterInputOutputFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationInputOutputConfigurationFeaturePresenter_Factory implements Factory<InstallationInputOutputConfigurationFeaturePresenter> {
  /**
   * The three providers match the presenter constructor's parameters and are kept in the same
   * order.
   */
  private final Provider<FilterInputOutputFeaturesUseCase> useCaseProvider;
  private final Provider<Installation> installationProvider;
  private final Provider<Vehicle> vehicleProvider;

  public InstallationInputOutputConfigurationFeaturePresenter_Factory(Provider<FilterInputOutputFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.installationProvider = installationProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationInputOutputConfigurationFeaturePresenter get() {
    // Nothing is cached here. Any sharing of presenter instances has to come from how callers hold
    // or scope this factory.
    return new InstallationInputOutputConfigurationFeaturePresenter(useCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }

  public static InstallationInputOutputConfigurationFeaturePresenter_Factory create(Provider<FilterInputOutputFeaturesUseCase> useCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationInputOutputConfigurationFeaturePresenter_Factory(useCaseProvider, installationProvider, vehicleProvider);
  }
}
