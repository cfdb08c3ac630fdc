/*
 * Supplies the selected Vehicle from a VehicleSelectionModule on each get(), through a static
 * helper that rejects null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSelectionModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final VehicleSelectionModule module;

  public VehicleSelectionModule_ProvideVehicleFactory(VehicleSelectionModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    return proxyProvideVehicle(module);
  }

  public static VehicleSelectionModule_ProvideVehicleFactory create(VehicleSelectionModule module) {
    return new VehicleSelectionModule_ProvideVehicleFactory(module);
  }

  public static Vehicle proxyProvideVehicle(VehicleSelectionModule instance) {
    // A null vehicle throws a NullPointerException with this message rather than reaching the
    // injected class.
    return Preconditions.checkNotNull(instance.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
