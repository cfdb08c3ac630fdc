/*
 * Copies the pairingScreenTarget extra into the activity's field; a missing or null extra leaves
 * the field's initializer value in place, so this key must match the one the intent builder
 * writes.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;

import com.f2prateek.dart.Dart;

public class VehicleFirmwaresActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, VehicleFirmwaresActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "pairingScreenTarget");
    if (object != null) {
      target.mPairingScreenTarget = (PairingScreenTarget) object;
    }
  }
}
