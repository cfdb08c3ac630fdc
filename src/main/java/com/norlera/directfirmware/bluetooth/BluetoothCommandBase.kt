package com.norlera.directfirmware.bluetooth

import com.norlera.directfirmware.api.models.ProgressModel
import com.norlera.directfirmware.bluetooth.commands.BluetoothCommandInterface
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothExceptionType
import com.norlera.directfirmware.bluetooth.exceptions.PacketException
import com.norlera.directfirmware.bluetooth.model.req.ReqInterface
import com.norlera.directfirmware.bluetooth.model.res.ResInterface
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.EOFException
import java.io.IOException
import java.net.SocketException
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Suppress("SameParameterValue", "unused")
abstract class BluetoothCommandBase<REQ : ReqInterface?, RES : ResInterface?>
constructor(private val connectionManager: BluetoothConnectionManager) :
        BluetoothCommandInterface {
    companion object {
        /**
         * The same as command.getSendCommandObservable(reqModel), resetting the command when done.
         */
        fun <REQ : ReqInterface?, RES : ResInterface?> getSendCommandObservable(command: BluetoothCommandBase<REQ, RES>, reqModel: REQ?): Single<RES> =
                command.getSendCommandObservable(reqModel)
    }

    var error: Throwable? = null
        private set

    // Command Common Elements
    var responseObject: RES? = null
        private set
    private var commandConnectionStateDisposable: Disposable? = null
    /**
     * Number of packets taken from requestData so far, which is also the index of the next one.
     */
    private var totalPacketsSent: Int = 0
    private var receivedPackages = ArrayList<ByteArray>()
    private var tempPayload: Payload = Payload()
    private val writeProgressModel = ProgressModel()
    private var internalCommandState: BluetoothCommandState = BluetoothCommandState.CREATED
    // Observables
    private var commandCompletedObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private var finishedSendingPacketObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    // Optional Elements
    /**
     * Force a wait till Acknowledge is sent from the device to send more content aka avoid batching
     */
    protected open val shouldWaitBeforeSendMore: Boolean = false
    /**
     * Receiving Timeout in which the wait for response will timeout
     */
    protected open val receivingTimeout: Long = 5
    /**
     * Receiving Timeout TimeUnit in which the wait for response will timeout
     */
    protected open val receivingTimeoutUnit: TimeUnit = TimeUnit.SECONDS

    protected open val sendingTimeout: Long = 5

    protected open val sendingTimeoutUnit: TimeUnit = TimeUnit.SECONDS
    /**
     * The Command direction to know if it's one way or two ways communication
     */
    protected open val mCommandDirection: CommandDirection = CommandDirection.TWO_WAYS
    /**
     * The Write characteristics UUID which to send the commands
     */
    protected open val writeCharacteristicsUUID: UUID = NggmCharacteristics.CONTROL_TO
    /**
     * The notification characteristics UUID from which the response will retrieved
     */
    protected open val readCharacteristicsUUID: UUID = NggmCharacteristics.CONTROL_FROM
    /**
     * Indicated whether there'll be an acknowledge from the device to confirm receiving data
     */
    protected open val hasAcknowledge: Boolean = false
    /**
     * The data to be sent once the command is started
     */
    protected var requestData: MutableList<ByteArray> = ArrayList<ByteArray>()

    val notificationReceivedObservable: Subject<ByteArray> = PublishSubject.create()
    val packetReceivedObservable: Subject<ByteArray> = PublishSubject.create()

    val packetWrittenObservable: Subject<ByteArray> = PublishSubject.create()

    val writeProgressObservable: Subject<ProgressModel> = PublishSubject.create()
    val readProgressObservable: Subject<ProgressModel> = PublishSubject.create()

    var commandStateObservable: PublishSubject<BluetoothCommandState> = PublishSubject.create()

    protected var commandState: BluetoothCommandState
        get() = internalCommandState
        set(value) {
            // Setting the same state twice emits nothing.
            if (internalCommandState != value) {
                internalCommandState = value
                commandStateObservable.onNext(value)
            }
        }

    init {
        // Handle exceptions for RXJAVA that wouldn't be caught inherently
        RxJavaPlugins.setErrorHandler { e ->
            var error: Throwable? = e
            if (e is UndeliverableException) {
                error = e.cause
            }

            if (error is IOException || error is SocketException) {
                // ignored
            } else if (error is InterruptedException) {
                // ignored
            } else if (error is NullPointerException || error is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler
                        .uncaughtException(Thread.currentThread(), error)
            } else if (error is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler
                        .uncaughtException(Thread.currentThread(), error)
            } else {
                Timber.w(error, "Undeliverable exception received, not sure what to do")
            }
        }

        Timber.d("init")
        this.connectionManager.prepareForNewCommand()
        setupObservables()
    }

    protected abstract fun buildRequestData(reqModel: REQ?)

    protected abstract val emptyResponse: RES

    /**
     * Is notification received
     *
     * @param bytes received from notification
     */
    protected open fun notificationReceived(bytes: ByteArray) {}

    @Throws(PacketException::class, EOFException::class)
    protected open fun packetReceived(responseType: CommandType, decoder: PacketDecoder, originalData: ByteArray) {}

    protected fun finishedSendingPacket() {
        // Emits only while packets remain, so a stray call after the last packet starts no extra
        // write.
        if (totalPacketsSent < requestData.size) {
            finishedSendingPacketObservable.onNext(true)
        }
    }

    /**
     * The response is stored before emitting so the waiting map reads it rather than
     * emptyResponse.
     */
    protected fun commandCompleted(withResponse: RES? = null) {
        this.connectionManager.releaseNotification()
        responseObject = withResponse
        commandCompletedObservable.onNext(true)
    }

    protected fun addRequestData(bytes: ByteArray) {
        requestData.add(bytes)
    }

    protected fun notifyError(error: Throwable) {
        Timber.e(error, "Notify Error")
        this.error = error
        this.connectionManager.releaseNotification()
        // The error goes to whichever subject the pending chain waits on at this state. In other
        // states it is only kept in error, which the write path checks.
        when (commandState) {
            BluetoothCommandState.SENDING -> finishedSendingPacketObservable.onError(error)
            BluetoothCommandState.RECEIVING_DATA,
            BluetoothCommandState.WAITING_ACKNOWLEDGE,
            BluetoothCommandState.ACKNOWLEDGE_RECEIVED -> commandCompletedObservable.onError(error)
            else -> {
            }
        }
        // Set last because the routing above depends on the previous state.
        commandState = BluetoothCommandState.ERROR
    }

    private fun setupObservables() {
        // A subject that received onError stays terminated, so fresh ones are needed or every
        // later command would fail at once.
        commandCompletedObservable = BehaviorSubject.createDefault(false)
        finishedSendingPacketObservable = BehaviorSubject.createDefault(true)
    }

    private fun internalNotificationReceived(bytes: ByteArray) {
        Timber.d("internalNotificationReceived")
        notificationReceivedObservable.onNext(bytes)
        tempPayload.addData(bytes)
        // IF it's the last of the packet, it'll process the packet invoking this with the full data
        if (tempPayload.isEndOfPacket) {
            internalPacketReceived(tempPayload.data.toByteArray())
            tempPayload.clear()
        }
        // The subclass hook sees each raw fragment after any finished packet has been handled.
        notificationReceived(bytes)
    }

    /**
     * A method used internally to receive the combined packet data
     */
    private fun internalPacketReceived(bytes: ByteArray) {
        Timber.d("internalPacketReceived")
        packetReceivedObservable.onNext(bytes)
        receivedPackages.add(bytes)
        try {
            // The decoder gets its own copy. The array kept in receivedPackages and passed as
            // originalData is a separate one.
            val decoder = PacketDecoder(bytes.clone())
            val responseType = decoder.readResponseType()
            Timber.d("internalPacketReceived: %s", responseType.name)
            packetReceived(responseType, decoder, bytes)
        } catch (e: Throwable) {
            if (e is PacketException) {
                e.packetData = bytes
            }
            Timber.e(e, "internalPacketReceived: error")
            notifyError(e)
        }
    }

    /**
     * Writes the next queued packet.
     * A packet larger than the MTU of the connected device is sent with a long write in chunks
     *
     * @return Boolean extracted from observable to retrieve whether there is more packets to be sent or not
     */
    private val packetWriteObservable: Observable<Boolean>
        get() {
            Timber.d("getPacketWriteObservable")
            // A recorded error stops every further write, including retries that reuse this state.
            if (error != null) return Observable.error(error!!)
            // Asking for a packet once all are taken fails instead of indexing past the queue.
            if (totalPacketsSent == requestData.size) {
                return Observable.error(BluetoothExceptionType.SENDING_MORE_PACKETS_THAN_QUEUE.exception())
            }
            val packetData = requestData[totalPacketsSent]
            // The counter moves before the write completes, so the map below yields true only
            // while packets remain after this one.
            totalPacketsSent++
            return if (packetData.size > this.connectionManager.connection!!.mtu - 3) {
                this.connectionManager.connection!!.createNewLongWriteBuilder()
                        .setCharacteristicUuid(writeCharacteristicsUUID)
                        .setMaxBatchSize(this.connectionManager.connection!!.mtu - 3)
                        .setBytes(packetData)
                        .build()
                        .firstOrError()
                        .doOnSuccess {
                            writeProgressModel.totalBytesOperation = writeProgressModel.totalBytesOperation + it.size
                            writeProgressObservable.onNext(writeProgressModel)
                            packetWrittenObservable.onNext(it)
                        }
                        .map {
                            totalPacketsSent < requestData.size
                        }
                        .toObservable()
            } else {
                this.connectionManager.connection!!.writeCharacteristic(writeCharacteristicsUUID, packetData)
                        .doOnSuccess {
                            writeProgressModel.totalBytesOperation = writeProgressModel.totalBytesOperation + it.size
                            writeProgressObservable.onNext(writeProgressModel)
                            packetWrittenObservable.onNext(it)
                        }
                        .map {
                            totalPacketsSent < requestData.size
                        }.toObservable()
            }
        }

    private val writeObservable: Single<Boolean>
        get() {
            return if (requestData.size > 1) {
                Timber.d("getCommandObservable-Multiple Pakcet")
                if (shouldWaitBeforeSendMore) {
                    // Starts with true, so the first packet goes at once. Each later packet waits
                    // for a subclass to call finishedSendingPacket.
                    finishedSendingPacketObservable
                            .concatMap {
                                if (totalPacketsSent < requestData.size) {
                                    // The getter is read on every emission, so each pass takes the
                                    // next queued packet.
                                    packetWriteObservable
                                } else {
                                    Observable.just(false)
                                }
                            }
                            .skipWhile { stillHavePackets -> stillHavePackets }
                            .firstOrError()
                } else {
                    Observable.defer { packetWriteObservable }
                            .repeatUntil {
                                totalPacketsSent == requestData.size
                            }
                            .lastOrError()
                }
            } else {
                packetWriteObservable
                        .firstOrError()
            }
        }

    /**
     * All setup here (reset, building the request, registering notifications) runs when the Single
     * is created, not when it is subscribed; only the delayed write waits for subscription.
     */
    private fun getInternalSendCommandObservable(reqModel: REQ?): Single<Boolean> {
        // Reset comes first so buildRequestData appends to an empty requestData and no error or
        // response from a previous run is still set.
        resetCommand()
        try {
            commandState = BluetoothCommandState.PREPARING_COMMAND
            buildRequestData(reqModel)
            // Notifications are registered before any write so a reply sent right after the last
            // packet is not missed.
            registerNotification()
            setupConnectionStateObservable()
            this.writeProgressModel.totalBytes = this.requestData.sumOf { it.size.toLong() }
            this.writeProgressModel.totalBytesOperation = 0
            // An error reported while setting up, such as a disconnect from the connection-state
            // subscription, fails the command before anything is written.
            if (error != null) return Single.error<Boolean>(error!!)
            commandState = BluetoothCommandState.SENDING
            // The sending timeout covers the whole write sequence, not each packet.
            // writeObservable emits once, so with the 5 second default every packet must be
            // written within 5 seconds.
            return Observable.just(true)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .concatMap {
                        writeObservable.toObservable()
                                .timeout(sendingTimeout, sendingTimeoutUnit)
                    }
                    .firstOrError()
        } catch (e: Throwable) {
            return Single.error(e)
        }
    }

    private fun setupConnectionStateObservable() {
        commandConnectionStateDisposable?.dispose()
        commandConnectionStateDisposable = this.connectionManager
                .commandConnectionStateObservable
                .subscribe { b ->
                    if (!b) {
                        Timber.d("connectionManager.commandConnectionStateDisposable - Disconnected")
                        // An empty string is used when the device has no MAC address.
                        notifyError(BleDisconnectedException(this.connectionManager.device.macAddress ?: ""))
                    }
                }
    }

    private fun registerNotification() {
        // Only one notification subscription is kept on the connection manager, so an earlier
        // command's subscription is released first.
        if (this.connectionManager.notificationDisposable != null) {
            this.connectionManager.releaseNotification()
        }
        // One-way commands expect no reply and register nothing.
        if (mCommandDirection == CommandDirection.ONE_WAY) return
        Timber.d("registerNotification")

        val it = this.connectionManager
                .connection!!
                .setupNotification(readCharacteristicsUUID)

        // setupNotification emits an inner Observable once the notification is active, and
        // concatMap flattens it into the byte stream.
        this.connectionManager.notificationDisposable = it.concatMap { notificationObservable -> notificationObservable }
                .subscribeOn(this.connectionManager.notificationScheduler)
                .subscribe({ bytes ->
                    Timber.d("registerNotification-received")
                    internalNotificationReceived(bytes)
                }, { throwable ->
                    Timber.e(throwable, "registerNotification-error")
                    notifyError(throwable)
                })
    }

    /**
     * Resets the command
     */
    private fun resetCommand() {
        Timber.d("resetCommand")
        try {
            error = null
            responseObject = null
            commandState = BluetoothCommandState.CREATED
            commandConnectionStateDisposable?.dispose()
            commandConnectionStateDisposable = null
            this.connectionManager.prepareForNewCommand()
            totalPacketsSent = 0
            receivedPackages.clear()
            requestData.clear()
            tempPayload.clear()
            setupObservables()
        } catch (e: Throwable) {
            Timber.e(e, "resetCommand: Error Disposing")
        }
    }

    /**
     * A convenient method that should be used to start the observable command chain
     *
     *
     * After completion of the command, this method resets the internal status of the command
     * when `shouldResetOnFinally` is true, and should not be used in a retry call - for retryable command calls, please refer to `sendCommandAsync`
     * This method returns a Single of the Response Object provided by this command
     *
     *
     * The Command chain follows the following steps
     * 1. Build the request object byte arrays
     * 2. Register the Notification listener, so it starts receiving data
     * 3. Send the request command though the packet write listener
     * 4. If the request data can fit into one package (MTU of the device minus 3 bytes) we send it
     * using the WriteCharacteristic method
     * 5. If we have data more than the MTU size, we send it with the LongWrite characteristic, which handles splitting the data into chunks and sending them
     * 6. Once every packet is written, it waits of the acknowledge or complete flag from the server before building the response object
     *
     * @param reqModel  The Request Object, to be able to build the request bytes from
     * @param shouldResetOnFinally Whether to reset the command once it succeeds or fails
     * @return Single of the response Object
     */
    fun getSendCommandObservable(reqModel: REQ?, shouldResetOnFinally: Boolean = true): Single<RES> {
        // One-way commands succeed as soon as the writes finish and always return emptyResponse.
        if (mCommandDirection == CommandDirection.ONE_WAY) {
            return getInternalSendCommandObservable(reqModel)
                    .map {
                        emptyResponse
                    }
                    .doOnSuccess {
                        commandState = BluetoothCommandState.COMPLETED
                        if (shouldResetOnFinally) {
                            Timber.d("getSendCommandObservable-doOnSuccess")
                            resetCommand()
                        }
                    }
                    .doOnError {
                        commandState = BluetoothCommandState.ERROR
                        if (shouldResetOnFinally) {
                            Timber.d("getSendCommandObservable-doOnSuccess")
                            resetCommand()
                        }
                    }
        } else {
            return getInternalSendCommandObservable(reqModel)
                    .toObservable()
                    .concatMap {
                        // Set once writing ends, so a later notifyError is routed to
                        // commandCompletedObservable.
                        commandState = if (hasAcknowledge) BluetoothCommandState.WAITING_ACKNOWLEDGE else BluetoothCommandState.RECEIVING_DATA
                        // The initial false is skipped. The timeout therefore runs from the end of
                        // writing until a subclass calls commandCompleted.
                        commandCompletedObservable
                                .skipWhile { waitingForCompletion -> !waitingForCompletion }
                                .timeout(receivingTimeout, receivingTimeoutUnit)
                                .take(1)
                                .map {
                                    // Completion without a response object yields emptyResponse.
                                    responseObject ?: emptyResponse
                                }
                    }
                    .firstOrError()
                    .doOnSuccess {
                        commandState = BluetoothCommandState.COMPLETED
                        if (shouldResetOnFinally) {
                            Timber.d("getSendCommandObservable-doOnSuccess")
                            resetCommand()
                        }
                    }
                    .doOnError {
                        commandState = BluetoothCommandState.ERROR
                        if (shouldResetOnFinally) {
                            Timber.d("getSendCommandObservable-doOnSuccess")
                            resetCommand()
                        }
                    }
        }
    }

    /**
     * A convenient method that should be used to start the async execution of the command chain
     *
     *
     * This method handles also retry with certain numbers as defined by `numberOfTries`
     * It also exposes success or error method to catch a one time final exception after retry fails.
     * This method automatically resets the internal status of the command after success or failure
     * It uses the connection manager's command scheduler
     * and delivers the result on the main thread
     *
     * @param reqModel       The Request Object, to be able to build the request bytes from
     * @param numberOfTries  Number of tries to retry the command if case of exception
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun sendCommandAsync(reqModel: REQ?,
                         onSuccess: ((RES) -> Unit),
                         onError: ((Throwable) -> Unit),
                         numberOfTries: Long = 0) {

        // Resets are left out of the inner chain and done once in the callbacks below. A retry
        // builds the chain again; building resets the command, which would dispose this chain.
        val firstTry = getSendCommandObservable(reqModel, false)
        var tries = 0
        this.connectionManager.commandDisposable =
                Single.defer {
                    if (tries++ == 0) firstTry else {
                        val running = this.connectionManager.commandDisposable
                        this.connectionManager.commandDisposable = null
                        getSendCommandObservable(reqModel, false)
                                .also { this.connectionManager.commandDisposable = running }
                    }
                }
                        .retry(numberOfTries) { t -> t !is BleDisconnectedException }
                        .subscribeOn(this.connectionManager.commandScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ ri ->
                            Timber.d("sendCommandAsync-Success")
                            // The command is reset before the callback runs, so the callback sees
                            // a fresh command state.
                            resetCommand()
                            onSuccess(ri)
                        }, { e ->
                            Timber.d("sendCommandAsync-Error: %s", e)
                            resetCommand()
                            onError(e)
                        })
    }

    override fun disposeCommand() {
        resetCommand()
    }
}
