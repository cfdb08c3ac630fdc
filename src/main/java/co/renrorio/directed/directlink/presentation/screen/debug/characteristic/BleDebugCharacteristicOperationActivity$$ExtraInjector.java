package co.renrorio.directed.directlink.presentation.screen.debug.characteristic;

import com.f2prateek.dart.Dart;

/**
 * Fills the characteristic and the vehicle from the required extras.
 */
public class BleDebugCharacteristicOperationActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, BleDebugCharacteristicOperationActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "characteristic");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'characteristic' for field 'mCharacteristicUuid' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mCharacteristicUuid = (java.util.UUID) value;

    value = finder.getExtra(source, "vehicle");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'vehicle' for field 'mVehicle' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mVehicle = org.parceler.Parcels.unwrap((android.os.Parcelable) value);
  }
}
