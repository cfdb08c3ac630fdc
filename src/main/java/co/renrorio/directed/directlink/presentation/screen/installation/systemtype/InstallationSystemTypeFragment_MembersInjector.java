/*
 * Dagger members injector for the fragment. Each injection pulls one presenter from the provider
 * and assigns it straight to the package-visible mPresenter field. That field access is why the
 * injector lives in the same package.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSystemTypeFragment_MembersInjector implements MembersInjector<InstallationSystemTypeFragment> {
  private final Provider<InstallationSystemTypePresenter> mPresenterProvider;

  public InstallationSystemTypeFragment_MembersInjector(Provider<InstallationSystemTypePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSystemTypeFragment> create(Provider<InstallationSystemTypePresenter> mPresenterProvider) {  
      return new InstallationSystemTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSystemTypeFragment instance) {  
    // The provider is queried on every injection, so whether the fragment shares a presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationSystemTypeFragment instance, InstallationSystemTypePresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
