/*
 * Supplies the NgmmDevice for the BLE debug screen by passing a Context and an RxBleClient to
 * BleDebugModule.provideNgmmDevice. That module method reads the MAC address from its vehicle's
 * NgmmDeviceDescriptor, asks the client for the BLE device at that address, and wraps it together
 * with the Context in a new NgmmDevice. The static proxy method does this with explicit arguments.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import co.renrorio.directardware.ngmm.NgmmDevice;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleDebugModule_ProvideNgmmDeviceFactory implements Factory<NgmmDevice> {
  private final BleDebugModule module;

  /**
   * Android Context handed through to the NgmmDevice constructor inside the module.
   */
  private final Provider<Context> contextProvider;

  /**
   * Client whose getBleDevice(mac) the module calls, so it must be the same client the rest of the
   * app uses for the device lookup to match.
   */
  private final Provider<RxBleClient> bleClientProvider;

  public BleDebugModule_ProvideNgmmDeviceFactory(
      BleDebugModule module,
      Provider<Context> contextProvider,
      Provider<RxBleClient> bleClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bleClientProvider = bleClientProvider;
  }

  @Override
  public NgmmDevice get() {
    // Arguments are evaluated left to right, Context before client. The module builds a new
    // NgmmDevice each time it runs, so reuse relies on outer scoping. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNgmmDevice(contextProvider.get(), bleClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BleDebugModule_ProvideNgmmDeviceFactory create(
      BleDebugModule module,
      Provider<Context> contextProvider,
      Provider<RxBleClient> bleClientProvider) {
    return new BleDebugModule_ProvideNgmmDeviceFactory(
        module, contextProvider, bleClientProvider);
  }

  public static NgmmDevice proxyProvideNgmmDevice(
      BleDebugModule instance, Context context, RxBleClient bleClient) {
    return Preconditions.checkNotNull(
        instance.provideNgmmDevice(context, bleClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
