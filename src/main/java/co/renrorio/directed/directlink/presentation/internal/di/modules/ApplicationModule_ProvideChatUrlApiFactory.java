/*
 * Supplies ChatUrlApi to Dagger by taking a Retrofit from its provider and handing it to
 * ApplicationModule.provideChatUrlApi. get() resolves Retrofit itself, while the static proxy
 * method takes one the caller already holds; create simply wraps the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.ChatUrlApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideChatUrlApiFactory
    implements Factory<ChatUrlApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideChatUrlApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatUrlApi get() {
    // Nothing is cached here, so each call reaches the module again; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideChatUrlApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideChatUrlApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideChatUrlApiFactory(module, retrofitProvider);
  }

  public static ChatUrlApi proxyProvideChatUrlApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideChatUrlApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
