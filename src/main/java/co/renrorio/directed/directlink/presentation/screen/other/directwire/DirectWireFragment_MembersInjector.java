/*
 * Assigns DirectWireFragment's injected presenter. injectMembers asks the provider for a
 * DirectWirePresenter and stores it in the package-visible mPresenter field. The static
 * injectMPresenter lets a component set a presenter it already holds directly.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectWireFragment_MembersInjector implements MembersInjector<DirectWireFragment> {
  private final Provider<DirectWirePresenter> mPresenterProvider;

  public DirectWireFragment_MembersInjector(Provider<DirectWirePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DirectWireFragment> create(Provider<DirectWirePresenter> mPresenterProvider) {
    return new DirectWireFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DirectWireFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DirectWireFragment instance, DirectWirePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
