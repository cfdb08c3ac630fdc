/*
 * Builds the RxJava chain for a master signal test. It starts with the observable from the
 * fragment's sound-play command and delays that command's result by two seconds. It then switches
 * to a general info request on the parent's connection and emits that response.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class MasterSignalConnectionMapper(private val listener: MasterSignalTestClickListener): Function<BluetoothConnectionManager, Observable<GeneralInfoResModel>> {
    override fun apply(t: BluetoothConnectionManager): Observable<GeneralInfoResModel> {
        return EmptyResModel().run {
            // Play the sound first, then read the general info after a short delay
            listener.fragment.sendWssPlaySoundCommandObservable()
                    .toObservable()
                    .delay(2L, TimeUnit.SECONDS)
                    .concatMap {
                        // The connection is read only when the delayed sound result arrives, not
                        // when apply is called. If it is null then, the non-null assertion throws
                        // and RxJava passes the exception down the chain as an error.
                        GeneralInfoCommand(listener.fragment.parent.connection!!).getSendCommandObservable(null)
                                .toObservable()
                    }

        }
    }
}
