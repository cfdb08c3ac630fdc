/*
 * Dagger members injector for the fragment. It holds a provider of the presenter, and on each
 * injectMembers call it asks that provider for a presenter and writes the result into the
 * fragment's package-visible field. The static injectMPresenter sets that field directly from a
 * presenter the caller already has.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationAdvancedOptionsFragment_MembersInjector
    implements MembersInjector<InstallationAdvancedOptionsFragment> {
  private final Provider<InstallationAdvancedOptionsPresenter> mPresenterProvider;

  public InstallationAdvancedOptionsFragment_MembersInjector(
      Provider<InstallationAdvancedOptionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationAdvancedOptionsFragment> create(
      Provider<InstallationAdvancedOptionsPresenter> mPresenterProvider) {
    return new InstallationAdvancedOptionsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationAdvancedOptionsFragment instance) {
    // Each call makes one get() on the provider; whether that returns a new presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationAdvancedOptionsFragment instance,
      InstallationAdvancedOptionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
