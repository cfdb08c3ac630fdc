/*
 * Returns the Vehicle passed into InstallationModule's constructor through provideVehicle. This is
 * the vehicle that also decides the installation type and supplies the MAC address used by the
 * connection provider.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final InstallationModule module;

  public InstallationModule_ProvideVehicleFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    // The module constructor calls isIdentified() on the vehicle, so a null vehicle already fails
    // there. For a module that was built successfully, this check does not fire.
    return Preconditions.checkNotNull(
        module.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstallationModule_ProvideVehicleFactory create(InstallationModule module) {
    return new InstallationModule_ProvideVehicleFactory(module);
  }

  public static Vehicle proxyProvideVehicle(InstallationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
