package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationVirtualClusterActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationVirtualClusterActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationVirtualClusterActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationVirtualClusterActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
