/*
 * Sets VehicleScanningFragment's presenter field for Dagger, taking the value from a Provider
 * supplied at construction.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleScanningFragment_MembersInjector implements MembersInjector<VehicleScanningFragment> {
  private final Provider<VehicleScanningPresenter> mPresenterProvider;

  public VehicleScanningFragment_MembersInjector(Provider<VehicleScanningPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleScanningFragment> create(Provider<VehicleScanningPresenter> mPresenterProvider) {
    return new VehicleScanningFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleScanningFragment instance) {
    // Each injection calls the provider's get, and whether that yields a shared presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VehicleScanningFragment instance,
      VehicleScanningPresenter mPresenter) {
    // This is a direct field write, so mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
