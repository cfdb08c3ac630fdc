/*
 * Supplies an NgmmDeviceScanner by passing an RxBleClient from its provider to
 * ApplicationModule.providesNgmmDeviceScanner. The module method is spelled "provides", unlike the
 * other module methods, and both get() and the static proxy call it by that name.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesNgmmDeviceScannerFactory
    implements Factory<NgmmDeviceScanner> {
  private final ApplicationModule module;

  /**
   * Gives the scanner its BLE client. It is fetched inside get(), so the client binding is
   * resolved only when a scanner is requested.
   */
  private final Provider<RxBleClient> clientProvider;

  public ApplicationModule_ProvidesNgmmDeviceScannerFactory(
      ApplicationModule module, Provider<RxBleClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public NgmmDeviceScanner get() {
    // The client is obtained first and then handed to the module. A null scanner raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesNgmmDeviceScanner(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesNgmmDeviceScannerFactory create(
      ApplicationModule module, Provider<RxBleClient> clientProvider) {
    return new ApplicationModule_ProvidesNgmmDeviceScannerFactory(module, clientProvider);
  }

  public static NgmmDeviceScanner proxyProvidesNgmmDeviceScanner(
      ApplicationModule instance, RxBleClient client) {
    return Preconditions.checkNotNull(
        instance.providesNgmmDeviceScanner(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
