package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationAdvancedOptionsActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationAdvancedOptionsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationAdvancedOptionsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationAdvancedOptionsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
