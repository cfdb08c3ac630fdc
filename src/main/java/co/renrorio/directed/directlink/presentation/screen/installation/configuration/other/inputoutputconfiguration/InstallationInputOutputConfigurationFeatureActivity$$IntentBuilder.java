package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationInputOutputConfigurationFeatureActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationInputOutputConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationInputOutputConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
