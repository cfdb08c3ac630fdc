/*
 * Produces the RxBleClient by giving an Android Context from its provider to
 * ApplicationModule.provideRxBleClient. get() fetches the Context per call, and the static proxy
 * method takes the module and Context as plain arguments.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.content.Context;

import com.polidea.rxandroidble.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRxBleClientFactory implements Factory<RxBleClient> {
  private final ApplicationModule module;

  /**
   * Supplies the Context only at get() time. The same RxBleClient type is later consumed by the
   * scanner, BLE debug and installation factories.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRxBleClientFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxBleClient get() {
    // Every call asks the module afresh. Reuse of one client depends on how this factory is
    // wrapped, not on this code. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxBleClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRxBleClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRxBleClientFactory(module, contextProvider);
  }

  public static RxBleClient proxyProvideRxBleClient(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideRxBleClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
