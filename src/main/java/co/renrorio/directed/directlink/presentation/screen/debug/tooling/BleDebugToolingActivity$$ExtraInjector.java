/*
 * Copies the required "vehicle" extra from an intent source into the activity's mVehicle field and
 * unwraps its Parcelable wrapper. If the extra is absent, it fails at once with
 * IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.tooling;

import com.f2prateek.dart.Dart;

public class BleDebugToolingActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, BleDebugToolingActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "vehicle");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) value);
  }
}
