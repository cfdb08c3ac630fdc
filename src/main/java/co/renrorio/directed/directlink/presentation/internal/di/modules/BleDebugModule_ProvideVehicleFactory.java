/*
 * Returns the Vehicle held by BleDebugModule through its provideVehicle method. The same module
 * object feeds the NgmmDevice factory, so both bindings refer to one vehicle.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleDebugModule_ProvideVehicleFactory implements Factory<Vehicle> {
  private final BleDebugModule module;

  public BleDebugModule_ProvideVehicleFactory(BleDebugModule module) {
    this.module = module;
  }

  @Override
  public Vehicle get() {
    // mVehicle is set only in the module's constructor, which rejects null, so this check does not
    // fire for modules built that way.
    return Preconditions.checkNotNull(
        module.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BleDebugModule_ProvideVehicleFactory create(BleDebugModule module) {
    return new BleDebugModule_ProvideVehicleFactory(module);
  }

  public static Vehicle proxyProvideVehicle(BleDebugModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVehicle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
