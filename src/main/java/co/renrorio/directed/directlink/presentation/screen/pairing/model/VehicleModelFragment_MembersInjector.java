/*
 * Sets VehicleModelFragment.mPresenter from a presenter provider. injectMembers fetches one
 * presenter per call and assigns it through the static injectMPresenter, which can also be called
 * directly with a ready presenter. create only wraps the provider.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleModelFragment_MembersInjector
    implements MembersInjector<VehicleModelFragment> {
  private final Provider<VehicleModelPresenter> mPresenterProvider;

  public VehicleModelFragment_MembersInjector(
      Provider<VehicleModelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleModelFragment> create(
      Provider<VehicleModelPresenter> mPresenterProvider) {
    return new VehicleModelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleModelFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VehicleModelFragment instance, VehicleModelPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
