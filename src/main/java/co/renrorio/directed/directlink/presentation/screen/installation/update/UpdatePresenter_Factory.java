/*
 * Creates UpdatePresenter instances for dependency injection. It holds providers for both use
 * cases, and each get() call pulls one of each and passes them to the presenter's constructor. The
 * static create method only wraps the two providers and builds nothing eagerly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresenter_Factory implements Factory<UpdatePresenter> {
  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  public UpdatePresenter_Factory(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {  
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public UpdatePresenter get() {  
    // Every call builds a new presenter; whether a single one is reused for the activity is
    // decided by whatever wraps this factory.
    return new UpdatePresenter(getLoggedInUserUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }

  /**
   * Stores the providers without calling them, so no use case is created until get() runs.
   */
  public static UpdatePresenter_Factory create(
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {  
    return new UpdatePresenter_Factory(getLoggedInUserUseCaseProvider, updateUserUseCaseProvider);
  }
}
