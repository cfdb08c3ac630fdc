/*
 * Builds LoginPresenter instances for dependency injection by pulling both use cases from their
 * providers.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import co.renrorio.directed.directlink.data.interactor.core.PerformForgotPassUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<PerformLoginUseCase> performLoginUseCaseProvider;
  private final Provider<PerformForgotPassUseCase> mPerformForgotPassUseCaseProvider;

  public LoginPresenter_Factory(Provider<PerformLoginUseCase> performLoginUseCaseProvider, Provider<PerformForgotPassUseCase> mPerformForgotPassUseCaseProvider) {
    this.performLoginUseCaseProvider = performLoginUseCaseProvider;
    this.mPerformForgotPassUseCaseProvider = mPerformForgotPassUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call creates a new presenter and asks both providers again, so whether use cases are
    // shared depends on how those providers are scoped.
    return new LoginPresenter(performLoginUseCaseProvider.get(), mPerformForgotPassUseCaseProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get is
   * called.
   */
  public static LoginPresenter_Factory create(Provider<PerformLoginUseCase> performLoginUseCaseProvider, Provider<PerformForgotPassUseCase> mPerformForgotPassUseCaseProvider) {
    return new LoginPresenter_Factory(performLoginUseCaseProvider, mPerformForgotPassUseCaseProvider);
  }
}
