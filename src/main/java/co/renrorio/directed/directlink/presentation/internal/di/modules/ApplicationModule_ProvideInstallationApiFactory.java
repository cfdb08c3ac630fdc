/*
 * Supplies InstallationApi to Dagger by taking a Retrofit from its provider and handing it to
 * ApplicationModule.provideInstallationApi. get() resolves Retrofit itself, while the static proxy
 * method takes one the caller already holds; create simply wraps the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.InstallationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideInstallationApiFactory
    implements Factory<InstallationApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideInstallationApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstallationApi get() {
    // Nothing is cached here, so each call reaches the module and the Retrofit provider again; a
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideInstallationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideInstallationApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideInstallationApiFactory(module, retrofitProvider);
  }

  public static InstallationApi proxyProvideInstallationApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideInstallationApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
