package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationRemoteStarterConfigurationFeatureActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationRemoteStarterConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationRemoteStarterConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
