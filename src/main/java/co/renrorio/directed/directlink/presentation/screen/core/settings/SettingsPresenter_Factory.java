/*
 * Dagger factory for SettingsPresenter. It keeps one provider for each of the three use cases, and
 * every get() asks each provider for a value and builds a new presenter from them. Because get()
 * always constructs a new instance, any sharing of one presenter per activity has to come from how
 * a component wraps this factory. The static create method is the entry point for obtaining a
 * factory from the three providers.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLogoutUseCase;
import co.renrorio.directed.directlink.data.interactor.core.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<PerformLogoutUseCase> logoutUseCaseProvider;

  public SettingsPresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<PerformLogoutUseCase> logoutUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Arguments follow the SettingsPresenter constructor order: get-user use case, update use
    // case, then logout use case.
    return new SettingsPresenter(
        getLoggedInUserUseCaseProvider.get(),
        updateUserUseCaseProvider.get(),
        logoutUseCaseProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<PerformLogoutUseCase> logoutUseCaseProvider) {
    return new SettingsPresenter_Factory(
        getLoggedInUserUseCaseProvider, updateUserUseCaseProvider, logoutUseCaseProvider);
  }
}
