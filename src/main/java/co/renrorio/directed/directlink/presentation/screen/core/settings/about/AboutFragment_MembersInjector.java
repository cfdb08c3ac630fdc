/*
 * Sets AboutFragment's package-visible mPresenter field. injectMembers pulls one presenter from
 * the provider on each call, while injectMPresenter assigns a presenter the caller already has.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> mPresenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> mPresenterProvider) {  
      return new AboutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {  
    // Whether fragments share a presenter depends on the provider's scope, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AboutFragment instance, AboutPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
