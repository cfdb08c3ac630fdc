/*
 * Supplies AppUpgradeApi to Dagger by asking the Retrofit provider for its instance and passing it
 * to ApplicationModule.provideAppUpgradeApi. The instance get() and the static proxy method run
 * the same module call and null check; create is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.AppUpgradeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideAppUpgradeApiFactory implements Factory<AppUpgradeApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideAppUpgradeApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppUpgradeApi get() {
    // Calls the module on every invocation with no caching of its own; a null result makes
    // checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAppUpgradeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppUpgradeApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideAppUpgradeApiFactory(module, retrofitProvider);
  }

  public static AppUpgradeApi proxyProvideAppUpgradeApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAppUpgradeApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
