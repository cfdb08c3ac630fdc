/*
 * Builds the Intent that opens SpeedMeterPlaygroundActivity; no extras are set, so build() adds
 * the empty bundle to the one stored Intent and returns it.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.playground;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SpeedMeterPlaygroundActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public SpeedMeterPlaygroundActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SpeedMeterPlaygroundActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
