/*
 * Builds the Intent for VehicleIdentificationOptionsActivity. pairingScreenTarget must be called
 * first and puts the value under the key its injector reads, then AllSet.build copies the bundle
 * into the intent. Calling build again reuses and returns the same Intent object.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import android.content.Context
import android.content.Intent

import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget

import com.f2prateek.dart.henson.Bundler

// Generated code from Henson. Do not modify!
open class `VehicleIdentificationOptionsActivity$$IntentBuilder`(context: Context) {
  private val bundler = Bundler.create()

  private val intent = Intent(context, VehicleIdentificationOptionsActivity::class.java)

  fun pairingScreenTarget(pairingScreenTarget: PairingScreenTarget): AllSet {
    bundler.put("pairingScreenTarget", pairingScreenTarget)
    return AllSet()
  }

  inner class AllSet {
    fun build(): Intent {
      intent.putExtras(bundler.get())
      return intent
    }
  }
}
