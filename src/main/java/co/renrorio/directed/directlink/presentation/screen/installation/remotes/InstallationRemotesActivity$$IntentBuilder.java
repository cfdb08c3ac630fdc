/*
 * Builds the Intent that starts InstallationRemotesActivity. screenTarget stores the chosen target
 * under the "screenTarget" key, the same key the extra injector reads. build copies the collected
 * extras into the intent, so screenTarget must be called before build for the value to be
 * included.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

// Generated code from Henson. Do not modify!
public class InstallationRemotesActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationRemotesActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationRemotesActivity.class);
  }

  public InstallationRemotesActivity$$IntentBuilder screenTarget(InstallationScreenTarget screenTarget) {
    bundler.put("screenTarget", screenTarget);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
