/*
 * Builds the Intent that opens InstallationMainMenuActivity. The constructor fixes the target
 * class, forcedVehicle optionally stages a Parceler-wrapped vehicle in a bundle, and build copies
 * that bundle onto the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class InstallationMainMenuActivity$$IntentBuilder {

  private Intent intent;

  private Bundler bundler;

  public InstallationMainMenuActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationMainMenuActivity.class);
    bundler = Bundler.create();
  }

  public InstallationMainMenuActivity$$IntentBuilder forcedVehicle(Vehicle forcedVehicle) {
    // This key must match the one the extra injector reads, or the activity never receives the
    // vehicle.
    bundler.put("forcedVehicle", Parcels.wrap(forcedVehicle));
    return this;
  }

  public Intent build() {
    // Extras reach the intent only here, so every forcedVehicle call must come before build to be
    // included.
    intent.putExtras(bundler.get());
    return intent;
  }
}
