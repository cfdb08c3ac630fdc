/*
 * Fills WssUnpairFromDs4.pairingScreenTarget from the 'pairingScreenTarget' extra when Dart.inject
 * runs on that activity. A missing extra throws IllegalStateException, and a value of another type
 * fails the cast with ClassCastException.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import com.f2prateek.dart.Dart

object `WssUnpairFromDs4$$ExtraInjector` {
  @JvmStatic fun inject(finder: Dart.Finder, target: WssUnpairFromDs4, source: Any) {
    val result = finder.getExtra(source, "pairingScreenTarget")
    if (result == null) {
      throw IllegalStateException("Required extra with key 'pairingScreenTarget' for field 'pairingScreenTarget' was not found. If this extra is optional add '@Nullable' annotation.")
    }
    target.pairingScreenTarget = result as PairingScreenTarget
  }
}
