/*
 * Fills DirectWireActivity's mVehicle from the launching intent. It reads the vehicle extra,
 * throws IllegalStateException when that extra is absent, and unwraps the Parceler-wrapped value
 * back into a Vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class DirectWireActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, DirectWireActivity target, Object source) {
        Object value0000 = finder.getExtra(source, "vehicle");
        if (value0000 == null) {
            throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.mVehicle = (Vehicle) Parcels.unwrap((Parcelable) value0000);
  }
}
