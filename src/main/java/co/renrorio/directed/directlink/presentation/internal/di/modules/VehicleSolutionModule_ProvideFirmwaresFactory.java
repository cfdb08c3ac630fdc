/*
 * Adapts VehicleSolutionModule.provideFirmwares to Dagger's Factory interface. Both get() and the
 * static proxy fetch the list from the module on every call and throw NullPointerException with a
 * message if it is null. Only the constructor taking a vehicle and a firmware list sets it, so a
 * module made with any of the three other constructors leads to that failure.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.device.Firmware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class VehicleSolutionModule_ProvideFirmwaresFactory implements Factory<List<Firmware>> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideFirmwaresFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public List<Firmware> get() {  
    return Preconditions.checkNotNull(
        module.provideFirmwares(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VehicleSolutionModule_ProvideFirmwaresFactory create(VehicleSolutionModule module) {  
    return new VehicleSolutionModule_ProvideFirmwaresFactory(module);
  }

  public static List<Firmware> proxyProvideFirmwares(VehicleSolutionModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideFirmwares(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
