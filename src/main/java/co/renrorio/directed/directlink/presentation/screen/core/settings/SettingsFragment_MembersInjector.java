/*
 * Dagger members injector that sets the package-private mPresenter field of a SettingsFragment.
 * injectMembers asks the provider for a value on every call and passes it to the static
 * injectMPresenter, which can also be called directly with a presenter in hand.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> mPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> mPresenterProvider) {
    return new SettingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Whether this returns a shared presenter or a new one depends on the scope behind the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SettingsFragment instance, SettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
