/*
 * Supplies NewsApi to Dagger by handing the Retrofit from its provider to
 * ApplicationModule.provideNewsApi. The instance get() and the static proxy method run the same
 * module call and null check; create mirrors the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideNewsApiFactory
    implements Factory<NewsApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideNewsApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApi get() {
    // Every call reaches the module again with a Retrofit fresh from the provider; a null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNewsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideNewsApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideNewsApiFactory(module, retrofitProvider);
  }

  public static NewsApi proxyProvideNewsApi(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNewsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
