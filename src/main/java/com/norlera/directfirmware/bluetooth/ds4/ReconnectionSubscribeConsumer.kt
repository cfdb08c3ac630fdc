package com.norlera.directfirmware.bluetooth.ds4

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ReconnectionSubscribeConsumer(val update: Ds4BleFirmwareUpdate) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        with(update) {
            addLog("getReconnectionObservable", "Trying to connect")

            _connectionDisposable?.dispose()

            _connectionDisposable = Observable.just(true)
                .concatMap {
                    _currentConnectionManager.getDs4InstallerConnectionObservable()
                }.delay(4L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                    {
                        addLog("getReconnectionObservable", "Reconnected")

                        _reconnectionObservableEmitter.onNext(_currentConnectionManager)
                    },
                    {
                        addLog("getReconnectionObservable", "Inner Error during connection: ${getThrowableMessage(it)}")

                        _reconnectionObservableEmitter.onError(it)
                    }
                )
        }
    }
}
