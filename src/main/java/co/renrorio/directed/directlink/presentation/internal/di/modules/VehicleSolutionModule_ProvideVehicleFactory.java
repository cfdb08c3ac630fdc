/*
 * Adapts VehicleSolutionModule.provideVehicle to Dagger's Factory interface. get() and the static
 * proxy return the module's vehicle and throw NullPointerException with a message if it is null,
 * which is the case only for a module made with the constructor that takes just a firmware.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSolutionModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideVehicleFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {  
    return Preconditions.checkNotNull(
        module.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VehicleSolutionModule_ProvideVehicleFactory create(VehicleSolutionModule module) {  
    return new VehicleSolutionModule_ProvideVehicleFactory(module);
  }

  public static Vehicle proxyProvideVehicle(VehicleSolutionModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
