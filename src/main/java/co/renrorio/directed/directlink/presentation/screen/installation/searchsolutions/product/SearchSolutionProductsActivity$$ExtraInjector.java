/*
 * Copies the two required intent extras into the activity's fields. Each extra is read through the
 * Dart finder by the same key the intent builder writes, then unwrapped from its Parceler wrapper.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.os.Parcelable;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class SearchSolutionProductsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, SearchSolutionProductsActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "vehicle");
    // A missing extra fails right away, so the activity never goes on to build its component with
    // a null vehicle or map.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = Parcels.unwrap((Parcelable) object);
    object = finder.getExtra(source, "firmwaresBySolution");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmwaresBySolution' for field 'mFirmwaresBySolution' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFirmwaresBySolution = Parcels.unwrap((Parcelable) object);
  }
}
