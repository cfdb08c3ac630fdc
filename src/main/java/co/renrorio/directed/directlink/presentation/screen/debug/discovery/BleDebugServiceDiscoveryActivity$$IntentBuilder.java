/*
 * Builds the Intent that opens BleDebugServiceDiscoveryActivity. No extras are set before build,
 * so only the fresh Bundler's contents get merged in.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.discovery;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class BleDebugServiceDiscoveryActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public BleDebugServiceDiscoveryActivity$$IntentBuilder(Context context) {
      intent = new Intent(context, BleDebugServiceDiscoveryActivity.class);
      bundler = Bundler.create();
  }

  /**
   * Returns the same Intent object on every call and re-merges the bundle each time.
   */
  public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
  }
}
