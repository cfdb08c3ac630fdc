/*
 * Sets the fragment's presenter field from a Dagger provider. injectMembers takes a presenter from
 * the provider on each call and assigns it through injectMPresenter. That method writes the
 * package-visible field directly, so this class has to live in the fragment's package.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationOtherFeaturesSelectorFragment_MembersInjector implements MembersInjector<InstallationOtherFeaturesSelectorFragment> {
  private final Provider<InstallationOtherFeaturesSelectorPresenter> mPresenterProvider;

  public InstallationOtherFeaturesSelectorFragment_MembersInjector(Provider<InstallationOtherFeaturesSelectorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationOtherFeaturesSelectorFragment> create(Provider<InstallationOtherFeaturesSelectorPresenter> mPresenterProvider) {
    return new InstallationOtherFeaturesSelectorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationOtherFeaturesSelectorFragment instance) {
    // Injecting again replaces whatever presenter the fragment held before.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationOtherFeaturesSelectorFragment instance, InstallationOtherFeaturesSelectorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
