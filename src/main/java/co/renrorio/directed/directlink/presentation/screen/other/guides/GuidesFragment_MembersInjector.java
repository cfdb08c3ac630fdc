/*
 * Sets the presenter field of a GuidesFragment from a provider; the direct assignment compiles
 * only while that field is non-private and in this package.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidesFragment_MembersInjector implements MembersInjector<GuidesFragment> {
  private final Provider<GuidesPresenter> mPresenterProvider;

  public GuidesFragment_MembersInjector(Provider<GuidesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuidesFragment> create(Provider<GuidesPresenter> mPresenterProvider) {
    return new GuidesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuidesFragment instance) {
    // A presenter is requested from the provider on each call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GuidesFragment instance, GuidesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
