/*
 * Runs when the reconnection observable is subscribed. It cancels any earlier connection attempt,
 * then starts an inner stream that asks the current manager for a connection. The stream delays
 * the result four seconds and reports it to _reconnectionObservableEmitter.
 */
package com.norlera.directfirmware.bluetooth.commands.wss

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class ReconnectOnSubscribe(val update: WssBleFirmwareUpdate) :
    Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        Timber.d("TAG getReconnectionObservable --> Trying to connect")
        // Unlike ConnectOnSubscribe, there is no forced disconnect and no new manager;
        // _currentConnectionManager is reused.
        update._connectionDisposable?.dispose()
        // This handle is the same field ConnectOnSubscribe uses, so starting either one cancels
        // the other's pending attempt.
        update._connectionDisposable =
            Observable.just(true)
                .concatMap(ReconnectionManagerSource(this))
                .delay(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(ReconnectionSuccessConsumer(this), ReconnectionErrorConsumer(this))
    }
}
