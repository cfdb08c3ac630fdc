/*
 * Copies the "pairingScreenTarget" extra from the given source into
 * VehicleYearActivity.mPairingScreenTarget, using Dart's Finder to read it.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.Dart;

public class VehicleYearActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, VehicleYearActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    // A missing extra fails fast with IllegalStateException, so the field is never left null for
    // the PairingModule the activity builds.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'mPairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mPairingScreenTarget = (PairingScreenTarget) object;
  }
}
