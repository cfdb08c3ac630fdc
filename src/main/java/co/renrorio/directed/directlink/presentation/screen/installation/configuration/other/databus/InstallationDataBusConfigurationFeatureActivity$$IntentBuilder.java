package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationDataBusConfigurationFeatureActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationDataBusConfigurationFeatureActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationDataBusConfigurationFeatureActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationDataBusConfigurationFeatureActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
