/*
 * Provides a scanning screen target and, optionally, a pairing screen target to activity-scoped
 * injection. The one-argument constructor sets only the scanning target. The two-argument one
 * delegates to it, then sets the pairing target, and checks each value for null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanningModule {

    private ScanningScreenTarget mScanningScreenTarget;
    private PairingScreenTarget mPairingScreenTarget;

    public ScanningModule(ScanningScreenTarget scanningScreenTarget,
                          PairingScreenTarget pairingScreenTarget) {
        // Delegating first runs the scanning target check before the pairing check, so when both
        // arguments are null the scanning message is the one thrown.
        this(scanningScreenTarget);
        this.mPairingScreenTarget = Preconditions.checkNotNull(
                pairingScreenTarget, "PairingScreenTarget must be set.");
    }

    public ScanningModule(ScanningScreenTarget scanningScreenTarget) {
        this.mScanningScreenTarget = Preconditions.checkNotNull(
                scanningScreenTarget, "ScanningScreenTarget must be set.");
    }

    @Provides
    @PerActivity
    public ScanningScreenTarget provideScanningScreenTarget() {
        return mScanningScreenTarget;
    }

    @Provides
    @PerActivity
    public PairingScreenTarget providePairingScreenTarget() {
        // Returns null when the module was built with the one-argument constructor; the matching
        // factory then throws on its null check.
        return mPairingScreenTarget;
    }

}
