/*
 * Dagger factory for the presenter: it holds providers for the two use cases and, on each get,
 * asks both for a value and passes them to the presenter's constructor, so every call returns a
 * new presenter; create is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import co.renrorio.directed.directlink.data.interactor.installation.ListPreviousInstallationsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.LoadPreviousInstallationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviousInstallationsPresenter_Factory implements Factory<PreviousInstallationsPresenter> {
    private final Provider<ListPreviousInstallationsUseCase> listPreviousInstallationsUseCaseProvider;
    private final Provider<LoadPreviousInstallationUseCase> loadPreviousInstallationUseCaseProvider;

    public PreviousInstallationsPresenter_Factory(Provider<ListPreviousInstallationsUseCase> listPreviousInstallationsUseCaseProvider, Provider<LoadPreviousInstallationUseCase> loadPreviousInstallationUseCaseProvider) {
        this.listPreviousInstallationsUseCaseProvider = listPreviousInstallationsUseCaseProvider;
        this.loadPreviousInstallationUseCaseProvider = loadPreviousInstallationUseCaseProvider;
    }

    @Override
    public PreviousInstallationsPresenter get() {
        // No instance is kept here; any sharing of presenters has to come from whoever wraps or
        // calls this factory.
        PreviousInstallationsPresenter instance = new PreviousInstallationsPresenter(listPreviousInstallationsUseCaseProvider.get(), loadPreviousInstallationUseCaseProvider.get());
        return instance;
    }

    public static PreviousInstallationsPresenter_Factory create(Provider<ListPreviousInstallationsUseCase> listPreviousInstallationsUseCaseProvider, Provider<LoadPreviousInstallationUseCase> loadPreviousInstallationUseCaseProvider) {
        return new PreviousInstallationsPresenter_Factory(listPreviousInstallationsUseCaseProvider, loadPreviousInstallationUseCaseProvider);
    }
}
