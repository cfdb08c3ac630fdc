/*
 * Fills the two injected fields of InstallationMainMenuFragment from providers. injectMembers gets
 * one presenter and one vehicle per call and assigns them directly to the package-visible fields.
 * The static inject methods let a caller set either field on its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class InstallationMainMenuFragment_MembersInjector implements MembersInjector<InstallationMainMenuFragment> {
  private final Provider<InstallationMainMenuPresenter> mPresenterProvider;

  private final Provider<Vehicle> mInstallationVehicleProvider;

  public InstallationMainMenuFragment_MembersInjector(Provider<InstallationMainMenuPresenter> mPresenterProvider,
      Provider<Vehicle> mInstallationVehicleProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mInstallationVehicleProvider = mInstallationVehicleProvider;
  }

  public static MembersInjector<InstallationMainMenuFragment> create(
      Provider<InstallationMainMenuPresenter> mPresenterProvider, Provider<Vehicle> mInstallationVehicleProvider) {
    return new InstallationMainMenuFragment_MembersInjector(mPresenterProvider, mInstallationVehicleProvider);
  }

  @Override
  public void injectMembers(InstallationMainMenuFragment instance) {
    // Each call asks the providers again, so whether two fragments share an instance depends on
    // how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstallationVehicle(instance, mInstallationVehicleProvider.get());
  }

  public static void injectMPresenter(InstallationMainMenuFragment instance,
      InstallationMainMenuPresenter mPresenter) {
    // Plain field assignment, so the fragment field must stay at least package-visible for this to
    // compile.
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstallationVehicle(InstallationMainMenuFragment instance,
      Vehicle mInstallationVehicle) {
    instance.mInstallationVehicle = mInstallationVehicle;
  }
}
