/*
 * Supplies LoginApi to Dagger by passing the Retrofit from its provider to
 * ApplicationModule.provideLoginApi. get() resolves Retrofit itself, while the static proxy method
 * takes one the caller already has; create is shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideLoginApiFactory
    implements Factory<LoginApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideLoginApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    // No caching happens in this class, so each call invokes the module anew; a null result raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideLoginApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  public static LoginApi proxyProvideLoginApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideLoginApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
