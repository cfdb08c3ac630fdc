/*
 * Fills the fragment's mPresenter field from a presenter provider. injectMembers asks the provider
 * for an instance and assigns it through injectMPresenter, which writes the package-private field
 * directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemoteBrandsFragment_MembersInjector implements MembersInjector<InstallationRemoteBrandsFragment> {

    private final Provider<InstallationRemoteBrandsPresenter> mPresenterProvider;

    public InstallationRemoteBrandsFragment_MembersInjector(Provider<InstallationRemoteBrandsPresenter> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<InstallationRemoteBrandsFragment> create(Provider<InstallationRemoteBrandsPresenter> presenterProvider) {
        return new InstallationRemoteBrandsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(InstallationRemoteBrandsFragment instance) {
        // A new get call is made on every injection, so whether fragments share a presenter
        // depends on the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(InstallationRemoteBrandsFragment instance, InstallationRemoteBrandsPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
