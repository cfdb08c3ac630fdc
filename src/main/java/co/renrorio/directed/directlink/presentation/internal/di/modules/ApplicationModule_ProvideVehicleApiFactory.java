/*
 * Creates the VehicleApi by fetching a Retrofit instance from its provider and passing it to
 * ApplicationModule.provideVehicleApi. The chain runs from OkHttpClient through the Retrofit
 * factory to this API binding. The static proxy method skips the provider and takes a Retrofit
 * directly.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.VehicleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideVehicleApiFactory implements Factory<VehicleApi> {
  private final ApplicationModule module;

  /**
   * Resolved per get(), so the Retrofit factory, and through it the OkHttpClient provider, runs
   * whenever this binding is requested unless an outer scope caches it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideVehicleApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehicleApi get() {
    // A null API from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVehicleApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideVehicleApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideVehicleApiFactory(module, retrofitProvider);
  }

  public static VehicleApi proxyProvideVehicleApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideVehicleApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
