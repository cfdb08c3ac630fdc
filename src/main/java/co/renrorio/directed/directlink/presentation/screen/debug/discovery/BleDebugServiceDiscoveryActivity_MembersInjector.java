/*
 * Injects the vehicle and the BLE client into the activity by assigning its fields directly. Those
 * fields therefore have to be non-private and live in this package.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.discovery;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.polidea.rxandroidble.RxBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleDebugServiceDiscoveryActivity_MembersInjector implements MembersInjector<BleDebugServiceDiscoveryActivity> {
  private final Provider<Vehicle> mVehicleProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  public BleDebugServiceDiscoveryActivity_MembersInjector(Provider<Vehicle> mVehicleProvider, Provider<RxBleClient> mBleClientProvider) {  
    this.mVehicleProvider = mVehicleProvider;
    this.mBleClientProvider = mBleClientProvider;
  }

  public static MembersInjector<BleDebugServiceDiscoveryActivity> create(Provider<Vehicle> mVehicleProvider, Provider<RxBleClient> mBleClientProvider) {  
      return new BleDebugServiceDiscoveryActivity_MembersInjector(mVehicleProvider, mBleClientProvider);
  }

  @Override
  public void injectMembers(BleDebugServiceDiscoveryActivity instance) {  
    // Each call draws a value from both providers, vehicle first. Whether the value is new or
    // shared depends on the provider's scope.
    injectMVehicle(instance, mVehicleProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
  }

  /**
   * The static setters let a caller assign a ready value without going through a provider.
   */
  public static void injectMVehicle(BleDebugServiceDiscoveryActivity instance, Vehicle mVehicle) {  
    instance.mVehicle = mVehicle;
  }

  public static void injectMBleClient(BleDebugServiceDiscoveryActivity instance, RxBleClient mBleClient) {  
    instance.mBleClient = mBleClient;
  }
}
