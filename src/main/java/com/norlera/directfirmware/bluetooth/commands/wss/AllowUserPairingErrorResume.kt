/*
 * Wraps any failure while sending the allow-user-pairing command in a
 * WssBleFirmwareUpdateException of type ERROR_PREPARING_FOR_RECONNECTION, so the stream that
 * resumes with it fails with one known type.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import com.norlera.directfirmware.bluetooth.exceptions.WssBleFirmwareUpdateException
import com.norlera.directfirmware.bluetooth.exceptions.WssBleFirmwareUpdateExceptionType
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import timber.log.Timber

internal object AllowUserPairingErrorResume :
    Function<Throwable, ObservableSource<out EmptyResModel>> {
    override fun apply(throwable: Throwable): Observable<EmptyResModel> {
        Timber.d("TAG getAllowUserPairingObservable  -->Failed to send AllowUser Pairing ")
        // The original throwable is kept as the cause, so its message and stack trace stay
        // reachable.
        return Observable.error(
            WssBleFirmwareUpdateException(
                WssBleFirmwareUpdateExceptionType.ERROR_PREPARING_FOR_RECONNECTION,
                throwable
            )
        )
    }
}
