/*
 * Dagger member injector for the fragment. On each call, injectMembers takes one presenter from
 * the provider and assigns it to the fragment's mPresenter field. The static injectMPresenter does
 * the same assignment with a presenter the caller supplies.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationRemotesFragment_MembersInjector
    implements MembersInjector<InstallationRemotesFragment> {
  private final Provider<InstallationRemotesPresenter> mPresenterProvider;

  public InstallationRemotesFragment_MembersInjector(
      Provider<InstallationRemotesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationRemotesFragment> create(
      Provider<InstallationRemotesPresenter> mPresenterProvider) {
    return new InstallationRemotesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationRemotesFragment instance) {
    // Calls get on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationRemotesFragment instance,
      InstallationRemotesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
