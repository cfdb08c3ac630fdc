package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import org.parceler.Parcels;

/**
 * The staged types force the order pairingScreenTarget, then vehicle, then vehicles. build() is
 * only reachable once all three required extras are set.
 */
public class VehicleSelectionActivity$$IntentBuilder
{
  /**
   * The actually built intent.
   */
  private final Intent intent;

  /**
   * The bundler which is used to send the arguments in the intent extras.
   */
  private final com.f2prateek.dart.henson.Bundler bundler = com.f2prateek.dart.henson.Bundler.create();

  /**
   * Creates a new {@link VehicleSelectionActivity} intent builder.
   *
   * @param context The context of the activity which is opened.
   */
  public VehicleSelectionActivity$$IntentBuilder(final Context context) {
    this.intent = new Intent(context, VehicleSelectionActivity.class);
  }

  public AfterSettingPairingScreenTarget pairingScreenTarget(
      final PairingScreenTarget pairingScreenTarget) {
    // These keys must match the ones read back in the extra injector.
    bundler.put("pairingScreenTarget", pairingScreenTarget);
    return new AfterSettingPairingScreenTarget();
  }

  public class AfterSettingPairingScreenTarget {
    public AfterSettingVehicle vehicle(final Vehicle vehicle) {
      bundler.put("vehicle", Parcels.wrap(vehicle));
      return new AfterSettingVehicle();
    }
  }

  public class AfterSettingVehicle {
    public AllSet vehicles(final java.util.List<Vehicle> vehicles) {
      bundler.put("vehicles", Parcels.wrap(vehicles));
      return new AllSet();
    }
  }

  public class AllSet {
    /**
     * Obtain the built intent.
     */
    public Intent build() {
      // Every call copies the bundler's extras into the same Intent instance and returns that
      // instance.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
