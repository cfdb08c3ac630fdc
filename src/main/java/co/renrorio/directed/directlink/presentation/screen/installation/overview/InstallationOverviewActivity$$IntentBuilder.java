package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationOverviewActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationOverviewActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationOverviewActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationOverviewActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
