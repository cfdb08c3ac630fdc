/*
 * Sets the fragment's mPresenter field. Every injectMembers call fetches a presenter from the
 * provider. The static injectMPresenter assigns an already obtained presenter without going
 * through a provider.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSelectionFragment_MembersInjector implements MembersInjector<VehicleSelectionFragment> {
  private final Provider<VehicleSelectionPresenter> mPresenterProvider;

  public VehicleSelectionFragment_MembersInjector(
      Provider<VehicleSelectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleSelectionFragment> create(
      Provider<VehicleSelectionPresenter> mPresenterProvider) {
    return new VehicleSelectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleSelectionFragment instance) {
    // Whether this returns a shared or a fresh presenter depends on the provider passed in at
    // construction.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VehicleSelectionFragment instance, VehicleSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
