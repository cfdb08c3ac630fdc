/*
 * Runs a firmware update for one Bluetooth device and shows each step on a status screen taken
 * from BluetoothOperationStatusFragment. onViewCreated reads the device and firmware details from
 * the arguments and shows an initializing state. After a 1.5 s delay it either calls start()
 * directly or first asks the user to put the device in pairing mode. start() builds a new
 * Ds4BleFirmwareUpdate and subscribes to its state and progress streams on the main thread. Each
 * state calls one set…State method, which updates the screen. onStop and onDestroy release the
 * dialog, the connections and the updater, and error reports carry the updater's log.
 */
package co.renrorio.directed.directlink.presentation.fragments.ds4BleFirmwareUpdate

import android.app.AlertDialog
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.BluetoothOperationStatusFragment
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron

import com.norlera.directfirmware.api.models.req.ReportErrorReqModel
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.ds4.Ds4BleFirmwareUpdate
import com.norlera.directfirmware.bluetooth.ds4.Ds4BleFirmwareUpdateState
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class Ds4BleFirmwareUpdateFragment : BluetoothOperationStatusFragment() {

    private lateinit var _rxBleClient: RxBleClient
    /**
     * Stays null until start() runs; each call to start() disposes the previous instance and
     * replaces it.
     */
    private var _updater: Ds4BleFirmwareUpdate? = null
    private var _deviceName = ""
    private var _deviceMacAddress = ""
    private var _firmwareDownloadUrl = ""
    private var _deviceImageUrl = ""
    private var _newFirmwareVersion = ""
    private var _isInstallerAllowed = true
    /**
     * Passed to every new updater; the retry button and the error handler both set it back to
     * false.
     */
    private var _forceInitialConnection = false
    /**
     * If true, the pairing prompt appears before the first start(); the value is also passed to
     * the updater.
     */
    internal var _isPairingMode = false
    /**
     * First holds only the startup delay; start() then clears it and puts the state and progress
     * subscriptions in it.
     */
    internal var _compositeDisposable = CompositeDisposable()
    private var _sendReportDisposable: Disposable? = null

    /**
     * Kept so that onStop and onDestroy can dismiss a dialog that is still showing.
     */
    internal var _currentAlertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _rxBleClient = BLESingletron.getRxBleClientInstance(this.activity!!.applicationContext)

        // A missing key keeps its default, so with no arguments the MAC address, URL and version
        // all stay empty strings when they reach the updater.
        arguments?.let {
            _deviceName =
                    it.getString("extra_device_name", "")
            _deviceMacAddress =
                    it.getString("extra_mac_address", "")
            _firmwareDownloadUrl =
                    it.getString("extra_download_file_url", "")
            _deviceImageUrl =
                    it.getString("extra_device_image_url", "")
            _newFirmwareVersion =
                    it.getString("extra_firmware_version", "")
            // The key is read exactly as spelled here, and it defaults to true when absent.
            _isInstallerAllowed =
                    it.getBoolean("extra_installwer_allowed", true)
            _isPairingMode = it.getBoolean("extra_pairing_mode", false)
        }

        val doneButton = view.findViewById<TextView>(R.id.doneButton)
        doneButton.isClickable = true
        // Stops any update in progress before closing the host activity.
        doneButton.setOnClickListener {
            _updater?.dispose()
            activity?.finish()
        }


        val tryAgainImageView = view.findViewById<AppCompatImageView>(R.id.tryAgainImageView)
        tryAgainImageView.isClickable = true
        // Retry goes through start(), which disposes the old updater and its subscriptions before
        // building new ones.
        tryAgainImageView.setOnClickListener {
            _forceInitialConnection = false
            start()
        }

        // Shows the initializing state during the 1500 ms wait below.
        setInitialState()

        // Emits a single value 1500 ms after the view is created and handles it on the main
        // thread.
        _compositeDisposable.add(
            Observable.just(true)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Removes the delay subscription, which has already fired, so the container is
                    // empty before start() fills it.
                    _compositeDisposable.clear()

                    if (_isPairingMode) {
                        // In pairing mode nothing starts until the user confirms: OK begins the
                        // update and Cancel finishes the activity.
                        _currentAlertDialog = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.information)
                            .setMessage(R.string.update_firmware_put_ds4_in_pairing_mode_message)
                            .setPositiveButton(R.string.ok) { di, _ ->
                                di.dismiss()
                                start()
                            }
                            .setNegativeButton(R.string.cancel) { di, _ ->
                                di.dismiss()
                                activity?.finish()
                            }
                            .show()
                    } else {
                        start()
                    }
                }
        )
    }


    /**
     * The state and progress subscriptions are not cleared here; they stay in _compositeDisposable
     * until onDestroy.
     */
    override fun onStop() {
        _sendReportDisposable?.dispose()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null

        // Called before the updater is disposed, and called again in onDestroy.
        BluetoothConnectionManager.disposeAllInstances()
        _updater?.dispose()

        super.onStop()
    }

    override fun onDestroy() {
        // clear() disposes the subscriptions but leaves the container usable, which start()
        // depends on because it reuses the same instance.
        _compositeDisposable.clear()
        _currentAlertDialog?.dismiss()
        _currentAlertDialog = null

        BluetoothConnectionManager.disposeAllInstances()

        super.onDestroy()
    }

    private fun setInitialState() {
        // Forgets any error from an earlier run, so a retry does not report a stale throwable.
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
        // Cleared again here because a retry may reach this state without passing through INITIAL.
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.connecting)
        setProgressImageUnique(_deviceImageUrl)
        setProgressIndeterminate(R.string.connecting)
    }

    private fun setDownloadingFirmwareState() {
        setDownloadingState()
    }

    /**
     * Sets progress back to 0.0 and shows a loading message asking the user to turn off the
     * ignition; setUpdatingNvfsState and the error handler hide it again.
     */
    private fun setWaitingIgnitionOffState() {
        setProgressState(R.string.firmware_update, R.string.waiting)
        setProgress(0.0, null, false)
        setProgressImageUnique(_deviceImageUrl)
        showLoading(R.string.to_proceed_turn_off_ignition)
    }

    private fun setUpdatingNvfsState() {
        hideLoading()
        setProgressState(R.string.firmware_update, R.string.updating_nvfs_message)
        // Unlike the upload states, these states pass true as the third argument and no value,
        // which pairs with the indeterminate display set on the next line.
        setProgress(null, null, true)
        setProgressIndeterminate(R.string.updating_nvfs_message)
        setProgressImageUnique(_deviceImageUrl)
    }

    private fun setPreparingForReconnectionState() {
        setProgressState(R.string.firmware_update, R.string.preparing_for_reconnection)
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
    }

    /**
     * Starts progress at 0.0 so that values from progressObservable fill it during the upload; it
     * also clears any stored error.
     */
    private fun setUploadingFirmwareState() {
        operationThrowable = null
        setProgressState(R.string.firmware_update, R.string.uploading_file_to_the_device)
        setProgress(0.0, R.string.uploading_file_to_the_device, false)
        // Only this state uses the sending image; every other state shows a single image.
        setProgressImageDirectionSending(_deviceImageUrl)
    }


    /**
     * Order matters: the UI is reset, the old updater and subscriptions are released, the new
     * updater is built, both streams are subscribed, and only then is the update started, so the
     * observers are already in place when it begins.
     */
    fun start() {
        setInitialState()
        _updater?.dispose()
        _compositeDisposable.clear()
        _updater = Ds4BleFirmwareUpdate(
                requireContext().applicationContext,
                _rxBleClient,
                _deviceMacAddress,
                _isPairingMode,
                _forceInitialConnection,
                _firmwareDownloadUrl,
                _newFirmwareVersion
        )

        // A null state is skipped, and any state not listed falls to the empty else branch, which
        // leaves the screen unchanged.
        _compositeDisposable.add(_updater!!.updateStateObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    state?.let {
                        when (it) {
                            Ds4BleFirmwareUpdateState.INITIAL -> setInitialState()
                            Ds4BleFirmwareUpdateState.SEARCHING_DEVICE_INSTALLER_PAIRING_MODE -> setSearchingDeviceInPairingModeState()
                            Ds4BleFirmwareUpdateState.CONNECTING -> setConnectingState()
                            Ds4BleFirmwareUpdateState.DOWNLOADING_FIRMWARE -> setDownloadingFirmwareState()
                            Ds4BleFirmwareUpdateState.WAITING_IGNITION_OFF -> setWaitingIgnitionOffState()
                            Ds4BleFirmwareUpdateState.UPDATING_NVFS -> setUpdatingNvfsState()
                            Ds4BleFirmwareUpdateState.PREPARING_FOR_RECONNECTION -> setPreparingForReconnectionState()
                            Ds4BleFirmwareUpdateState.RECONNECTING -> setReconnectingState()
                            Ds4BleFirmwareUpdateState.SENDING_DFU -> setSendingDfuState()
                            Ds4BleFirmwareUpdateState.SCANNING_DEVICE_IN_DFU -> setScanningDfuDeviceState()
                            Ds4BleFirmwareUpdateState.INITIALIZING_DFU -> setInitializingDfuState()
                            Ds4BleFirmwareUpdateState.UPLOADING_FIRMWARE -> setUploadingFirmwareState()
                            Ds4BleFirmwareUpdateState.SUCCESS -> {
                                // The success text is the format string with the new version
                                // filled in; for example, a version of "2.1" replaces the
                                // placeholder with 2.1.
                                setSuccessState(R.string.firmware_update, R.string.firmware_update)
                                view!!.findViewById<TextView>(R.id.statusMessageTextView).text = String.format(
                                        getString(R.string.firmware_update_successfully_message),
                                        _newFirmwareVersion
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }, { e ->

                    _forceInitialConnection = false

                    // Stored so the error report can include it, and the loading message is hidden
                    // in case the failure happened during the ignition-off wait.
                    operationThrowable = e
                    hideLoading()
                    setErrorState(
                        R.string.error,
                        R.string.error_during_ble_card_update_message,
                        e
                    )
                })
        )

        // Each progress value goes straight to setProgress with no label, keeping the display
        // determinate.
        _compositeDisposable.add(_updater!!.progressObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { progress ->
                    setProgress(progress, null, false)
                }
        )

        _updater!!.start()
    }


    /**
     * Adds the screen's class name and the updater's log to the base report; the log is an empty
     * string if start() has not yet created an updater.
     */
    override fun createReportErrorModel(): ReportErrorReqModel {
        val model = super.createReportErrorModel()

        model.screen = this.javaClass.simpleName
        model.log = _updater?.log() ?: ""

        return model
    }
}
