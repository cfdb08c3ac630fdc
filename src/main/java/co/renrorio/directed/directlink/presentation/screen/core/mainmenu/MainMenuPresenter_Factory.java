/*
 * Creates MainMenuPresenter instances for the dependency graph. Each get() asks both providers for
 * a use case and passes the two to the constructor in its parameter order. The static create only
 * wraps the two providers, and nothing is cached here.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import co.renrorio.directed.directlink.data.interactor.app.version.GetAppUpgradeUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainMenuPresenter_Factory implements Factory<MainMenuPresenter> {
    private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;
    private final Provider<GetAppUpgradeUseCase> getAppUpgradeUseCaseProvider;

    public MainMenuPresenter_Factory(
            Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
            Provider<GetAppUpgradeUseCase> getAppUpgradeUseCaseProvider) {
        this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
        this.getAppUpgradeUseCaseProvider = getAppUpgradeUseCaseProvider;
    }

    @Override
    public MainMenuPresenter get() {
        // Returns a new presenter on each call, so any sharing has to come from scoping outside
        // this class.
        return new MainMenuPresenter(
                getLoggedInUserUseCaseProvider.get(), getAppUpgradeUseCaseProvider.get());
    }

    public static MainMenuPresenter_Factory create(
            Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider,
            Provider<GetAppUpgradeUseCase> getAppUpgradeUseCaseProvider) {
        return new MainMenuPresenter_Factory(
                getLoggedInUserUseCaseProvider, getAppUpgradeUseCaseProvider);
    }
}
