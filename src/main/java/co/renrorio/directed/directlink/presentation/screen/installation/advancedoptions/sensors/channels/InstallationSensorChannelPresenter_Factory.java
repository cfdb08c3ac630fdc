/*
 * Creates InstallationSensorChannelPresenter for Dagger from providers of the two fetch use cases
 * and the Vehicle. Each provider is asked again on every get().
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchSensorsValueUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSensorChannelPresenter_Factory implements Factory<InstallationSensorChannelPresenter> {
  private final Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider;

  private final Provider<FetchSensorsValueUseCase> fetchSensorsValueUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationSensorChannelPresenter_Factory(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider, Provider<FetchSensorsValueUseCase> fetchSensorsValueUseCaseProvider, Provider<Vehicle> vehicleProvider) {
    this.fetchShockSensorUseCaseProvider = fetchShockSensorUseCaseProvider;
    this.fetchSensorsValueUseCaseProvider = fetchSensorsValueUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationSensorChannelPresenter get() {
    // Order matches the presenter constructor: shock sensor fetch, sensor value fetch, vehicle.
    // Because the fragment retains itself, the presenter injected from here outlives configuration
    // changes.
    return new InstallationSensorChannelPresenter(fetchShockSensorUseCaseProvider.get(), fetchSensorsValueUseCaseProvider.get(), vehicleProvider.get());  }

  /**
   * Static equivalent of the constructor, used when wiring a component.
   */
  public static InstallationSensorChannelPresenter_Factory create(
      Provider<FetchShockSensorUseCase> fetchShockSensorUseCaseProvider, Provider<FetchSensorsValueUseCase> fetchSensorsValueUseCaseProvider, Provider<Vehicle> vehicleProvider) {
    return new InstallationSensorChannelPresenter_Factory(fetchShockSensorUseCaseProvider, fetchSensorsValueUseCaseProvider, vehicleProvider);
  }
}
