/*
 * Builds the Intent that opens BleDebugMainMenuActivity; build() adds the bundler's extras to one
 * stored Intent, so repeated calls return that same object.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.menu;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class BleDebugMainMenuActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public BleDebugMainMenuActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, BleDebugMainMenuActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
