package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideHttpClient(module);
  }

  public static ApplicationModule_ProvideHttpClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient proxyProvideHttpClient(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
