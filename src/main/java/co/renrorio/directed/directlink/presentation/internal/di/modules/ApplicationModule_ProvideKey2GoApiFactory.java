/*
 * Supplies Key2GoApi to Dagger by passing the Retrofit from its provider to
 * ApplicationModule.provideKey2GoApi. The instance get() and the static proxy method share one
 * module call and one null check; create mirrors the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.Key2GoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideKey2GoApiFactory
    implements Factory<Key2GoApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideKey2GoApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Key2GoApi get() {
    // The Retrofit provider is consulted on each call and nothing is stored; a null API triggers
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideKey2GoApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideKey2GoApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideKey2GoApiFactory(module, retrofitProvider);
  }

  public static Key2GoApi proxyProvideKey2GoApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideKey2GoApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
