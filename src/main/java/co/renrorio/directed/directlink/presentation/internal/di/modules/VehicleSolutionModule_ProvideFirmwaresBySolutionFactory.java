/*
 * Adapts VehicleSolutionModule.provideFirmwaresBySolution to Dagger's Factory interface, holding
 * the module passed to create or to the constructor. get() asks the module each time and throws
 * NullPointerException with a message on null. Only the constructor taking a map of solutions sets
 * the multimap, so a module built any other way fails here.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;

import com.google.common.collect.Multimap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSolutionModule_ProvideFirmwaresBySolutionFactory implements Factory<Multimap<Solution, Firmware>> {
  private final VehicleSolutionModule module;

  public VehicleSolutionModule_ProvideFirmwaresBySolutionFactory(VehicleSolutionModule module) {
    this.module = module;
  }

  @Override
  public Multimap<Solution, Firmware> get() {  
    return Preconditions.checkNotNull(
        module.provideFirmwaresBySolution(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VehicleSolutionModule_ProvideFirmwaresBySolutionFactory create(VehicleSolutionModule module) {  
    return new VehicleSolutionModule_ProvideFirmwaresBySolutionFactory(module);
  }

  /**
   * Applies the same null check as get(), for a caller that holds the module instance rather than
   * a factory.
   */
  public static Multimap<Solution, Firmware> proxyProvideFirmwaresBySolution(VehicleSolutionModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideFirmwaresBySolution(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
