/*
 * Builds the Intent that opens VirtualClusterDebugActivity. The constructor fixes the target
 * class, vehicle() wraps the vehicle with Parceler into a pending Bundler under "vehicle", and the
 * AllSet it returns is what exposes build(), so the fluent chain sets the vehicle before an Intent
 * is produced.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class VirtualClusterDebugActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public VirtualClusterDebugActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, VirtualClusterDebugActivity.class);
  }

  public AllSet vehicle(Vehicle vehicle) {
    bundler.put("vehicle", Parcels.wrap(vehicle));
    return new AllSet();
  }

  public class AllSet {
    public Intent build () {
      // Copies the collected extras into the intent at build time; calling build again adds them
      // to the same Intent instance.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
