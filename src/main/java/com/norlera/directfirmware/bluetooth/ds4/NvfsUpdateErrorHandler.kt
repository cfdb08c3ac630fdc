/*
 * Turns any throwable into an Observable that fails with a Ds4BleFirmwareUpdateException of type
 * ERROR_UPDATING_NVFS and passes the original throwable along. It fits where a Function from
 * Throwable to a source is accepted, such as onErrorResumeNext.
 */
package com.norlera.directfirmware.bluetooth.ds4

import com.norlera.directfirmware.bluetooth.exceptions.Ds4BleFirmwareUpdateException
import com.norlera.directfirmware.bluetooth.exceptions.Ds4BleFirmwareUpdateExceptionType
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object NvfsUpdateErrorHandler: Function<Throwable, ObservableSource<out EmptyResModel>> {
    override fun apply(it: Throwable): Observable<EmptyResModel> {
        return Observable.error(Ds4BleFirmwareUpdateException(
                Ds4BleFirmwareUpdateExceptionType.ERROR_UPDATING_NVFS, it))
    }
}
