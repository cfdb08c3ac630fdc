package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class VehicleMakeActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler;

  public VehicleMakeActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VehicleMakeActivity.class);
    bundler = Bundler.create();
  }

  /**
   * Set the parameter pairingScreenTarget to be used when launching an Intent from the
   * builder. You can retrieve later the value using the field
   * {@link VehicleMakeActivity#mPairingScreenTarget} on your VehicleMakeActivity instance.
   */
  public VehicleMakeActivity$$IntentBuilder pairingScreenTarget(PairingScreenTarget pairingScreenTarget) {
    bundler.put("pairingScreenTarget", pairingScreenTarget);
    return this;
  }

  public Intent build() {
    // Extras are copied into the intent only here. Values put after build() need another build()
    // call.
    intent.putExtras(bundler.get());
    return intent;
  }
}
