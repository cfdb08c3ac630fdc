/*
 * Builds the Intent that starts VehicleVinScannerActivity in two steps. pairingScreenTarget stores
 * the one required extra in a Bundler, and only after that returns AllSet, whose build copies the
 * bundle onto the intent. This builder therefore cannot produce an intent that lacks the target.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleVinScannerActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public VehicleVinScannerActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, VehicleVinScannerActivity.class);
  }

  public AllSet pairingScreenTarget(PairingScreenTarget pairingScreenTarget) {
    bundler.put("pairingScreenTarget", pairingScreenTarget);
    return new AllSet();
  }

  /**
   * An inner class, so build can reach the outer intent and bundler. Calling build again copies
   * the extras onto the same Intent again.
   */
  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
