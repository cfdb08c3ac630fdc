/*
 * Fills the convenience fragment's injected presenter field. It is constructed with a presenter
 * provider, and each injectMembers call asks that provider for a presenter and assigns it directly
 * to the package-visible mPresenter field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationConvenienceConfigurationFeatureFragment_MembersInjector
    implements MembersInjector<InstallationConvenienceConfigurationFeatureFragment> {
  private final Provider<InstallationConvenienceConfigurationFeaturePresenter> mPresenterProvider;

  public InstallationConvenienceConfigurationFeatureFragment_MembersInjector(
      Provider<InstallationConvenienceConfigurationFeaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationConvenienceConfigurationFeatureFragment> create(
      Provider<InstallationConvenienceConfigurationFeaturePresenter> mPresenterProvider) {
    return new InstallationConvenienceConfigurationFeatureFragment_MembersInjector(
        mPresenterProvider);
  }

  @Override
  public void injectMembers(
      InstallationConvenienceConfigurationFeatureFragment instance) {
    // Calls get() once per injection; whether this returns a fresh or a shared presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      InstallationConvenienceConfigurationFeatureFragment instance,
      InstallationConvenienceConfigurationFeaturePresenter mPresenter) {
    // A direct field write, which is why mPresenter in the fragment cannot be private.
    instance.mPresenter = mPresenter;
  }
}
