/*
 * Runs a firmware update of one Bluetooth device, picked by MAC address, and shows each step on
 * the progress screen inherited from BluetoothOperationStatusFragment. onViewCreated reads the
 * arguments and waits 1.5 s. In pairing mode it asks the user to confirm, and then connectToWss
 * opens the connection and pings the device. Each answered ping calls start(), which builds a new
 * WssBleFirmwareUpdate and maps its state and progress streams onto the screen.
 * _compositeDisposable holds these subscriptions, and onStop and onDestroy end the connections,
 * the dialog and the updater.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.wss

import android.app.AlertDialog
import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView

import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.R

import com.norlera.directfirmware.api.models.req.ReportErrorReqModel
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.PingCommand
import com.norlera.directfirmware.bluetooth.commands.wss.WssBleFirmwareUpdate
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.wss.WssBleFirmwareUpdateState
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Retry, the ping path and the Done button all go through start(), which replaces the updater each
 * time.
 */
class WssFirmwareUpdateFragment: BluetoothOperationStatusFragment() {
    /**
     * Set by initBTComm; it must be set before onViewCreated builds the connection.
     */
    private lateinit var _rxBleClient: RxBleClient

    /**
     * Null until the first start(); each start() disposes the current updater and replaces it.
     */
    private var _updater: WssBleFirmwareUpdate? = null
    private var _deviceName = ""
    private var _deviceMacAddress = ""
    private var _firmwareDownloadUrl = ""
    private var _deviceImageUrl = ""
    /**
     * Built in onViewCreated from the client and MAC address; connectToWss dereferences it with
     * !!.
     */
    var connection: BluetoothConnectionManager? = null
    @JvmField
    internal var _currentAlertDialog: AlertDialog? = null
    @JvmField
    internal var _compositeDisposable = CompositeDisposable()
    private var _sendReportDisposable: Disposable? = null
    /**
     * Passed to each new updater; the retry button and the error handler reset it to false.
     */
    private var _forceInitialConnection = false
    /**
     * Set by the connect error handler while the screen is below STARTED; onStart reads it and
     * resets it.
     */
    private var _reconnectOnStart = false
    private var _isInstallerAllowed = true
    @JvmField
    internal var _isPairingMode = false
    private var _newFirmwareVersion: String = ""

    /**
     * Casts the host activity; this throws if the fragment is detached or is hosted by another
     * activity.
     */
    val parent: WssFirmwareUpdateActivity get() = activity!! as WssFirmwareUpdateActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because _rxBleClient is lateinit and is read when the connection is
        // created below.
        initBTComm()

        arguments?.let {
            _deviceName = it.getString("extra_device_name", "")
            _deviceMacAddress = it.getString("extra_mac_address", "")
            _firmwareDownloadUrl = it.getString("extra_download_file_url", "")
            _deviceImageUrl = it.getString("extra_device_image_url", "")
            _newFirmwareVersion = it.getString("extra_firmware_version", "")
            _isInstallerAllowed = it.getBoolean("extra_installwer_allowed", true)
            _isPairingMode = it.getBoolean("extra_pairing_mode", false)
        }

        // Runs after the arguments are read, so the manager is keyed by the real MAC address; a
        // missing argument gives "".
        connection = BluetoothConnectionManager.getInstance(_rxBleClient, _deviceMacAddress)
        val doneButton = this.view!!.findViewById<TextView>(R.id.doneButton)
        doneButton.isClickable = true
        doneButton.setOnClickListener {
            // Disposes the updater before leaving, so no update keeps running after the screen
            // closes.
            _updater?.dispose()
            activity?.finish()
            parent.navigateToDeviceConfiguration()
        }

        val tryAgainImageView = this.view!!.findViewById<AppCompatImageView>(R.id.tryAgainImageView)
        tryAgainImageView.isClickable = true
        tryAgainImageView.setOnClickListener {
            // Retry calls start() directly and skips the connect-and-ping step.
            _forceInitialConnection = false
            start()
        }

        setInitialState()

        // Waits 1.5 s off the main thread, then switches back to it, because the dialog and
        // connectToWss touch the UI.
        _compositeDisposable.add(Observable
            .just(true)
                .delay(1500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Clears every earlier subscription, including this delay, so that only the
                    // connection subscription added next is left.
                    _compositeDisposable.clear()

                    // In pairing mode, OK connects and Cancel closes the activity; the dialog is
                    // stored so that it can be dismissed on stop.
                    if(_isPairingMode) {
                        _currentAlertDialog = AlertDialog.Builder(requireContext())
                                .setTitle(R.string.information)
                                .setMessage(R.string.update_firmware_put_wss_in_pairing_mode_message)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                    connectToWss()
                                }.setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.dismiss()
                                    activity?.finish()
                                }.show()
                    } else {
                        connectToWss()
                    }
                }
        )
    }

    override fun onStart() {
        super.onStart()
        // A reconnect that came while the screen was stopped is made now.
        if (_reconnectOnStart) {
            _reconnectOnStart = false
            connectToWss()
        }
    }

    override fun onStop() {
        // Stopping ends the report upload, the dialog, all connection managers and the updater.
        // _compositeDisposable is only cleared in onDestroy.
        _sendReportDisposable?.dispose()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null
        BluetoothConnectionManager.disposeAllInstances()
        _updater?.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        _compositeDisposable.clear()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null
        BluetoothConnectionManager.disposeAllInstances()
        super.onDestroy()
    }

    private fun initBTComm() {
        // Uses the application context, so the shared client does not hold on to this activity.
        _rxBleClient = BLESingletron.getRxBleClientInstance(activity!!.applicationContext)
    }

    /**
     * Each emission of the connection stream sends one ping, and concatMap keeps the pings one at
     * a time. Every answered ping calls start(), which rebuilds the updater. This subscription is
     * added to _compositeDisposable.
     */
    internal fun connectToWss() {
        _compositeDisposable.add(connection
            ?.getConnectionObservable()
            ?.concatMap { _ ->
                EmptyResModel()

                // toObservable turns the ping result into a stream, so that concatMap can wait for
                // it before taking the next connection emission.
                PingCommand(connection!!)
                    .getSendCommandObservable(null)
                    .toObservable()
            }!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                start()
            }) { e ->
                // Keep retrying until the device answers the ping; while the screen is stopped,
                // the retry waits for onStart
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) connectToWss() else _reconnectOnStart = true
                // The error is logged after the retry or the deferral has been set up.
                Timber.d("Error %s", e)
            })
    }

    private fun setInitialState() {
        // Clears any earlier error before the screen returns to the hourglass.
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.initializing)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
        setProgressIndeterminate(R.string.initializing)

    }

    private fun setSearchingDeviceInPairingModeState() {
        setProgressState(R.string.firmware_update, R.string.waiting_device_in_pairing_mode)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
        setProgressIndeterminate(R.string.waiting_device_in_pairing_mode)

    }

    private fun setConnectingState() {
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.connecting)
        // Device-related states show the device image URL, while the waiting states show the
        // hourglass drawable.
        setProgressImageUnique(_deviceImageUrl)
        setProgressIndeterminate(R.string.connecting)
    }

    private fun setDownloadingFirmwareState() {
        // Uses the base class's downloading layout unchanged.
        setDownloadingState()
    }

    private fun setPreparingForReconnectionState() {
        setProgressState(R.string.firmware_update, R.string.preparing_for_reconnection)
        // Each DFU step hides the numeric progress and shows an indeterminate bar until the upload
        // begins.
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_for_reconnection)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
    }

    private fun setReconnectingState() {
        setProgressState(R.string.firmware_update, R.string.reconnecting)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.reconnecting)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setSendingDfuState() {
        setProgressState(R.string.firmware_update, R.string.preparing_the_device)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_the_device)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setScanningDfuDeviceState() {
        setProgressState(R.string.firmware_update, R.string.waiting_device_until_device_is_ready_to_update)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.waiting_device_until_device_is_ready_to_update)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setInitializingDfuState() {
        setProgressState(R.string.firmware_update, R.string.preparing_to_upload_firmware)
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.preparing_to_upload_firmware)
        setProgressImageUnique(_deviceImageUrl)
        Timber.d("TAG   - INIT DFU ")
    }

    private fun setUploadingFirmwareState() {
        // The upload starts at 0.0 with a label. After that, the progress subscription in start()
        // only passes the value.
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.uploading_file_to_the_device)
        setProgress(0.0, R.string.uploading_file_to_the_device, false)
        setProgressImageDirectionSending(_deviceImageUrl)
    }

    fun start() {
        // Resets the screen before the old updater is thrown away, so no old state stays visible.
        setInitialState()

        _updater?.dispose()
        // Each updater gets the current flags, so a retry after an error runs with
        // _forceInitialConnection set to false.
        _updater = WssBleFirmwareUpdate(
            requireContext().applicationContext,
            _rxBleClient,
            _deviceMacAddress,
            _isPairingMode,
            _forceInitialConnection,
            _firmwareDownloadUrl,
            _newFirmwareVersion
        )

        // Updater states are received on a computation thread and handled on the main thread,
        // because each branch changes views.
        _compositeDisposable.add(_updater!!
            .updateStateObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This when has no else branch, so a state that is not listed leaves the screen
                // unchanged.
                when (it) {
                    WssBleFirmwareUpdateState.INITIAL -> setInitialState()
                    WssBleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE -> setSearchingDeviceInPairingModeState()
                    WssBleFirmwareUpdateState.CONNECTING -> setConnectingState()
                    WssBleFirmwareUpdateState.DOWNLOADING_FIRMWARE -> setDownloadingFirmwareState()
                    WssBleFirmwareUpdateState.PREPARING_FOR_RECONNECTION -> setPreparingForReconnectionState()
                    WssBleFirmwareUpdateState.RECONNECTING -> setReconnectingState()
                    WssBleFirmwareUpdateState.SENDING_DFU -> setSendingDfuState()
                    WssBleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU -> setScanningDfuDeviceState()
                    WssBleFirmwareUpdateState.INITIALIZING_DFU -> setInitializingDfuState()
                    WssBleFirmwareUpdateState.UPLOADING_FIRMWARE -> setUploadingFirmwareState()
                    WssBleFirmwareUpdateState.SUCCESS -> {
                        setSuccessState(R.string.firmware_update, R.string.firmware_update)
                        // The success text fills the new firmware version into the format string
                        // from resources.
                        view!!.findViewById<TextView>(R.id.statusMessageTextView).text = String.format(getString(R.string.firmware_update_successfully_message), _newFirmwareVersion)
                    }
                }
            }, {
                // On an update error, the throwable is stored, the loading view is hidden and the
                // error screen is shown; the user can then retry.
                _forceInitialConnection = false
                operationThrowable = it
                hideLoading()
                setErrorState(R.string.error, R.string.error_during_ble_card_update_message, it)
            })
        )

        _compositeDisposable.add(_updater!!
            .progressObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Progress values only move the bar; the label set when the upload started stays.
                setProgress(it, null, false)
            }
        )

        // Both streams are subscribed before the update is started.
        _updater!!.start()
    }

    override fun createReportErrorModel(): ReportErrorReqModel {
        val model = super.createReportErrorModel()
        model.screen = this::class.java.simpleName
        // Adds the updater's log to the error report, or an empty string if no updater was ever
        // built.
        model.log = (_updater?.log() ?: "")
        return model
    }
}
