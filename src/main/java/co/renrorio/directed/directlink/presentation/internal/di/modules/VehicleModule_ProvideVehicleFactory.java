/*
 * Returns the Vehicle held by a VehicleModule on each get(). The static helper is shared by get()
 * and direct callers so that both get the same null check.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final VehicleModule module;

  public VehicleModule_ProvideVehicleFactory(VehicleModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    return proxyProvideVehicle(module);
  }

  public static VehicleModule_ProvideVehicleFactory create(VehicleModule module) {
    return new VehicleModule_ProvideVehicleFactory(module);
  }

  public static Vehicle proxyProvideVehicle(VehicleModule instance) {
    // A null vehicle throws a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
