/*
 * Supplies DirectedApi to Dagger by pulling ten dependencies from their providers and passing them
 * to ApplicationModule.provideDirectedApi. The factory holds providers rather than values, so
 * nothing is built until get() runs, and each get() asks all ten again. The static proxy method
 * takes values that are already built, for callers that resolve dependencies themselves. create
 * mirrors the constructor. Both the get() and proxy paths apply the same null check to the result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.api.AppUpgradeApi;
import co.renrorio.directed.directlink.data.api.ChatUrlApi;
import co.renrorio.directed.directlink.data.api.DeviceApi;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.ExceptionApi;
import co.renrorio.directed.directlink.data.api.InstallationApi;
import co.renrorio.directed.directlink.data.api.Key2GoApi;
import co.renrorio.directed.directlink.data.api.NewsApi;
import co.renrorio.directed.directlink.data.api.VehicleApi;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDirectedApiFactory
    implements Factory<DirectedApi> {
  /**
   * The module whose provideDirectedApi does the actual construction.
   */
  private final ApplicationModule module;

  /**
   * One provider per parameter of provideDirectedApi, held in the same order as that method's
   * parameter list.
   */
  private final Provider<AppUpgradeApi> appUpgradeApiProvider;

  private final Provider<ExceptionApi> exceptionApiProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<InstallationApi> installationApiProvider;

  private final Provider<Key2GoApi> key2GoApiProvider;

  private final Provider<NewsApi> newsApiProvider;

  private final Provider<VehicleApi> vehicleApiProvider;

  /**
   * ApplicationModule declares no provider for either use case, so these two come from other
   * bindings in the component.
   */
  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

  private final Provider<ChatUrlApi> chatUrlApiProvider;

  public ApplicationModule_ProvideDirectedApiFactory(
      ApplicationModule module,
      Provider<AppUpgradeApi> appUpgradeApiProvider,
      Provider<ExceptionApi> exceptionApiProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<InstallationApi> installationApiProvider,
      Provider<Key2GoApi> key2GoApiProvider,
      Provider<NewsApi> newsApiProvider,
      Provider<VehicleApi> vehicleApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<PerformReLoginUseCase> performReLoginUseCaseProvider,
      Provider<ChatUrlApi> chatUrlApiProvider) {
    // Only stores the references; no provider is called yet.
    this.module = module;
    this.appUpgradeApiProvider = appUpgradeApiProvider;
    this.exceptionApiProvider = exceptionApiProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.installationApiProvider = installationApiProvider;
    this.key2GoApiProvider = key2GoApiProvider;
    this.newsApiProvider = newsApiProvider;
    this.vehicleApiProvider = vehicleApiProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.performReLoginUseCaseProvider = performReLoginUseCaseProvider;
    this.chatUrlApiProvider = chatUrlApiProvider;
  }

  @Override
  public DirectedApi get() {
    // Java evaluates the arguments left to right, so AppUpgradeApi is requested first and
    // ChatUrlApi last. If any provider throws, the call stops before provideDirectedApi runs. A
    // null result makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDirectedApi(
            appUpgradeApiProvider.get(),
            exceptionApiProvider.get(),
            deviceApiProvider.get(),
            installationApiProvider.get(),
            key2GoApiProvider.get(),
            newsApiProvider.get(),
            vehicleApiProvider.get(),
            getSessionUseCaseProvider.get(),
            performReLoginUseCaseProvider.get(),
            chatUrlApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideDirectedApiFactory create(
      ApplicationModule module,
      Provider<AppUpgradeApi> appUpgradeApiProvider,
      Provider<ExceptionApi> exceptionApiProvider,
      Provider<DeviceApi> deviceApiProvider,
      Provider<InstallationApi> installationApiProvider,
      Provider<Key2GoApi> key2GoApiProvider,
      Provider<NewsApi> newsApiProvider,
      Provider<VehicleApi> vehicleApiProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<PerformReLoginUseCase> performReLoginUseCaseProvider,
      Provider<ChatUrlApi> chatUrlApiProvider) {
    // Static counterpart of the constructor, taking the module and the ten providers in the same
    // order.
    return new ApplicationModule_ProvideDirectedApiFactory(
        module,
        appUpgradeApiProvider,
        exceptionApiProvider,
        deviceApiProvider,
        installationApiProvider,
        key2GoApiProvider,
        newsApiProvider,
        vehicleApiProvider,
        getSessionUseCaseProvider,
        performReLoginUseCaseProvider,
        chatUrlApiProvider);
  }

  public static DirectedApi proxyProvideDirectedApi(
      ApplicationModule instance,
      AppUpgradeApi appUpgradeApi,
      ExceptionApi exceptionApi,
      DeviceApi deviceApi,
      InstallationApi installationApi,
      Key2GoApi key2GoApi,
      NewsApi newsApi,
      VehicleApi vehicleApi,
      GetSessionUseCase getSessionUseCase,
      PerformReLoginUseCase performReLoginUseCase,
      ChatUrlApi chatUrlApi) {
    // Skips the providers, so the caller decides how and when each dependency is built; the values
    // go straight to the module, and the null check still applies.
    return Preconditions.checkNotNull(
        instance.provideDirectedApi(
            appUpgradeApi,
            exceptionApi,
            deviceApi,
            installationApi,
            key2GoApi,
            newsApi,
            vehicleApi,
            getSessionUseCase,
            performReLoginUseCase,
            chatUrlApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
