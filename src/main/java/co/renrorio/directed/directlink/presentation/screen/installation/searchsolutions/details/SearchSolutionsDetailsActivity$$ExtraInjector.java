/*
 * Fills the activity's mVehicle and mFirmware from its extras, unwrapping each Parceler-wrapped
 * value. Both extras are required: a missing key throws IllegalStateException. Vehicle is checked
 * first, so when both are absent the error names vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class SearchSolutionsDetailsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SearchSolutionsDetailsActivity target, Object source) {
    Object object;
    // The keys must match those the intent builder writes, "vehicle" and "firmware".
    object = finder.getExtra(source, "vehicle");
    if (object != null) {
      target.mVehicle = (Vehicle) Parcels.unwrap((Parcelable) object);
    } else {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    object = finder.getExtra(source, "firmware");
    if (object != null) {
      target.mFirmware = (Firmware) Parcels.unwrap((Parcelable) object);
    } else {
      throw new IllegalStateException("Required extra with key 'firmware' for field 'mFirmware' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
