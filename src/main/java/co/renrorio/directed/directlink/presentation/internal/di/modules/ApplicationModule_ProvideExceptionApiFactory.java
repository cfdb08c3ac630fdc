/*
 * Supplies ExceptionApi to Dagger by asking the Retrofit provider for its instance and passing it
 * to ApplicationModule.provideExceptionApi. The instance get() and the static proxy method run the
 * same module call and null check; create is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.ExceptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideExceptionApiFactory
    implements Factory<ExceptionApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideExceptionApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExceptionApi get() {
    // Calls the module on every invocation with no caching of its own; a null result makes
    // checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideExceptionApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideExceptionApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideExceptionApiFactory(module, retrofitProvider);
  }

  public static ExceptionApi proxyProvideExceptionApi(
      ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideExceptionApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
