/*
 * Fills the fragment's presenter, installation and vehicle fields from the three providers it is
 * built with. injectMembers calls each provider once per injection, so whether two fragments share
 * an object depends on what the provider returns. The static per-field methods set a single field
 * directly. These assignments come from outside the fragment class, so the fields must stay at
 * least package-visible.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TempSensorsFragment_MembersInjector implements MembersInjector<TempSensorsFragment> {
  private final Provider<TempSensorsPresenter> mPresenterProvider;

  private final Provider<Installation> mInstallationProvider;

  private final Provider<Vehicle> mVehicleProvider;

  public TempSensorsFragment_MembersInjector(
      Provider<TempSensorsPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mInstallationProvider = mInstallationProvider;
    this.mVehicleProvider = mVehicleProvider;
  }

  public static MembersInjector<TempSensorsFragment> create(
      Provider<TempSensorsPresenter> mPresenterProvider,
      Provider<Installation> mInstallationProvider,
      Provider<Vehicle> mVehicleProvider) {  
      return new TempSensorsFragment_MembersInjector(mPresenterProvider, mInstallationProvider, mVehicleProvider);
  }

  @Override
  public void injectMembers(TempSensorsFragment instance) {  
    // One get per provider on each call, in presenter, installation, vehicle order.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInstallation(instance, mInstallationProvider.get());
    injectMVehicle(instance, mVehicleProvider.get());
  }

  public static void injectMPresenter(TempSensorsFragment instance, TempSensorsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMInstallation(TempSensorsFragment instance, Installation mInstallation) {
    instance.mInstallation = mInstallation;
  }

  public static void injectMVehicle(TempSensorsFragment instance, Vehicle mVehicle) {
    instance.mVehicle = mVehicle;
  }
}
