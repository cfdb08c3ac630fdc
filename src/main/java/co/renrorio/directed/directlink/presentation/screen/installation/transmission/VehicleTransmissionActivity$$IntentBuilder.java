package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts VehicleTransmissionActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class VehicleTransmissionActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public VehicleTransmissionActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,VehicleTransmissionActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
