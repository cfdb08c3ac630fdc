package co.renrorio.directed.directlink.presentation.screen.core.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns LoginFragment.mPresenter directly, so that field must stay non-private.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Takes a presenter from the provider on every injection. The provider decides whether it is a
    // new one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginFragment instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
