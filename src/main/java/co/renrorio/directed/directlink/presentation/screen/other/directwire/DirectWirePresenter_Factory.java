/*
 * Builds DirectWirePresenter instances for injection. get pulls a GetDirectWireUseCase and a
 * Vehicle from their providers in constructor order and constructs a new presenter on each call.
 * create only wraps the two providers.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import co.renrorio.directed.directlink.data.interactor.other.GetDirectWireUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectWirePresenter_Factory implements Factory<DirectWirePresenter> {
  private final Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public DirectWirePresenter_Factory(
      Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    this.getDirectWireUseCaseProvider = getDirectWireUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public DirectWirePresenter get() {
    // A new presenter on each call; the Vehicle comes from whatever provider the component
    // supplies.
    return new DirectWirePresenter(getDirectWireUseCaseProvider.get(), vehicleProvider.get());
  }

  public static DirectWirePresenter_Factory create(
      Provider<GetDirectWireUseCase> getDirectWireUseCaseProvider,
      Provider<Vehicle> vehicleProvider) {
    return new DirectWirePresenter_Factory(getDirectWireUseCaseProvider, vehicleProvider);
  }
}
