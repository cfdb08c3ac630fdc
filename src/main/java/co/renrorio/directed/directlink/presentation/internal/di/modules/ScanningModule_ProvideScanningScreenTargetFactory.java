/*
 * Supplies the ScanningScreenTarget from a ScanningModule on each get(), passing the value through
 * a static helper that rejects null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanningModule_ProvideScanningScreenTargetFactory implements Factory<ScanningScreenTarget> {
  private final ScanningModule module;

  public ScanningModule_ProvideScanningScreenTargetFactory(ScanningModule module) {
    this.module = module;
  }

  @Override
  public ScanningScreenTarget get() {
    return proxyProvideScanningScreenTarget(module);
  }

  public static ScanningModule_ProvideScanningScreenTargetFactory create(ScanningModule module) {
    return new ScanningModule_ProvideScanningScreenTargetFactory(module);
  }

  public static ScanningScreenTarget proxyProvideScanningScreenTarget(ScanningModule instance) {
    // Both ScanningModule constructors require a non-null scanning target, so this check passes
    // for any module built through them.
    return Preconditions.checkNotNull(instance.provideScanningScreenTarget(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
