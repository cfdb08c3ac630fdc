/*
 * Sets BleDebugMainMenuActivity.mVehicle from a Vehicle provider; injectMembers asks the provider
 * on every call, so the binding's scope decides whether instances share one Vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.menu;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleDebugMainMenuActivity_MembersInjector
    implements MembersInjector<BleDebugMainMenuActivity> {
  private final Provider<Vehicle> mVehicleProvider;

  public BleDebugMainMenuActivity_MembersInjector(Provider<Vehicle> mVehicleProvider) {
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<BleDebugMainMenuActivity> create(
      Provider<Vehicle> mVehicleProvider) {
    return new BleDebugMainMenuActivity_MembersInjector(mVehicleProvider);
  }

  @Override
  public void injectMembers(BleDebugMainMenuActivity instance) {
    injectMVehicle(instance, mVehicleProvider.get());
  }

  /**
   * Static so a caller can assign the field directly without a provider; it writes the
   * package-private field, so both classes must stay in the same package.
   */
  public static void injectMVehicle(BleDebugMainMenuActivity instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
