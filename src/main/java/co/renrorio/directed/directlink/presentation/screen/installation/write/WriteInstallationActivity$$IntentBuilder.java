package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts WriteInstallationActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class WriteInstallationActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public WriteInstallationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,WriteInstallationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
