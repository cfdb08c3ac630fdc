/*
 * Copies the required "vehicle" extra from the source into the activity's mVehicle, unwrapping the
 * Parceler wrapper. A missing extra throws IllegalStateException rather than leaving the field
 * null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class SearchSolutionCategoriesActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final SearchSolutionCategoriesActivity target, Object source) {
    Object value;
    value = finder.getExtra(source, "vehicle");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = Parcels.unwrap((Parcelable) value);
  }
}
