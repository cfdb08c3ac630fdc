/*
 * Builds the intent that opens DirectWireActivity. The vehicle step wraps the Vehicle with
 * Parceler under the same key the extra injector reads, then returns AllSet, whose build copies
 * the bundled extras into the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class DirectWireActivity$$IntentBuilder {

  private Intent intent;
  private Bundler bundler;

  public DirectWireActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, DirectWireActivity.class);
    bundler = Bundler.create();
  }


  public AllSet vehicle(Vehicle vehicle) {
    bundler.put("vehicle", Parcels.wrap(vehicle));
    return new AllSet();
  }

  public class AllSet {

    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }

  }
}
