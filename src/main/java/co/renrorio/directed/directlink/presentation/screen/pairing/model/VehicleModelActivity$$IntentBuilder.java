/*
 * Builds an Intent that opens VehicleModelActivity, collecting extras in a Bundler.
 * pairingScreenTarget stores the target under the same key the extra injector reads. build copies
 * the collected extras into the one Intent and returns it, so repeated calls return that same
 * object.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleModelActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public VehicleModelActivity$$IntentBuilder(Context application) {
    intent = new Intent(application, VehicleModelActivity.class);
    bundler = Bundler.create();
  }

  public VehicleModelActivity$$IntentBuilder pairingScreenTarget(PairingScreenTarget pairingScreenTarget) {
    bundler.put("pairingScreenTarget", pairingScreenTarget);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
