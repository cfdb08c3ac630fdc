/*
 * Builds an Intent that opens VehicleFirmwaresActivity, collecting extras in a Bundler and copying
 * them into the Intent only when build is called.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleFirmwaresActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public VehicleFirmwaresActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleFirmwaresActivity.class);
    bundler = Bundler.create();
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }

  public VehicleFirmwaresActivity$$IntentBuilder pairingScreenTarget(
      PairingScreenTarget pairingScreenTarget) {
    // Same key the extra injector reads back; the builder returns itself so calls can be chained.
    bundler.put("pairingScreenTarget",pairingScreenTarget);
    return this;
  }
}
