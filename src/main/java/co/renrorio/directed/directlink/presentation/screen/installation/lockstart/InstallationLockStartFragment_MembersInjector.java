/*
 * Dagger injector that sets the fragment's presenter field. Each injectMembers call takes one
 * presenter from the provider and assigns it directly to the package-private field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationLockStartFragment_MembersInjector implements MembersInjector<InstallationLockStartFragment> {
  private final Provider<InstallationLockStartPresenter> mPresenterProvider;

  public InstallationLockStartFragment_MembersInjector(Provider<InstallationLockStartPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationLockStartFragment> create(Provider<InstallationLockStartPresenter> mPresenterProvider) {  
      return new InstallationLockStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationLockStartFragment instance) {  
    // The provider's scope decides whether repeated injections share a single presenter or create
    // new ones.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The direct field write is why mPresenter in the fragment cannot be private.
   */
  public static void injectMPresenter(InstallationLockStartFragment instance, InstallationLockStartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
