/*
 * Copies the three required intent extras into the activity's fields. The two vehicle extras are
 * unwrapped through Parceler, and the pairing target is cast directly. A missing extra throws
 * IllegalStateException, and any field after it is left unset.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import com.f2prateek.dart.Dart;

public class VehicleSelectionActivity$$ExtraInjector
{
  public static void inject(Dart.Finder finder, final co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The extra holds a Parcelable wrapper, so Parcels.unwrap restores the model object. The cast
    // fails if a different type was stored under this key.
    target.mVehicle = (co.renrorio.directed.directlink.data.model.vehicle.Vehicle) org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "vehicles");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicles' for field 'mVehicles' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicles = (java.util.List<co.renrorio.directed.directlink.data.model.vehicle.Vehicle>) org.parceler.Parcels.unwrap((android.os.Parcelable) object);
    object = finder.getExtra(source, "pairingScreenTarget");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'mPairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The target is stored without a Parceler wrapper, so the raw extra is cast as it is.
    target.mPairingScreenTarget = (co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget) object;
  }
}
