/*
 * Copies the "pairingScreenTarget" extra from source into
 * VehicleModelActivity.mPairingScreenTarget. If the extra is missing, the field keeps the value
 * the activity constructor set.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.Dart;

public class VehicleModelActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    if (object != null) {
      target.mPairingScreenTarget = (PairingScreenTarget) object;
    }
  }
}
