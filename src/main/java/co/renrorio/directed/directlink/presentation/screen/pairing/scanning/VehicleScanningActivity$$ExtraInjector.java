/*
 * Reads the launch extras from source through a Dart finder and stores them in a
 * VehicleScanningActivity's two target fields.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import com.f2prateek.dart.Dart;

public class VehicleScanningActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, VehicleScanningActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "screenTarget");
    // A missing screenTarget is fatal, because the activity cannot be set up without it.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'screenTarget' for field 'mScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mScreenTarget = (ScanningScreenTarget) object;


    object = finder.getExtra(source, "pairingTarget");
    // When pairingTarget is absent, the field keeps its default, VEHICLE_SELECTED.
    if (object != null) {
      target.mPairingScreenTarget = (PairingScreenTarget) object;
    }

  }
}
