package co.renrorio.directed.directlink.presentation.activities.deviceConfiguration

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.OperationCanceledException

import co.renrorio.directed.directlink.presentation.R

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.GfsDelCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsDumpCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsWriteCommand
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothExceptionType
import com.norlera.directfirmware.bluetooth.model.req.GfsDelReqModel
import com.norlera.directfirmware.bluetooth.model.req.NvfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsDumpResModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import timber.log.Timber

class DeviceConfigurationActivity : BaseBluetoothActivity() {

    inner class DumpNvfsMapper : Function<GeneralInfoResModel, Observable<NvfsDumpResModel>> {

        // An empty NVFS gets the product type written back; if that write fails the NVFS is deleted
        // and reported as corrupted.
        inner class EnsureProductnameMapper(private val generalInfo: GeneralInfoResModel) :
            Function<NvfsDumpResModel, Observable<NvfsDumpResModel>> {
            override fun apply(nvfs: NvfsDumpResModel): Observable<NvfsDumpResModel> {
                // Only an empty NVFS is repaired; any non-empty dump passes through unchanged.
                return if (nvfs.data.isEmpty()) {
                    NvfsWriteCommand(connection!!)
                        .getSendCommandObservable(
                            NvfsWriteReqModel("PRODUCT", generalInfo.type)
                        )
                        .onErrorResumeNext {
                            // If the PRODUCT write fails, the NVFS is deleted and the stream then
                            // fails with NVFS_CORRUPTED through NvfsCorruptedMapper. If the delete
                            // itself fails, its own error is passed on instead.
                            GfsDelCommand(connection!!, false)
                                .getSendCommandObservable(GfsDelReqModel("", "nvfs"))
                                .toObservable()
                                .concatMap(NvfsCorruptedMapper)
                                .firstOrError()
                        }
                        .toObservable()
                        .concatMap {
                            // The NVFS is dumped again after the write, so callers get the
                            // refreshed contents rather than the write's empty response.
                            NvfsDumpCommand(connection!!).getSendCommandObservable(null).toObservable()
                        }
                } else {
                    Observable.just(nvfs)
                }
            }
        }

        override fun apply(it: GeneralInfoResModel): Observable<NvfsDumpResModel> {
            Timber.d("General Info - Success")
            deviceDataModel.generalInfoModel = it
            // The WSS flag is set before the cancel check, so it is updated even when the run has
            // been cancelled.
            val deviceType = DeviceType.from(deviceDataModel.generalInfoModel!!.type)
            deviceReceivedWss = deviceType.isWssDevice
            // Cancellation is checked only here, before the dump; steps already started keep
            // running.
            return if (!isCancelled) {
                NvfsDumpCommand(connection!!)
                    .getSendCommandObservable(null)
                    .toObservable()
                    .concatMap(EnsureProductnameMapper(it))
            } else {
                Observable.error(OperationCanceledException())
            }
        }

    }

    private object NvfsCorruptedMapper :
        Function<EmptyResModel, Observable<EmptyResModel>> {
        override fun apply(model: EmptyResModel): Observable<EmptyResModel> {
            // This always fails, so a successful delete still ends the chain as an error.
            return Observable.error(BluetoothExceptionType.NVFS_CORRUPTED.exception())
        }
    }

    object KeepAliveMapper : Function<EmptyResModel, Observable<Boolean>> {
        override fun apply(it: EmptyResModel): Observable<Boolean> {
            // Any keep-alive response maps to true, whatever its content.
            return Observable.just(true)
        }
    }

    object PairingErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Timber.e(e, "Device Error For Allow User Pairing CMD")
        }
    }

    inner class PairingPreparationMapper : Function<NvfsDumpResModel, Observable<NvfsDumpResModel>> {
        override fun apply(nvfs: NvfsDumpResModel): Observable<NvfsDumpResModel> {
            // Pairing is allowed only for WSS devices; other devices pass the dump straight
            // through.
            return if (deviceReceivedWss) {
                AllowUserPairingCommand(BluetoothConnectionManager.getInstance(this@DeviceConfigurationActivity.bleClient, deviceDataModel.deviceMacAddress))
                    .getSendCommandObservable(null)
                    .toObservable()
                    .concatMap(PairingKeepAliveMapper(nvfs))
            } else {
                Observable.just(nvfs)
            }
        }

        inner class PairingKeepAliveMapper(private val nvfsDump: NvfsDumpResModel) : Function<EmptyResModel,  Observable<NvfsDumpResModel>> {
            override fun apply(it: EmptyResModel): Observable<NvfsDumpResModel> {
                // Keep-alive and installerAllowed change on the UI thread. The dump is emitted at
                // once, without waiting for that block to run.
                runOnUiThread {
                    runKeepAlive(true)
                    installerAllowed = true
                }

                return Observable.just(nvfsDump)
            }

        }
    }

    private inner class ConnectErrorHandler : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it, "Error - connection!!.connect")
            hideLoading()
            // The manager for this MAC is disposed only when a connection exists.
            connection?.let { conn -> BluetoothConnectionManager.disposeInstance(conn.deviceMacAddress) }
            mIsConnecting = false
            // Any dialog already shown is dismissed first, so error dialogs do not stack.
            if (currentAlertDialog != null) {
                currentAlertDialog?.dismiss()
            }
            // The dialog cannot be cancelled, so the user must choose retry or exit.
            currentAlertDialog = AlertDialog.Builder(this@DeviceConfigurationActivity)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, ConnectRetryListener())
                .setNegativeButton(R.string.no, ConnectCancelListener())
                .show()
        }

        private inner class ConnectRetryListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                mShouldConnect = false
                dialog.dismiss()
                connect()
            }
        }

        private inner class ConnectCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // The device is disconnected before the activity finishes.
                disconnect()
                dialog.dismiss()
                mShouldConnect = false
                finish()
            }
        }
    }

    private inner class ConnectWssErrorHandler : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            Timber.e(it, "TAG Error WSS - connection!!.connect")
            hideLoading()
            connection?.let { conn -> BluetoothConnectionManager.disposeInstance(conn.deviceMacAddress) }
            mIsConnecting = false
            if (currentAlertDialog != null) {
                currentAlertDialog?.dismiss()
            }
            currentAlertDialog = AlertDialog.Builder(this@DeviceConfigurationActivity)
                .setTitle(R.string.error_connecting)
                .setMessage(R.string.error_connecting_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, ConnectWssRetryListener())
                .setNegativeButton(R.string.no, ConnectWssCancelListener())
                .show()
        }

        private inner class ConnectWssRetryListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                mShouldConnect = false
                dialog.dismiss()
                // Retry re-runs the WSS step rather than a full connect.
                onConnectedToWSS()
            }
        }

        private inner class ConnectWssCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                disconnect()
                dialog.dismiss()
                mShouldConnect = false
                finish()
            }
        }
    }

    private inner class CancelableLoadingTask : Runnable {
        override fun run() {
            showLoading(
                R.string.please_wait,
                R.string.retrieving_information_web,
                true
            ) {
                // isCancelled is set before disconnecting, so the dump step fails with
                // OperationCanceledException instead of sending commands.
                isCancelled = true
                disconnect()
                finish()
            }
        }
    }
}
