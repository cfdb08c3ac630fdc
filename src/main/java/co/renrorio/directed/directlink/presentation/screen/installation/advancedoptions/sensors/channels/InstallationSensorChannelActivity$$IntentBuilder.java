package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationSensorChannelActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationSensorChannelActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationSensorChannelActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationSensorChannelActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
