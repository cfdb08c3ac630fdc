package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationConvenienceConfigurationFeatureActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationConvenienceConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationConvenienceConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
