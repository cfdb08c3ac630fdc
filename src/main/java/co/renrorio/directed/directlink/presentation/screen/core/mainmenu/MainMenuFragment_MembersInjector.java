/*
 * Injects MainMenuFragment's presenter field. injectMembers pulls one presenter from the provider
 * per call and assigns it through the static setter, which needs the field to be package-visible.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuFragment_MembersInjector
        implements MembersInjector<MainMenuFragment> {
    private final Provider<MainMenuPresenter> mPresenterProvider;

    public MainMenuFragment_MembersInjector(Provider<MainMenuPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainMenuFragment> create(
            Provider<MainMenuPresenter> mPresenterProvider) {
        return new MainMenuFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MainMenuFragment instance) {
        // Calls the provider's get() again on each injection. Whether that returns the same
        // presenter depends on how the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MainMenuFragment instance, MainMenuPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
