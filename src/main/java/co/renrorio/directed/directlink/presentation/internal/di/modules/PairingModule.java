/*
 * Wraps one PairingScreenTarget, checked for null when the module is built, and provides it to
 * activity-scoped injection; every request returns that same stored object.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public class PairingModule {

    private PairingScreenTarget mPairingScreenTarget;

    public PairingModule(PairingScreenTarget pairingScreenTarget) {
        // Checking here makes a missing target fail when the module is constructed rather than
        // later when the target is first injected.
        this.mPairingScreenTarget = Preconditions.checkNotNull(
                pairingScreenTarget, "PairingScreenTarget must be set.");
    }

    @Provides @PerActivity
    public PairingScreenTarget providePairingScreenTarget() {
        return mPairingScreenTarget;
    }

}
