/*
 * Sets the fragment's presenter field from a Provider. injectMembers asks the provider for a value
 * on each call and hands it to the static setter. That setter also lets callers assign a presenter
 * directly. The field must stay non-private so this assignment from the same package compiles.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartStartActivationFragment_MembersInjector
    implements MembersInjector<SmartStartActivationFragment> {

  private final Provider<SmartStartActivationPresenter> mPresenterProvider;

  public SmartStartActivationFragment_MembersInjector(
      Provider<SmartStartActivationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmartStartActivationFragment> create(
      Provider<SmartStartActivationPresenter> mPresenterProvider) {
    return new SmartStartActivationFragment_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(SmartStartActivationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SmartStartActivationFragment instance,
      SmartStartActivationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
