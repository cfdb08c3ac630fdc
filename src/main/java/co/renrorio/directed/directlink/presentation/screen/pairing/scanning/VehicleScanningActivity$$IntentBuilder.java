/*
 * Builds the launch Intent for VehicleScanningActivity, using the same extra keys that
 * VehicleScanningActivity$$ExtraInjector reads.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleScanningActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();
  public VehicleScanningActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleScanningActivity.class);
  }
  /**
   * Supplying screenTarget is the only way to reach AllSet, so the required extra can't be
   * skipped. On AllSet, pairingTarget stays optional.
   */
  public AllSet screenTarget(ScanningScreenTarget screenTarget) {
    bundler.put("screenTarget", screenTarget);
    return new AllSet();
  }
  public class AllSet {
    public AllSet pairingTarget(PairingScreenTarget pairingTarget) {
      bundler.put("pairingTarget", pairingTarget);
      return this;
    }
    /**
     * Copies the collected extras into the intent and returns the same Intent object each time.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
