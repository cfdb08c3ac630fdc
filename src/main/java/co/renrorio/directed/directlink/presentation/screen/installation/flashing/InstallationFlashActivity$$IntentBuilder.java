package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationFlashActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationFlashActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationFlashActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationFlashActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
