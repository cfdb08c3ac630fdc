package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts InstallationLockStartActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class InstallationLockStartActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public InstallationLockStartActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,InstallationLockStartActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
