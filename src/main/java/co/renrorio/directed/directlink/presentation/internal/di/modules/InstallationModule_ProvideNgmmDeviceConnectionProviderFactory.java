/*
 * Builds the NgmmDeviceConnectionProvider for an installation from four injected dependencies:
 * Context, Vehicle, NgmmDeviceConnectionManager and RxBleClient. InstallationModule takes the
 * vehicle's MAC address from its NgmmDeviceDescriptor, looks up the BLE device at that address
 * through the client, wraps it in a new NgmmDevice, and pairs that device with the connection
 * manager in a ManagerNgmmDeviceConnectionProvider. The static proxy method takes the same four
 * values directly.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationModule_ProvideNgmmDeviceConnectionProviderFactory
    implements Factory<NgmmDeviceConnectionProvider> {
  private final InstallationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Comes from the injected binding rather than the module's own field. Within an installation
   * that binding is the module's own vehicle, and that vehicle's descriptor supplies the MAC
   * address.
   */
  private final Provider<Vehicle> vehicleProvider;

  /**
   * The shared connection manager handed into the returned provider, so connections for this
   * installation pass through the same manager the ApplicationModule factory supplies.
   */
  private final Provider<NgmmDeviceConnectionManager> connectionManagerProvider;

  private final Provider<RxBleClient> bleClientProvider;

  public InstallationModule_ProvideNgmmDeviceConnectionProviderFactory(
      InstallationModule module,
      Provider<Context> contextProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<RxBleClient> bleClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vehicleProvider = vehicleProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.bleClientProvider = bleClientProvider;
  }

  @Override
  public NgmmDeviceConnectionProvider get() {
    // All four providers are resolved in argument order before the module runs. A vehicle without
    // a descriptor would fail inside the module while reading the MAC address, before this null
    // check is reached.
    return Preconditions.checkNotNull(
        module.provideNgmmDeviceConnectionProvider(
            contextProvider.get(),
            vehicleProvider.get(),
            connectionManagerProvider.get(),
            bleClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstallationModule_ProvideNgmmDeviceConnectionProviderFactory create(
      InstallationModule module,
      Provider<Context> contextProvider,
      Provider<Vehicle> vehicleProvider,
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<RxBleClient> bleClientProvider) {
    // Only stores the providers. Nothing is resolved until get() is called.
    return new InstallationModule_ProvideNgmmDeviceConnectionProviderFactory(
        module, contextProvider, vehicleProvider, connectionManagerProvider, bleClientProvider);
  }

  public static NgmmDeviceConnectionProvider proxyProvideNgmmDeviceConnectionProvider(
      InstallationModule instance,
      Context context,
      Vehicle vehicle,
      NgmmDeviceConnectionManager connectionManager,
      RxBleClient bleClient) {
    // Same construction as get(), but the caller supplies already resolved objects, so no provider
    // lookups take place.
    return Preconditions.checkNotNull(
        instance.provideNgmmDeviceConnectionProvider(
            context, vehicle, connectionManager, bleClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
