/*
 * Dagger factory that builds a GenerateKey2GoPresenter from five providers, one for each
 * constructor argument. get asks each provider for a value, in constructor order, and passes the
 * results straight to the presenter's constructor, so each call builds a new presenter. create is
 * a static shortcut for the constructor. Any reuse within an activity has to come from whatever
 * wraps this factory, because get keeps no instance of its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import co.renrorio.directed.directlink.data.interactor.installation.key2go.GenerateKey2GoUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.SkipKey2GoUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateKey2GoPresenter_Factory implements Factory<GenerateKey2GoPresenter> {
  /**
   * The presenter's constructor unboxes this Boolean into a primitive field, so a null value from
   * this provider throws there.
   */
  private final Provider<Boolean> isKey2GoLogPresentProvider;
  
  private final Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider;
  
  private final Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider;
  
  private final Provider<Installation> installationProvider;
  
  private final Provider<Vehicle> vehicleProvider;
  
  public GenerateKey2GoPresenter_Factory(Provider<Boolean> isKey2GoLogPresentProvider, Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider, Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
    this.isKey2GoLogPresentProvider = isKey2GoLogPresentProvider;  
    this.generateKey2GoUseCaseProvider = generateKey2GoUseCaseProvider;  
    this.skipKey2GoUseCaseProvider = skipKey2GoUseCaseProvider;  
    this.installationProvider = installationProvider;  
    this.vehicleProvider = vehicleProvider;  
  }
  
  @Override
  public GenerateKey2GoPresenter get() {  
    // Each provider is called once per get, so dependencies that are not scoped are created again
    // for every presenter.
    return new GenerateKey2GoPresenter(isKey2GoLogPresentProvider.get(), generateKey2GoUseCaseProvider.get(), skipKey2GoUseCaseProvider.get(), installationProvider.get(), vehicleProvider.get());
  }
  
  public static GenerateKey2GoPresenter_Factory create(Provider<Boolean> isKey2GoLogPresentProvider, Provider<GenerateKey2GoUseCase> generateKey2GoUseCaseProvider, Provider<SkipKey2GoUseCase> skipKey2GoUseCaseProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {  
    return new GenerateKey2GoPresenter_Factory(isKey2GoLogPresentProvider, generateKey2GoUseCaseProvider, skipKey2GoUseCaseProvider, installationProvider, vehicleProvider);
  }
}
