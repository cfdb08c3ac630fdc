/*
 * Supplies DeviceApi to Dagger by passing the Retrofit from its provider to
 * ApplicationModule.provideDeviceApi. The instance get() and the static proxy method share one
 * module call and one null check; create mirrors the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideDeviceApiFactory
    implements Factory<DeviceApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideDeviceApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    // The Retrofit provider is consulted on each call and nothing is stored; a null API triggers
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDeviceApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideDeviceApiFactory(module, retrofitProvider);
  }

  public static DeviceApi proxyProvideDeviceApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideDeviceApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
