package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationOtherFeaturesSelectorActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationOtherFeaturesSelectorActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationOtherFeaturesSelectorActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationOtherFeaturesSelectorActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
