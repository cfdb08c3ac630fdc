/*
 * Injects a WriteInstallationFragment by writing a presenter straight into its package-private
 * mPresenter field. injectMembers asks the provider for a presenter on every call, and
 * injectMPresenter lets a caller assign one that it already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteInstallationFragment_MembersInjector implements MembersInjector<WriteInstallationFragment> {
  private final Provider<WriteInstallationPresenter> mPresenterProvider;

  public WriteInstallationFragment_MembersInjector(Provider<WriteInstallationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WriteInstallationFragment> create(Provider<WriteInstallationPresenter> mPresenterProvider) {
    return new WriteInstallationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WriteInstallationFragment instance) {
    // The provider is consulted at injection time, not when this injector is built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WriteInstallationFragment instance, WriteInstallationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
