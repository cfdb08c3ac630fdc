/*
 * Reads the two required extras of SearchSolutionVersionSelectionActivity through Dart's finder
 * and assigns them to the activity's fields.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class SearchSolutionVersionSelectionActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SearchSolutionVersionSelectionActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "vehicle");
    // Both extras are required, and a missing vehicle throws before firmwares is read, leaving
    // mFirmwares unset.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The vehicle was stored wrapped by Parceler, so it is unwrapped here, while firmwares stays a
    // Parcelable for the activity to unwrap later.
    target.mVehicle = Parcels.unwrap((Parcelable) object);
    object = finder.getExtra(source, "firmwares");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmwares' for field 'mFirmwares' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFirmwares = (Parcelable) object;
  }
}
