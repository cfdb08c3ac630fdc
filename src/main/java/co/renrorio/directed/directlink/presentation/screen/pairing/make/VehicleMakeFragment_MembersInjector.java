/*
 * Sets the fragment's presenter and Vehicle fields from their Providers, presenter first. Each
 * injectMembers call asks each provider for a value. The static setters let callers assign either
 * field directly. Both fields must stay non-private so assignment from this package compiles.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleMakeFragment_MembersInjector implements MembersInjector<VehicleMakeFragment> {
  private final Provider<VehicleMakePresenter> mPresenterProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public VehicleMakeFragment_MembersInjector(Provider<VehicleMakePresenter> mPresenterProvider, Provider<Vehicle> mVehicleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<VehicleMakeFragment> create(Provider<VehicleMakePresenter> mPresenterProvider, Provider<Vehicle> mVehicleProvider) {
    return new VehicleMakeFragment_MembersInjector(mPresenterProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(VehicleMakeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    // The Vehicle comes from its own provider. Whether it is the same object the presenter holds
    // depends on how the component scopes it.
    injectMVehicle(instance, mVehicleProvider.get());
  }

  public static void injectMPresenter(VehicleMakeFragment instance, VehicleMakePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMVehicle(VehicleMakeFragment instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
