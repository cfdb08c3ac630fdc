/*
 * Copies a file to a connected Bluetooth device and shows the progress and outcome on screen.
 * onViewCreated reads the file source and target path from the fragment arguments, starts watching
 * the connection, and calls startTransfer. startTransfer runs one Rx chain on the io scheduler.
 * The chain can first download the file and its signature, then deletes any old copy, checks free
 * space, writes the file while reporting progress, lists the directory again to check the result,
 * and finally runs an overridable finishing step. Success, error and low-space states are drawn on
 * the main thread, and the disposables and the delayed-success handler are released in onStop,
 * onDestroy or onDoneClick.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.requireView
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.TextView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.commands.GfsDelCommand
import com.norlera.directfirmware.bluetooth.commands.GfsDirCommand
import com.norlera.directfirmware.bluetooth.commands.GfsSpaceCommand
import com.norlera.directfirmware.bluetooth.commands.GfsWriteCommand
import com.norlera.directfirmware.bluetooth.exceptions.BluetoothExceptionType
import com.norlera.directfirmware.bluetooth.exceptions.NotEnoughSpaceException
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.req.GfsDelReqModel
import com.norlera.directfirmware.bluetooth.model.req.GfsDirReqModel
import com.norlera.directfirmware.bluetooth.model.req.GfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.GfsDirResModel
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException

open class FileTransferStatusFragment : BluetoothOperationStatusFragment() {

    /**
     * Local content to write. It is set from the arguments or replaced by a downloaded copy, and
     * it must be non-null before getGfsWriteReqModel runs.
     */
    var fileUri: Uri? = null
    var fileSignatureUri: Uri? = null
    /**
     * When true, the target path is taken from the file data by GfsWriteReqModel, so filename and
     * directory are not used for listing, deleting or checking.
     */
    var decodeDirFromFileData = false
    var filename: String = ""
    var directory: String = ""
    var downloadUrl: String? = null
    var signatureDownloadUrl: String? = null
    /**
     * Holds the whole transfer chain. Each call to startTransfer assigns a new subscription here.
     */
    var commandDisposable: Disposable? = null
    var progressDisposable: Disposable? = null
    var transferSucceed = false
    var connectionStateDisposable: Disposable? = null
    /**
     * Seconds to wait before the success state is shown; 0 shows it at once.
     */
    var delayBeforeShowSuccess = 0
    /**
     * Byte count of the data being written, recorded just before the write and compared later with
     * the size the device lists.
     */
    internal var fileSize: Long = 0L
    private var successHandler: Handler? = null

    /**
     * Last step of the transfer chain, which subclasses can replace. By default it emits true at
     * once, so success follows straight after the check.
     */
    var getTransferFinishedObservable: (BluetoothConnectionManager, DeviceConfigurationActivity) -> Observable<Boolean> =
            { _: BluetoothConnectionManager, _: DeviceConfigurationActivity -> Observable.just(true) }

    /**
     * Throws if the fragment is not attached to a DeviceConfigurationActivity.
     */
    val parent: DeviceConfigurationActivity
        get() = activity!! as DeviceConfigurationActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button stays disabled for the whole transfer and is turned back on only in
        // onDoneClick.
        parent.setBackButtonEnabled(false)

        retainInstance = false

        arguments?.let {
            decodeDirFromFileData = it.getBoolean("extra_decode_path_from_file", false)
            filename = it.getString("extra_filename") ?: ""
            directory = it.getString("extra_directory") ?: ""
            delayBeforeShowSuccess = it.getInt("extra_delay_before_show_success", 0)

            if (it.containsKey("extra_file_uri")) {
                fileUri = it.getParcelable("extra_file_uri") as Uri?
            }

            if (it.containsKey("extra_download_file_url")) {
                downloadUrl = it.getString("extra_download_file_url")
            }

            if (it.containsKey("extra_signature_download_file_url")) {
                signatureDownloadUrl = it.getString("extra_signature_download_file_url")
            }

            if (it.containsKey("extra_file_signature_uri")) {
                fileSignatureUri = it.getParcelable("extra_file_signature_uri") as Uri?
            }
        }

        requireView().findViewById<TextView>(R.id.doneButton).isClickable = true
        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            onDoneClick()
        }

        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).isClickable = true
        requireView().findViewById<AppCompatImageView>(R.id.tryAgainImageView).setOnClickListener {
            onTryAgainClick()
        }

        // A false value from the activity's connection status puts the screen into the error
        // state, even while a command is still running.
        connectionStateDisposable =
                parent.connectionStatusObservable.subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (!it) {
                                setErrorState(
                                    titleResId,
                                    R.string.error_transferring_content_to_the_device,
                                    BleDisconnectedException(parent.deviceDataModel.deviceMacAddress)
                                )
                            }
                        }

        startTransfer()
    }

    /**
     * Stops watching the connection before leaving, so a later disconnect cannot show an error on
     * a screen that is going away.
     */
    open fun onDoneClick() {
        connectionStateDisposable?.dispose()
        parent.setBackButtonEnabled(true)
        parent.navigateToDeviceConfiguration()
    }

    /**
     * Runs the whole chain again, including any download and the delete of the old copy.
     */
    open fun onTryAgainClick() {
        startTransfer()
    }

    open fun getSuccessMessage(): String {
        return requireContext().resources.getString(R.string.content_updated)
    }

    /**
     * Stopping the fragment cancels any transfer that is still running. The connection watcher is
     * left active until onDestroy.
     */
    override fun onStop() {
        commandDisposable?.dispose()
        progressDisposable?.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        connectionStateDisposable?.dispose()
        // Drops a delayed success message that has not run yet, so it cannot touch a destroyed
        // view.
        successHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Emits true at once when no download URL is set, so the file from the arguments is used.
     * Otherwise it downloads the file, and the signature if its URL is not blank, into the two Uri
     * fields and emits whether fileUri was set.
     */
    internal fun getFileSourceObservable(): Single<Boolean> {
        return if (downloadUrl != null) {
            activity?.runOnUiThread {
                setDownloadingState()
            }
            getDownloadObservable(Uri.parse(downloadUrl), "file.tmp").toObservable().concatMap { f ->
                fileUri = f
                if (signatureDownloadUrl.isNullOrBlank()) {
                    Observable.just(f)
                } else {
                    getDownloadObservable(Uri.parse(signatureDownloadUrl), "signature.tmp").toObservable().concatMap { s ->
                        fileSignatureUri = s
                        Observable.just(s)
                    }
                }
            }
                    .doOnError {
                        // After a failed download both Uris are cleared, so no partial pair is
                        // left behind.
                        fileUri = null
                        fileSignatureUri = null
                    }
                    .map { fileUri != null }
                    .firstOrError()
        } else {
            Single.just(true)
        }
    }

    private fun startTransfer() {
        // The space command and its request are built once, at call time, and are used when the
        // chain reaches the space check.
        val gfsSpaceCommand = GfsSpaceCommand(parent.connection!!)
        val gfsSpaceReqModel = EmptyReqModel()

        setProcessingState()

        // defer builds the chain only on subscription, so the download and the commands run on the
        // io scheduler.
        commandDisposable = Observable
                .defer {
                    getFileSourceObservable().toObservable()
                            .concatMap {
                                activity!!.runOnUiThread {
                                    setProcessingState()
                                }
                                // The value is only a placeholder. This step exists to switch the
                                // screen back to processing after a download.
                                Observable.just("DUMMY VALUE")
                            }
                            .concatMap {
                                // The directory listing is only needed when the path is known
                                // beforehand. In decode mode an empty result is passed along
                                // instead.
                                if (!decodeDirFromFileData) {
                                    GfsDirCommand(parent.connection!!).getSendCommandObservable(
                                        GfsDirReqModel(directory)
                                    ).toObservable()
                                } else {
                                    Observable.just(GfsDirResModel())
                                }
                            }
                            // Remove any previous copy of the file before writing it again
                            .concatMap { dirRes ->
                                if (!decodeDirFromFileData) {
                                    // A delete is sent only when an item with the same name is
                                    // listed. Otherwise an empty result lets the chain go on.
                                    dirRes.dirItems.firstOrNull {
                                        it.name == filename
                                    }?.let {
                                        GfsDelCommand(parent.connection!!).getSendCommandObservable(
                                            GfsDelReqModel(
                                                directory,
                                                filename
                                            )
                                        ).toObservable()
                                    } ?: kotlin.run {
                                        Observable.just(EmptyResModel())
                                    }
                                } else {
                                    // In decode mode the request model is built only to read the
                                    // path that was taken from the file, and that path is used for
                                    // the delete.
                                    val req = getGfsWriteReqModel()
                                    GfsDelCommand(parent.connection!!, false).getSendCommandObservable(
                                        GfsDelReqModel().apply {
                                            this.path = req.path
                                        }
                                    ).toObservable()
                                }
                            }
                            .concatMap {
                                gfsSpaceCommand.getSendCommandObservable(gfsSpaceReqModel).toObservable()
                            }
                            .concatMap { gfsSpaceRes ->
                                val gfsWriteReqModel = getGfsWriteReqModel()

                                // For example, a 1200-byte file stores 1200 here. That is the
                                // value the size check after the write expects.
                                fileSize = gfsWriteReqModel.fileData.size.toLong()

                                // The free space reported by the device is compared with the data
                                // length. For example, space 1000 and a 1200-byte file ends with
                                // NotEnoughSpaceException, and nothing is written.
                                if (gfsSpaceRes.space < gfsWriteReqModel.fileData.size) {
                                    Observable.error(NotEnoughSpaceException())
                                } else {
                                    parent.runOnUiThread {
                                        setProgressState(
                                            titleResId,
                                            R.string.transferring_content_to_the_device
                                        )
                                        setProgressImageDirectionSending(parent.deviceDataModel.productInfoResModel!!.productImageUrl!!)
                                    }

                                    val gfsWriteCommand = GfsWriteCommand(parent.connection!!)

                                    // The progress subscription is set up before the write is
                                    // sent, so no progress updates are missed. It is disposed in
                                    // onStop.
                                    progressDisposable =
                                            gfsWriteCommand.writeProgressObservable.observeOn(
                                                AndroidSchedulers.mainThread()
                                            ).subscribe {
                                                setProgress(
                                                    it.progress.toDouble(),
                                                    R.string.transferring_content_to_the_device
                                                )
                                            }

                                    gfsWriteCommand.getSendCommandObservable(gfsWriteReqModel)
                                            .toObservable()
                                }
                            }
                            .concatMap {
                                // retry(1) subscribes again once after a failure, so the listing
                                // is tried at most twice.
                                GfsDirCommand(parent.connection!!).getSendCommandObservable(
                                    GfsDirReqModel(directory)
                                ).retry(1).toObservable()
                            }
                            // Verify the written file exists on the device with the expected size
                            .concatMap { dirRes ->
                                if (!decodeDirFromFileData) {
                                    dirRes.dirItems.firstOrNull {
                                        it.name == filename
                                    }?.let {
                                        // A missing size is read as 0, so it matches only an empty
                                        // file. Any other size difference fails with
                                        // FILE_CORRUPTED.
                                        if ((it.size ?: 0L) == fileSize) {
                                            Observable.just(dirRes)
                                        } else {
                                            Observable
                                                .error(BluetoothExceptionType.FILE_CORRUPTED.exception())
                                        }
                                    } ?: Observable.error(FileNotFoundException())
                                } else {
                                    // In decode mode the name is not known here, so the write is
                                    // not checked.
                                    Observable.just(dirRes)
                                }
                            }
                            .concatMap {
                                getTransferFinishedObservable(parent.connection!!, parent)
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The connection watcher is disposed on success, so a disconnect after the
                        // transfer does not replace the success state with an error.
                        commandDisposable?.dispose()
                        connectionStateDisposable?.dispose()
                        transferSucceed = true

                        if (delayBeforeShowSuccess == 0) {
                            setSuccessState(
                                titleResId, getSuccessMessage()
                            )
                        } else {
                            // The handler is stored so onDestroy can cancel the message. For
                            // example, a delay of 3 posts the success state after 3000 ms.
                            Handler().also { successHandler = it }.postDelayed({
                                setSuccessState(
                                    titleResId, getSuccessMessage()
                                )
                            }, (delayBeforeShowSuccess * 1000).toLong())
                        }
                    },
                    {
                        commandDisposable?.dispose()
                        transferSucceed = false

                        // Low space is shown as a warning; every other failure, including a failed
                        // size check or download, is shown as a transfer error.
                        if (it is NotEnoughSpaceException) {
                            setNotEnoughSpaceState()
                        } else {
                            setErrorState(
                                titleResId,
                                R.string.error_transferring_content_to_the_device,
                                it
                            )
                        }
                    }
                )
    }

    private fun setNotEnoughSpaceState() {
        setWarningState(
            titleResId,
            R.string.not_enough_disk_space,
            false
        )
    }

    /**
     * Requires fileUri to be set. The path is set from directory and filename only outside decode
     * mode; otherwise the model works out the path itself.
     */
    internal fun getGfsWriteReqModel(): GfsWriteReqModel {
        return GfsWriteReqModel(activity!!, fileUri!!, fileSignatureUri, decodeDirFromFileData).apply {
            if (!decodeDirFromFileData) {
                this.setPath(directory, filename)
            }
        }
    }
}
