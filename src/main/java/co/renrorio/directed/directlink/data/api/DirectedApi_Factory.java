/*
 * Builds DirectedApi instances for Dagger from ten injected providers: seven Retrofit API
 * interfaces, the session and re-login use cases, and the chat URL API. The static create() stores
 * the providers, and each get() pulls one value from every provider and passes them to the
 * DirectedApi constructor. DirectedApi then wraps each API in its own ApiCalls class, all sharing
 * the same two use cases.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() can be called many times. Each call produces a separate
 * DirectedApi and a fresh set of eight wrapper objects.
 */
public final class DirectedApi_Factory implements Factory<DirectedApi> {
  private final Provider<AppUpgradeApi> appUpgradeApiProvider;

  private final Provider<ExceptionApi> exceptionApiProvider;

  private final Provider<DeviceApi> deviceApiProvider;

  private final Provider<InstallationApi> installationApiProvider;

  private final Provider<Key2GoApi> key2GoApiProvider;

  private final Provider<NewsApi> newsApiProvider;

  private final Provider<VehicleApi> vehicleApiProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<PerformReLoginUseCase> performReLoginUseCaseProvider;

  private final Provider<ChatUrlApi> chatUrlApiProvider;

  /**
   * Only stores the providers. No provider is invoked until get() runs, so dependencies are
   * resolved lazily per instance.
   */
  public DirectedApi_Factory(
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
    // The argument order must match the DirectedApi constructor exactly, with the exception API
    // second after app upgrade. Swapping two providers of different interface types would not
    // compile, but the order itself still has to follow that constructor.
    return new DirectedApi(appUpgradeApiProvider.get(), exceptionApiProvider.get(), deviceApiProvider.get(), installationApiProvider.get(), key2GoApiProvider.get(), newsApiProvider.get(), vehicleApiProvider.get(), getSessionUseCaseProvider.get(), performReLoginUseCaseProvider.get(), chatUrlApiProvider.get());
  }

  /**
   * Static entry point for building the factory. It just forwards the ten providers to the
   * constructor in the same order.
   */
  public static DirectedApi_Factory create(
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
    return new DirectedApi_Factory(appUpgradeApiProvider, exceptionApiProvider, deviceApiProvider, installationApiProvider, key2GoApiProvider, newsApiProvider, vehicleApiProvider, getSessionUseCaseProvider, performReLoginUseCaseProvider, chatUrlApiProvider);
  }
}
