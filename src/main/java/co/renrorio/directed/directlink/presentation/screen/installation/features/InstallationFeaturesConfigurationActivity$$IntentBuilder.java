package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationFeaturesConfigurationActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationFeaturesConfigurationActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationFeaturesConfigurationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationFeaturesConfigurationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
