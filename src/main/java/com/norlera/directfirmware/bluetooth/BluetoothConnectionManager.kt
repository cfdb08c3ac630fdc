/*
 * Holds one Bluetooth LE link to a single device address through RxAndroidBle, with a per-address
 * cache in the companion object and uncached instances on request. Every connect method first
 * calls setupNewConnection, which drops the previous link, resets the flags and subscribes to
 * connection-state changes. Each state event goes two ways: a synchronized handler on the command
 * scheduler drives commandConnectionStateObservable, then a main-thread handler calls the
 * onConnecting/onConnected/onDisconnecting/onDisconnected callbacks. The callback-style connect
 * methods keep their subscription in connectionDisposable, so disconnect ends it, while the
 * Observable-returning ones leave the link to whoever subscribes.
 */
package com.norlera.directfirmware.bluetooth

import com.norlera.directfirmware.bluetooth.commands.PingCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.RpmCommand
import com.norlera.directfirmware.bluetooth.helpers.CustomExceptionCallBack
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.polidea.rxandroidble2.exceptions.BleGattOperationType
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The constructor is private, so instances come only from getInstance or getUnmanagedInstance.
 */
class BluetoothConnectionManager private constructor(private val bleClient: RxBleClient, val deviceMacAddress: String) {
    companion object {
        /**
         * Keyed by MAC address; only the synchronized companion methods read or change it.
         */
        private val mInstances = mutableMapOf<String,  BluetoothConnectionManager>()

        /**
         * The new instance is not stored in the map, so disposeInstance and disposeAllInstances
         * never reach it.
         */
        fun getUnmanagedInstance(rxBleClient: RxBleClient, macAddress: String): BluetoothConnectionManager{
            return BluetoothConnectionManager(rxBleClient, macAddress)
        }

        @Synchronized
        fun getInstance(rxBleClient: RxBleClient, macAddress: String): BluetoothConnectionManager{
            // A second call with the same address returns the cached object and ignores the
            // rxBleClient passed in.
            if (mInstances[macAddress] == null){
                mInstances[macAddress] = BluetoothConnectionManager(rxBleClient, macAddress)
            }
            return mInstances[macAddress]!!
        }

        @Synchronized
        fun disposeInstance(macAddress: String){
            // Removing before disposing means the next getInstance for this address builds a fresh
            // manager; an unknown address removes null and does nothing.
            val item = mInstances.remove(macAddress)
            item?.dispose()
        }

        @Synchronized
        fun disposeAllInstances(){
            for(item in mInstances.values){
                item.dispose()
            }
            mInstances.clear()
        }
    }

    /**
     * Resolved once at construction, so every connection attempt of this instance targets the same
     * address.
     */
    val device: RxBleDevice = bleClient.getBleDevice(deviceMacAddress)

    /**
     * Set by doOnNext in each connect path and cleared by disconnect; while null,
     * connectionStateChangedInternal ignores all state events.
     */
    @Volatile
    var connection: RxBleConnection? = null

    /**
     * Becomes true only in the success handlers of the callback-style connect methods and is reset
     * by setupNewConnection; the error handlers check it to skip reporting failures that happen
     * after a success.
     */
    @Volatile
    var internalConnected: Boolean = false
        private set
    /**
     * Set by disconnect and by a DISCONNECTED event; while true, a CONNECTED event tears the link
     * down instead of being signalled, and onConnected is not called.
     */
    private var internalForceDisconnection = false

    // Setting a new disposable disposes the previous one
    private var connectionDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    /**
     * Captured when the Observable from getConnectionObservable is subscribed and cleared when it
     * completes; it holds one emitter, so only the latest subscriber gets the result.
     */
    @Volatile
    var mConnectionEmitter: Emitter<BluetoothConnectionManager>? = null


    private var connectionStateDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    internal var notificationDisposable: Disposable? = null
        set(value) {
            field?.dispose()
            field = value
        }

    internal var commandDisposable: Disposable? = null
        set(value) {
            Timber.d("setCommandDisposable")
            field?.dispose()
            field = value
        }

    /**
     * Both the connection and the state streams subscribe on this scheduler before switching to
     * the main thread.
     */
    var commandScheduler: Scheduler = Schedulers.io()
    var notificationScheduler: Scheduler = Schedulers.computation()

    var commandCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Emits true on CONNECTED and false on DISCONNECTED; prepareForNewCommand replaces it, so code
     * must read the property again after that call.
     */
    internal var commandConnectionStateObservable: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Called on the main thread from connectionStateChanged, and reset to no-ops by dispose.
     */
    var onConnecting: () -> Unit = { }
    var onConnected: () -> Unit = { }
    var onDisconnecting: () -> Unit = { }
    var onDisconnected: () -> Unit = { }
    var onConnectionError: (error: Throwable) -> Unit = { }


    /**
     * The order matters: disconnect sets internalForceDisconnection to true, so it must be cleared
     * afterwards or the next CONNECTED event would be torn down.
     */
    private fun setupNewConnection() {
        disconnect()
        internalConnected = false
        internalForceDisconnection = false
        setupConnectionState()
    }

    /**
     * The connection is started now, at call time, not at subscription; on success the manager is
     * emitted once and the stream completes, and an error is passed on unchanged.
     */
    fun getConnectionObservable(): Observable<BluetoothConnectionManager>{
        setupNewConnection()
        val connectionObservable = Observable.create(ObservableOnSubscribe<BluetoothConnectionManager>{
            mConnectionEmitter = it
        }).doOnComplete{
            mConnectionEmitter = null
        }

        connect({
            mConnectionEmitter?.onNext(this)
            mConnectionEmitter?.onComplete()
        }, {
            mConnectionEmitter?.onError(it)
        })

        return connectionObservable
    }

    /**
     * Nothing here marks internalConnected or uses connectionDisposable; the link lives while the
     * returned Observable is subscribed, and each ping response is mapped to this manager.
     */
    fun getInstallerConnectionObservable(): Observable<BluetoothConnectionManager> {
        setupNewConnection()
        return device
            .establishConnection(false)
            .retryWhen { exception ->
                checkRetryNeeded(exception)
            }
            .retry(2)
            .doOnNext { connection = it }
            .concatMap {
                PingCommand(this).getSendCommandObservable(null).toObservable()
            }
            .map {
                this
            }
            .doOnComplete {
                Timber.d("getInstallerConnectionObservable - onComplete")
            }
            .doOnDispose {
                Timber.d("getInstallerConnectionObservable - onDispose")
            }
    }

    // Retries up to three times, but only for disconnect errors
    private fun checkRetryNeeded(exception: Observable<Throwable>) : Observable<Any> {
        // Three disconnect errors pass through as retries; a fourth ends the chain with that
        // error. Any error that is not a disconnect stops retrying right away.
        return exception.zipWith(Observable.range(1, 4),
            BiFunction<Throwable, Int, Observable<Any>> { error, attempt ->
                if (attempt < 4) shouldRetry(error) else Observable.error(error)
            })
            .flatMap { it }
    }

    /**
     * Inside retryWhen, emitting Unit resubscribes to establishConnection, while an error ends the
     * chain with that error.
     */
    private fun shouldRetry(exception: Throwable): Observable<Any> {
        return  if(isDisconnectException(exception)){
            Observable.just(Unit)
        } else{
            Observable.error(exception)
        }
    }

    // GATT status 133 on a connection state change is treated as a disconnect
    private fun isDisconnectException(exception: Throwable): Boolean{
        if(exception is BleGattException){
            // Both conditions are needed: a 133 status from any other operation type, such as a
            // characteristic write, is not retried.
            if(exception.status == 133
                && exception.bleGattOperationType == BleGattOperationType.CONNECTION_STATE){
                return true
            }
        }
        return false
    }

    /**
     * retry(3) resubscribes on any error, so a fourth failure reaches the error handler; the
     * caller then gets a CustomExceptionCallBack and the original throwable is only logged.
     */
    @Synchronized
    fun connect(connectedCallback:() -> Unit = { }, errorConnectingCallback:(error: Throwable) -> Unit = {}){
        setupNewConnection()
        connectionDisposable = device
            .establishConnection(false)
            .retry(3)
            .doOnNext {
                connection = it
            }
            .subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Connection Success")
                    // The link can drop between emission and this main-thread hop, so the state is
                    // read again before reporting success.
                    if(device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED){
                        Timber.d("Connection Success - Connected")
                        internalConnected = true
                        connectedCallback()
                    } else{
                        errorConnectingCallback(BleDisconnectedException(deviceMacAddress))
                    }

                },{
                    // Errors after a connection was set, for example a later link loss, are not
                    // reported here; they arrive through the state callbacks instead.
                    if(connection == null && !internalConnected){
                        Timber.e(it, "Connection Error")
                        errorConnectingCallback(CustomExceptionCallBack("Your Device is not responding\nDo you want to retry?"))
                    }
                }
            )
    }

    /**
     * Unlike connect, there is no retry, and success is reported per ping response rather than per
     * established connection.
     */
    @Synchronized
    fun connectInstallerMode(connectedCallback:() -> Unit = { }, errorConnectingCallback:(error: Throwable) -> Unit = {}){
        setupNewConnection()
        connectionDisposable = device
            .establishConnection(false)
            .doOnNext {
                connection = it
            }
            .concatMap {
                PingCommand(this).getSendCommandObservable(null).toObservable()
            }
            .subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Connection Success")

                    // Set before the state check, so once any ping response arrives later errors
                    // stay silent even when this emission reported a failure.
                    internalConnected = true
                    if(device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED){
                        Timber.d("Connection Success - Connected")
                        connectedCallback()
                    } else{
                        Timber.d("Connection Error : Disconnected")
                        errorConnectingCallback(CustomExceptionCallBack("Your Device is not responding\nDo you want to retry?"))
                    }
                },{
                    if(!internalConnected){
                        Timber.e(it, "Connection Error")
                        errorConnectingCallback(CustomExceptionCallBack("Your Device is not responding\nDo you want to retry?"))
                    }
                }
            )
    }

    @Synchronized
    fun connectDs4InstallerMode(connectedCallback:() -> Unit = { }, errorConnectingCallback:(error: Throwable) -> Unit = {}, retries: Int = 0){
        setupNewConnection()
        connectionDisposable = device
            .establishConnection(false)
            .retryWhen {
                checkRetryNeeded(it)
            }
            .doOnNext {
                connection = it
            }
            .concatMap {
                PingCommand(this).getSendCommandObservable(null).toObservable()
            }
            .concatMap {
                val rpmCommand = RpmCommand(this)
                rpmCommand.shouldFailOnError = false
                rpmCommand.getSendCommandObservable(null).toObservable()
            }
            .retry(retries.toLong())
            .subscribeOn(commandScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Connection Success")

                    internalConnected = true
                    if(device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED){
                        Timber.d("Connection Success - Connected")
                        connectedCallback()
                    } else{
                        errorConnectingCallback(CustomExceptionCallBack("Your Device is not responding\nDo you want to retry?"))
                    }
                },{
                    if(!internalConnected){
                        Timber.e(it, "Connection Error")
                        errorConnectingCallback(CustomExceptionCallBack("Your Device is not responding\nDo you want to retry?"))
                    }
                }
            )
    }

    /**
     * defer builds a fresh chain for each subscriber; take(1) keeps only the first response of
     * each command, so each established connection yields at most one manager emission.
     */
    @Synchronized
    fun getDs4InstallerConnectionObservable(): Observable<BluetoothConnectionManager>{
        setupNewConnection()
        return Observable.defer {
            device
                .establishConnection(false)
                .doOnNext {
                    connection = it
                }
                .concatMap {
                    // The link stays open after this emission because establishConnection does not
                    // complete; it is released only when the subscriber disposes.
                    PingCommand(this).getSendCommandObservable(null).toObservable().take(1)
                }
                .concatMap {
                    val rpmCommand = RpmCommand(this)
                    rpmCommand.shouldFailOnError = false
                    rpmCommand.getSendCommandObservable(null).toObservable().take(1)
                }
                .map {
                    this
                }
                .doOnComplete {
                    Timber.d("getDs4InstallerConnectionObservable - onComplete")
                }
                .doOnDispose {
                    Timber.d("getDs4InstallerConnectionObservable - onDispose")
                }
        }
    }

    /**
     * Like the DS4 variant but without the RPM step, and retry(2) resubscribes establishConnection
     * on any error type.
     */
    @Synchronized
    fun getWssInstallerConnectionObservable(): Observable<BluetoothConnectionManager>{
        setupNewConnection()
        return Observable.defer {
            device
                .establishConnection(false)
                .retry(2)
                .doOnNext {
                    connection = it
                }
                .concatMap {
                    PingCommand(this).getSendCommandObservable(null).toObservable().take(1)
                }
                .map {
                    this
                }
                .doOnComplete {
                    Timber.d("getWssInstallerConnectionObservable - onComplete")
                }
                .doOnDispose {
                    Timber.d("getWssInstallerConnectionObservable - onDispose")
                }
        }
    }

    /**
     * Runs on the command scheduler before the main-thread hop, so the flags it sets are already
     * in place when connectionStateChanged runs for the same event.
     */
    @Synchronized
    private fun connectionStateChangedInternal(state: RxBleConnection.RxBleConnectionState){
        if(connection == null) return
        when(state){
            RxBleConnection.RxBleConnectionState.CONNECTED -> {
                if(!internalForceDisconnection)
                    commandConnectionStateObservable.onNext(true)
                else
                    disconnect()
            }
            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                // Marking a forced disconnect here makes a later CONNECTED event on this
                // subscription close the link instead of emitting true.
                internalForceDisconnection = true
                releaseNotification()
                commandConnectionStateObservable.onNext(false)
            }
            else -> { }
        }
    }
    /**
     * Runs on the main thread. On DISCONNECTED it drops its own state subscription, so no further
     * callbacks fire until a connect method calls setupNewConnection again.
     */
    @Synchronized
    private fun connectionStateChanged(state: RxBleConnection.RxBleConnectionState){
        when(state){
            RxBleConnection.RxBleConnectionState.CONNECTING -> {
                onConnecting()
            }
            RxBleConnection.RxBleConnectionState.CONNECTED -> {
                Timber.d("connect: connected - internalForceDisconnection $internalForceDisconnection")
                if(!internalForceDisconnection) {
                    Timber.d("connect: connected - ok")
                    onConnected()
                }
            }
            RxBleConnection.RxBleConnectionState.DISCONNECTING -> {
                Timber.d("connect: disconnecting")
                onDisconnecting()
            }
            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                Timber.d("connect: disconnected")
                onDisconnected()
                releaseConnectionStateDisposable()
                releaseCommandDisposable()
            }
            else -> { }
        }
    }

    /**
     * Assigning the field disposes any previous state subscription, so only one is active per
     * instance; stream errors go to onConnectionError.
     */
    private fun setupConnectionState(){
        Timber.d("setupConnectionState")
        connectionStateDisposable = device
            .observeConnectionStateChanges()
            .subscribeOn(commandScheduler)
            .doOnNext {
                connectionStateChangedInternal(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                connectionStateChanged(it)
            }, {
                onConnectionError(it)
            })
    }

    /**
     * The state subscription is kept, so a DISCONNECTED event caused by this call still reaches
     * onDisconnected; links owned by subscribers of the Observable-returning methods are not ended
     * here.
     */
    @Synchronized
    fun disconnect(){
        Timber.d("disconnect")

        try {
            // Set first so that a CONNECTED event arriving during teardown is not reported as a
            // new connection.
            internalForceDisconnection = true
            releaseNotification()
            connectionDisposable?.dispose()
            connectionDisposable = null
            connection = null
        } catch (e: Throwable){
            Timber.e(e, "disconnect: Error Disposing")
        }

    }

    /**
     * The try block keeps a failing dispose from escaping into disconnect or a state handler.
     */
    internal fun releaseNotification(){
        Timber.d("releaseNotification")
        try {
            notificationDisposable?.dispose()
            notificationDisposable = null
        } catch (e: Throwable){
            Timber.e(e, "releaseNotification: Error Disposing")
        }

    }

    /**
     * clear() disposes the members but leaves the composite usable for later commands, unlike
     * dispose().
     */
    private fun releaseCommandDisposable(){
        Timber.d("releaseCommandDisposable")
        try {
            commandDisposable?.dispose()
            commandDisposable = null
            commandCompositeDisposable.clear()
        } catch (e: Throwable){
            Timber.e(e, "releaseCommandDisposable: Error Disposing")
        }

    }

    /**
     * The old subject is completed before it is replaced, so its subscribers finish instead of
     * waiting for states that will never arrive.
     */
    fun prepareForNewCommand(){
        Timber.d("prepareForNewCommand")
        try {
            releaseNotification()
            releaseCommandDisposable()
            commandConnectionStateObservable.onComplete()
            commandConnectionStateObservable = PublishSubject.create<Boolean>()
        } catch (e: Throwable){
            Timber.e(e, "prepareForNewCommand: Error Disposing")
        }

    }

    /**
     * Called from the main-thread DISCONNECTED handler, so the state subscription is disposed from
     * inside its own subscriber.
     */
    private fun releaseConnectionStateDisposable(){
        Timber.d("releaseConnectionStateDisposable")
        try {
            connectionStateDisposable?.dispose()
            connectionStateDisposable = null
        } catch (e: Throwable){
            Timber.e(e, "releaseConnectionStateDisposable: Error Disposing")
        }

    }

    /**
     * Reached only through the companion methods. The callbacks are replaced first so that state
     * events raised while tearing down reach no caller code.
     */
    @Synchronized
    private fun dispose(){
        Timber.d("dispose")
        try {
            onConnecting = {}
            onConnected = {}
            onDisconnecting = {}
            onDisconnected = {}
            onConnectionError = {}

            connectionDisposable?.dispose()
            notificationDisposable?.dispose()
            connectionStateDisposable?.dispose()
            commandDisposable?.dispose()
            commandCompositeDisposable.clear()
            disconnect()
        } catch (e: Throwable){
            Timber.e(e, "dispose: Error Disposing")
        }

    }
}
