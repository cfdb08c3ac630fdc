/*
 * On keep-alive success, this ignores the emitted value. It starts the keep-alive routine and
 * records keep-alive as active and the installer as allowed.
 */
package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import io.reactivex.functions.Consumer

internal class KeepAliveSuccessConsumer(private val timer: KeepAliveTimer) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        timer.activity.runKeepAlive(true)
        timer.activity.runKeepAliveActive = true
        timer.activity.installerAllowed = true
        timer.activity.deviceDataModel.keepAliveActivated = true
    }
}
