/*
 * Copies the pairingScreenTarget extra into the activity field. An absent or null extra leaves the
 * field's default, and a value of another type fails the cast.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.Dart;

public class VehicleMakeActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, VehicleMakeActivity target, Object source) {
    Object temp;

    temp = finder.getExtra(source, "pairingScreenTarget");
    if (temp != null) {
      target.mPairingScreenTarget = (PairingScreenTarget) temp;
    }
  }
}
