/*
 * Fills VehicleIdentificationOptionsActivity.pairingScreenTarget from the 'pairingScreenTarget'
 * extra when Dart.inject runs, which that activity does before super.onCreate. A missing extra
 * throws IllegalStateException, and a wrong type throws ClassCastException at the cast.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import com.f2prateek.dart.Dart

object `VehicleIdentificationOptionsActivity$$ExtraInjector` {
  @JvmStatic fun inject(finder: Dart.Finder, target: VehicleIdentificationOptionsActivity,
      source: Any) {
    val result = finder.getExtra(source, "pairingScreenTarget")
    if (result == null) {
      throw IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'pairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.pairingScreenTarget = result as PairingScreenTarget
  }
}
