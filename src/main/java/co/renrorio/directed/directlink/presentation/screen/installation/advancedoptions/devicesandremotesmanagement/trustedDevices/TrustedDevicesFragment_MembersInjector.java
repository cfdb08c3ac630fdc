/*
 * Fills the one @Inject field of TrustedDevicesFragment. injectMembers asks the provider for a
 * presenter on every call and writes it straight into mPresenter. This direct write is why that
 * field cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrustedDevicesFragment_MembersInjector implements
    MembersInjector<TrustedDevicesFragment> {
  private final Provider<TrustedDevicesPresenter> mPresenterProvider;

  public TrustedDevicesFragment_MembersInjector(
      Provider<TrustedDevicesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrustedDevicesFragment> create(
      Provider<TrustedDevicesPresenter> mPresenterProvider) {
    return new TrustedDevicesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrustedDevicesFragment instance) {
    // One get() per injection; whether that returns a new presenter or a shared one depends on the
    // provider supplied.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TrustedDevicesFragment instance,
      TrustedDevicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
