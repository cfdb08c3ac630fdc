package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts TrustedDevicesActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class TrustedDevicesActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public TrustedDevicesActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,TrustedDevicesActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
