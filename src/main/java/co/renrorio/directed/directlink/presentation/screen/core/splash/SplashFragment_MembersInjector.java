/*
 * Writes a SplashPresenter into SplashFragment's package-visible mPresenter field. injectMembers
 * takes one presenter from the provider per call, while the static injectMPresenter assigns a
 * given presenter without any provider.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashFragment_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> mPresenterProvider) {
    return new SplashFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashFragment instance, SplashPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
