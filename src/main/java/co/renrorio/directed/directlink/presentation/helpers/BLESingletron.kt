/*
 * Caches one RxBleClient built from the application context, created on the first request and
 * rebuilt after clearBleClientInstance empties the cached field.
 */
package co.renrorio.directed.directlink.presentation.helpers

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

class BLESingletron {

    companion object {

        private var rxBleClient: RxBleClient? = null

        fun getRxBleClientInstance(context: Context): RxBleClient =

                rxBleClient ?: RxBleClient.create(context.applicationContext).apply { rxBleClient = this }

        fun clearBleClientInstance() {
            rxBleClient = null
        }

    }

}
