/*
 * Reads the required "vehicle" extra from the source through Dart's finder, unwraps it with
 * Parceler and stores it in the activity's field. A missing extra throws an IllegalStateException
 * instead of leaving the field null.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class VirtualClusterDebugActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final VirtualClusterDebugActivity target, Object source) {
    Object value; 
    value = finder.getExtra(source, "vehicle");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The stored value must be a Parceler-wrapped Parcelable, as produced by the intent builder's
    // Parcels.wrap, or the cast fails.
    target.mVehicle = (Vehicle) Parcels.unwrap((Parcelable) value);
  }
}
