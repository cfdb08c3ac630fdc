/*
 * Copies the two required extras, vehicle and firmware, from a source into a
 * SearchSolutionsApplicationGuideActivity, turning each stored Parcelable back into its model
 * object with Parcels. Each key is checked before it is unwrapped, so a missing extra stops
 * injection with an IllegalStateException rather than leaving the field null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class SearchSolutionsApplicationGuideActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SearchSolutionsApplicationGuideActivity target, Object source) {
    Object object;
    // Vehicle is read first, so if it is missing, the firmware key is never looked at.
    object = finder.getExtra(source, "vehicle");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = Parcels.unwrap((Parcelable) object);
    object = finder.getExtra(source, "firmware");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmware' for field 'mFirmware' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFirmware = Parcels.unwrap((Parcelable) object);
  }
}
