/*
 * Builds the Intent that starts VehicleYearActivity in two steps: pairingScreenTarget() stores the
 * target in a Bundler and returns an AllSet, whose build() copies that bundle onto the Intent.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleYearActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public VehicleYearActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, VehicleYearActivity.class);
  }

  public VehicleYearActivity$$IntentBuilder.AllSet pairingScreenTarget(PairingScreenTarget pairingScreenTarget) {
    bundler.put("pairingScreenTarget", pairingScreenTarget);
    return new VehicleYearActivity$$IntentBuilder.AllSet();
  }

  /**
   * Obtained through pairingScreenTarget(), so the usual call chain sets the target before build()
   * runs.
   */
  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
