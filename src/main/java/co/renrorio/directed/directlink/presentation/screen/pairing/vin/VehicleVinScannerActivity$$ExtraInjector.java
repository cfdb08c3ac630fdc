/*
 * Reads the required pairingScreenTarget extra from the source through Dart's finder and stores it
 * in the activity's mPairingScreenTarget field, failing at once when the extra is absent.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.Dart;

public class VehicleVinScannerActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, VehicleVinScannerActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    // A missing extra throws rather than leaving the field null. A value of some other type would
    // fail at the cast below instead.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'mPairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mPairingScreenTarget = (PairingScreenTarget) object;
  }
}
