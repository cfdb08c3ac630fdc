/*
 * Dagger factory that builds the presenter through its injected constructor. It holds one provider
 * per constructor argument and queries all three on every get(), in the constructor's parameter
 * order.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSystemTypePresenter_Factory implements Factory<InstallationSystemTypePresenter> {
  private final Provider<Installation> installationProvider;

  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public InstallationSystemTypePresenter_Factory(Provider<Installation> installationProvider, Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider, Provider<Vehicle> vehicleProvider) {  
    this.installationProvider = installationProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public InstallationSystemTypePresenter get() {  
    // Every call builds a new presenter. Whether the installation and vehicle are shared between
    // calls depends on their providers' scopes.
    return new InstallationSystemTypePresenter(installationProvider.get(), getFeaturesUseCaseProvider.get(), vehicleProvider.get());
  }

  /**
   * Static entry point used by generated components; it does not cache the factory.
   */
  public static InstallationSystemTypePresenter_Factory create(Provider<Installation> installationProvider, Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider, Provider<Vehicle> vehicleProvider) {  
    return new InstallationSystemTypePresenter_Factory(installationProvider, getFeaturesUseCaseProvider, vehicleProvider);
  }
}
