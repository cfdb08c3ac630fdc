/*
 * Fills VehicleVinScannerFragment's mPresenter field. injectMembers gets a presenter from the
 * provider on each call and assigns it through injectMPresenter, which can also be called directly
 * with an existing presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleVinScannerFragment_MembersInjector implements MembersInjector<VehicleVinScannerFragment> {
  private final Provider<VehicleVinScannerPresenter> mPresenterProvider;

  public VehicleVinScannerFragment_MembersInjector(Provider<VehicleVinScannerPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleVinScannerFragment> create(Provider<VehicleVinScannerPresenter> mPresenterProvider) {
    return new VehicleVinScannerFragment_MembersInjector(mPresenterProvider); 
  }

  @Override
  public void injectMembers(VehicleVinScannerFragment instance) {  
    // Calls the provider once per injection. Because the presenter is scoped per activity, a
    // scoped provider hands back that component's single instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VehicleVinScannerFragment instance, VehicleVinScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
