/*
 * Supplies the vehicle list from a VehicleSelectionModule on each get(), through a static helper
 * that rejects a null list.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VehicleSelectionModule_ProvideVehiclesFactory implements Factory<List<Vehicle>> {
  private final VehicleSelectionModule module;

  public VehicleSelectionModule_ProvideVehiclesFactory(VehicleSelectionModule module) {
    this.module = module;
  }

  @Override
  public List<Vehicle> get() {
    return proxyProvideVehicles(module);
  }

  public static VehicleSelectionModule_ProvideVehiclesFactory create(VehicleSelectionModule module) {
    return new VehicleSelectionModule_ProvideVehiclesFactory(module);
  }

  public static List<Vehicle> proxyProvideVehicles(VehicleSelectionModule instance) {
    // Only a null list reference fails this check; an empty list is returned as is.
    return Preconditions.checkNotNull(instance.provideVehicles(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
