/*
 * Assigns VehicleFirmwaresFragment's presenter field from a Dagger Provider; the field is written
 * directly, so it cannot be private.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFirmwaresFragment_MembersInjector implements MembersInjector<VehicleFirmwaresFragment> {
  private final Provider<VehicleFirmwaresPresenter> mPresenterProvider;

  public VehicleFirmwaresFragment_MembersInjector(Provider<VehicleFirmwaresPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleFirmwaresFragment> create(Provider<VehicleFirmwaresPresenter> mPresenterProvider) {
      return new VehicleFirmwaresFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleFirmwaresFragment instance) {
	// Asks the provider on every call, so whether the fragment shares a presenter with other
	// injections depends on how the provider is scoped.
	injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VehicleFirmwaresFragment instance, VehicleFirmwaresPresenter mPresenter) {
	instance.mPresenter = mPresenter;
  }
}
