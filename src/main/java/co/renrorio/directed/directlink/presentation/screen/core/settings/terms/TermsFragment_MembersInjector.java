/*
 * Assigns TermsFragment's mPresenter. injectMembers fetches one presenter from the provider on
 * each call, while injectMPresenter assigns a presenter the caller already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<TermsPresenter> mPresenterProvider;

  public TermsFragment_MembersInjector(Provider<TermsPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TermsFragment> create(Provider<TermsPresenter> mPresenterProvider) {  
      return new TermsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {  
    // Whether two fragments get the same presenter is decided by the provider's scope, not here.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TermsFragment instance, TermsPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
