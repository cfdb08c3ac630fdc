/*
 * Builds the intent that opens BleDebugToolingActivity. The vehicle is wrapped as a Parcelable and
 * put into a bundle. Only the AllSet returned by vehicle() can build, so every intent carries the
 * extra the activity requires.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.tooling;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

public class BleDebugToolingActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public BleDebugToolingActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity.class);
  }

  public BleDebugToolingActivity$$IntentBuilder.AllSet vehicle(Vehicle vehicle) {
    bundler.put("vehicle", org.parceler.Parcels.wrap(vehicle));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
