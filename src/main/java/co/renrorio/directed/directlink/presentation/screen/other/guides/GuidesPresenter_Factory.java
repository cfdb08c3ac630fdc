/*
 * Builds GuidesPresenter instances for injection, taking the use case from its provider. Nothing
 * is cached here, so each get() constructs a new presenter and requests the use case again.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidesPresenter_Factory implements Factory<GuidesPresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public GuidesPresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override
  public GuidesPresenter get() {
    return new GuidesPresenter(getLoggedInUserUseCaseProvider.get());
  }

  public static GuidesPresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    return new GuidesPresenter_Factory(getLoggedInUserUseCaseProvider);
  }
}
