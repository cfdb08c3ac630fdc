/*
 * Builds the Intent that opens TempSensorsActivity. Extras collect in a Bundler and are copied
 * onto the Intent only when build is called, so screenTarget must be set before build.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class TempSensorsActivity$$IntentBuilder {

  private Intent intent;
  private Bundler bundler = Bundler.create();

  public TempSensorsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, TempSensorsActivity.class);
  }

  public TempSensorsActivity$$IntentBuilder screenTarget(InstallationScreenTarget screenTarget) {
    // Stored under the same key the activity's extra injector reads, so the two strings must stay
    // identical.
    bundler.put("screenTarget", screenTarget);
    return this;
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
