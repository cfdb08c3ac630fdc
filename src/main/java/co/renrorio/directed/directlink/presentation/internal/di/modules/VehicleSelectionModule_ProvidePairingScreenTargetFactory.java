/*
 * Supplies the PairingScreenTarget stored in a VehicleSelectionModule on each get(). A static
 * helper performs the call and null check, so direct callers get the same behaviour.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleSelectionModule_ProvidePairingScreenTargetFactory implements Factory<PairingScreenTarget> {
  private final VehicleSelectionModule module;

  public VehicleSelectionModule_ProvidePairingScreenTargetFactory(VehicleSelectionModule module) {
    this.module = module;
  }

  @Override
  public PairingScreenTarget get() {
    return proxyProvidePairingScreenTarget(module);
  }

  public static VehicleSelectionModule_ProvidePairingScreenTargetFactory create(VehicleSelectionModule module) {
    return new VehicleSelectionModule_ProvidePairingScreenTargetFactory(module);
  }

  public static PairingScreenTarget proxyProvidePairingScreenTarget(VehicleSelectionModule instance) {
    // The module's constructor already rejects a null target, so with the shown code this check
    // only matters if the provider returns null.
    return Preconditions.checkNotNull(instance.providePairingScreenTarget(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
