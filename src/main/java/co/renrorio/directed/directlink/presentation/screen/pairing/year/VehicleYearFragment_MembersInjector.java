/*
 * Fills VehicleYearFragment.mPresenter: injectMembers fetches one presenter from the provider per
 * call and passes it to the static injectMPresenter, which assigns the field.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleYearFragment_MembersInjector
    implements MembersInjector<VehicleYearFragment> {
  private final Provider<VehicleYearPresenter> mPresenterProvider;

  public VehicleYearFragment_MembersInjector(Provider<VehicleYearPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleYearFragment> create(
      Provider<VehicleYearPresenter> mPresenterProvider) {
    return new VehicleYearFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleYearFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      VehicleYearFragment instance, VehicleYearPresenter mPresenter) {
    // Works as a direct write because mPresenter is package-private in the same package, and
    // replaces any presenter already set.
    instance.mPresenter = mPresenter;
  }
}
