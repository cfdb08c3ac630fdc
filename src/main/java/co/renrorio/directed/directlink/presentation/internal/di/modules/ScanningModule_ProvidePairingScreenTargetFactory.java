/*
 * Supplies the PairingScreenTarget from a ScanningModule on each get(), passing the value through
 * a static helper that rejects null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanningModule_ProvidePairingScreenTargetFactory implements Factory<PairingScreenTarget> {
  private final ScanningModule module;

  public ScanningModule_ProvidePairingScreenTargetFactory(ScanningModule module) {
    this.module = module;
  }

  @Override
  public PairingScreenTarget get() {
    return proxyProvidePairingScreenTarget(module);
  }

  public static ScanningModule_ProvidePairingScreenTargetFactory create(ScanningModule module) {
    return new ScanningModule_ProvidePairingScreenTargetFactory(module);
  }

  public static PairingScreenTarget proxyProvidePairingScreenTarget(ScanningModule instance) {
    // When the module was built without a pairing target, a request fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePairingScreenTarget(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
