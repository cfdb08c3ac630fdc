/*
 * Builds SplashPresenter for Dagger by taking a GetLoggedInUserUseCase from its provider and
 * passing it to the injectable constructor. create only wraps a provider into a factory; each get
 * call asks the provider again and constructs a new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public SplashPresenter_Factory(Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(getLoggedInUserUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    return new SplashPresenter_Factory(getLoggedInUserUseCaseProvider);
  }
}
