package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationFlashSuccessActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationFlashSuccessActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationFlashSuccessActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationFlashSuccessActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
