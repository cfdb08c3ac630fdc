package com.norlera.directfirmware.bluetooth.ds4

import com.norlera.directfirmware.bluetooth.commands.ds4.TwoWayStatusCommand
import com.norlera.directfirmware.bluetooth.exceptions.IgnitionOnException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException

class IgnitionSubscribeConsumer(val update: Ds4BleFirmwareUpdate) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        with(update) {
            // This and the ones below also need _currentConnectionManager, which only
            // getConnectionObservable assigns.
            _ignitionDisposable?.dispose()
            _ignitionDisposable = Observable.just(true)
                .concatMap {
                    TwoWayStatusCommand(_currentConnectionManager).getSendCommandObservable(null).toObservable()
                }
                .concatMap {
                    // An ignition-on status is turned into an error so the retry below sends a
                    // fresh TwoWayStatus command.
                    if (it.ignition) Observable.error<Boolean>(IgnitionOnException()) else Observable.just(true)
                }
                // Keep polling the status while the ignition is on or the command times out
                .retry(BiPredicate { _: Int, t: Throwable ->
                    t is IgnitionOnException || t is TimeoutException
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    {
                        addLog("getIgnitionOffObservable", "Ignition is OFF")
                        // This stops the polling chain once the first ignition-off result
                        // arrives.
                        _ignitionDisposable?.dispose()

                        _ignitionOffObservableEmitter.onNext(true)
                    },
                    {
                        _ignitionDisposable?.dispose()
                        _ignitionOffObservableEmitter.onError(it)
                    }
                )
        }
    }
}
