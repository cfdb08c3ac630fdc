/*
 * Assigns a presenter from the held provider to InstallationDefaultSelectorFragment.mPresenter
 * each time injectMembers runs.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationDefaultSelectorFragment_MembersInjector
    implements MembersInjector<InstallationDefaultSelectorFragment> {
  private final Provider<InstallationDefaultSelectorPresenter> mPresenterProvider;

  public InstallationDefaultSelectorFragment_MembersInjector(
      Provider<InstallationDefaultSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationDefaultSelectorFragment> create(
      Provider<InstallationDefaultSelectorPresenter> mPresenterProvider) {
    return new InstallationDefaultSelectorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationDefaultSelectorFragment instance) {
    // Asks the provider on every call, so whether two fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationDefaultSelectorFragment instance,
      InstallationDefaultSelectorPresenter mPresenter) {
    // A plain field write, so mPresenter must stay non-private in the fragment.
    instance.mPresenter = mPresenter;
  }
}
