/*
 * Builds the explicit intent that opens the system-type activity. Values set through the chained
 * setters collect in a bundle, and build() copies them into the intent's extras in one step.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class InstallationSystemTypeActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationSystemTypeActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, InstallationSystemTypeActivity.class);
  }

  public InstallationSystemTypeActivity$$IntentBuilder screenTarget(
      InstallationScreenTarget screenTarget) {
    bundler.put("screenTarget", screenTarget);
    return this;
  }

  public Intent build() {
    // build() returns the same Intent instance each time, with the current bundle contents merged
    // in.
    intent.putExtras(bundler.get());
    return intent;
  }
}
