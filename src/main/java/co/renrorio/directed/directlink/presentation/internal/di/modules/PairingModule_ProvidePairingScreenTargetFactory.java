/*
 * Hands out the PairingScreenTarget stored in a PairingModule on each get(). The work is in the
 * static helper, so get() and direct callers apply the same null check.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingModule_ProvidePairingScreenTargetFactory implements Factory<PairingScreenTarget> {
  private final PairingModule module;

  public PairingModule_ProvidePairingScreenTargetFactory(PairingModule module) {
    this.module = module;
  }

  @Override
  public PairingScreenTarget get() {
    return proxyProvidePairingScreenTarget(module);
  }

  public static PairingModule_ProvidePairingScreenTargetFactory create(PairingModule module) {
    return new PairingModule_ProvidePairingScreenTargetFactory(module);
  }

  public static PairingScreenTarget proxyProvidePairingScreenTarget(PairingModule instance) {
    // Throws a NullPointerException with this message if the provider returns null; with the
    // module's constructor check in place, that cannot happen through the shown code.
    return Preconditions.checkNotNull(instance.providePairingScreenTarget(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
