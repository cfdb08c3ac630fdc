package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationFirmwareConfigurationFeatureActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationFirmwareConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationFirmwareConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
