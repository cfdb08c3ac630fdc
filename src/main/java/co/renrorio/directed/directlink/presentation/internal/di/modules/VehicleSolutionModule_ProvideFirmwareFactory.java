/*
 * Adapts VehicleSolutionModule.provideFirmware to Dagger's Factory interface. Both get() and the
 * static proxy call the module on each use and throw NullPointerException with a message when it
 * returns null. That happens whenever the module was built with one of the two constructors that
 * do not set a single firmware.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.device.Firmware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSolutionModule_ProvideFirmwareFactory implements Factory<Firmware> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideFirmwareFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public Firmware get() {  
    return Preconditions.checkNotNull(
        module.provideFirmware(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VehicleSolutionModule_ProvideFirmwareFactory create(VehicleSolutionModule module) {  
    return new VehicleSolutionModule_ProvideFirmwareFactory(module);
  }

  public static Firmware proxyProvideFirmware(VehicleSolutionModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideFirmware(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
