/*
 * Builds the Retrofit binding by fetching an OkHttpClient from its provider and passing it to
 * ApplicationModule.provideRetrofit. The static proxy method performs the same call with a client
 * the caller already holds.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so whatever scoping the OkHttpClient binding has decides whether
   * Retrofit instances share one client.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public ApplicationModule_ProvideRetrofitFactory(
      ApplicationModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the module runs. A null Retrofit from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitFactory create(
      ApplicationModule module, Provider<OkHttpClient> httpClientProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(module, httpClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApplicationModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
