/*
 * Creates SmartStartActivationPresenter instances for the dependency graph from a Provider of the
 * use case. get() never caches: each call asks the provider for a use case and constructs a new
 * presenter. The static newSmartStartActivationPresenter builds one from a use case the caller
 * already has.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartActivationPresenter_Factory
    implements Factory<SmartStartActivationPresenter> {

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public SmartStartActivationPresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override public SmartStartActivationPresenter get() {
    // Any reuse of a single presenter has to come from scoping outside this class.
    return new SmartStartActivationPresenter(getLoggedInUserUseCaseProvider.get());
  }

  public static SmartStartActivationPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    return new SmartStartActivationPresenter_Factory(getLoggedInUserUseCaseProvider);
  }

  public static SmartStartActivationPresenter newSmartStartActivationPresenter(
      GetLoggedInUserUseCase getLoggedInUserUseCase) {
    return new SmartStartActivationPresenter(getLoggedInUserUseCase);
  }
}
