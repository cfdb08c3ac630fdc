/*
 * An abstract fragment base that drives one status panel through warning, success, error, progress
 * and processing looks, downloads a file into the cache directory while reporting progress, and
 * sends error reports. Subclasses call the state setters; each one rewrites the same group of
 * views (title, background, icon, progress ring, message lines, try-again row, done button), so
 * the most recent call decides what is shown. The throwable passed to setErrorState is kept in
 * operationThrowable, and the long-press handler, the error-details panel and the error report all
 * read it. The warning, success, progress and processing setters clear it. The report request
 * keeps one Disposable, which is disposed in onDestroyView, and one dialog, which is dismissed in
 * onDestroy.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import co.renrorio.directed.directlink.data.repository.SessionRepository
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.circularProgress.CircularProgress
import co.renrorio.directed.directlink.presentation.exception.FileDownloadException

import com.norlera.directfirmware.api.DirectFirmwareApiManager
import com.norlera.directfirmware.api.interfaces.DownloadInterface
import com.norlera.directfirmware.api.models.req.ReportErrorReqModel
import com.squareup.picasso.Picasso

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlin.math.roundToInt

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * Every state setter dereferences view!!, so they may only run between onCreateView and
 * onDestroyView. Outside that window they throw a NullPointerException.
 */
abstract class BluetoothOperationStatusFragment : Fragment() {
    /**
     * Injected in onViewCreated, not in the constructor. createReportErrorModel reads active!!, so
     * a report sent with no active session throws.
     */
    @Inject
    protected lateinit var sessionRepository: SessionRepository

    /**
     * Only setErrorState sets this to a non-null value. When it is null, the long press does
     * nothing and the error report leaves the exception fields unset.
     */
    protected var operationThrowable: Throwable? = null

    /**
     * Open resource ids that subclasses override. setDownloadingState, setProcessingState and the
     * download progress updates read them.
     */
    protected open val titleResId: Int = R.string.content_update

    protected open val downloadMessageResId: Int = R.string.downloading_file

    protected open val processingMessageResId: Int = R.string.processing_file

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bluetooth_operation_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity().application as AndroidApplication).applicationComponent.inject(this)

        // Both overlays start hidden. The error-details panel only appears after a long press on a
        // recorded error, and the loading overlay only appears through showLoading.
        this.view!!.findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
        this.view!!.findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE

        // Closing the details panel only hides it. operationThrowable is kept, so a later long
        // press can show the panel again.
        this.view!!.findViewById<Button>(R.id.closeErrorMessageLayoutButton).setOnClickListener {
            this.view!!.findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
        }

        this.view!!.findViewById<Button>(R.id.sendReportButton).setOnClickListener {
            reportError()
        }

        // Returning true consumes the long click even when no error is recorded and nothing is
        // shown.
        this.view!!.findViewById<ConstraintLayout>(R.id.statusLayout).setOnLongClickListener {
            if (operationThrowable != null) {
                showErrorMessageLayout()
            }

            true
        }
    }

    /**
     * Cancels a pending error report. Its callbacks dereference view!! and would otherwise run
     * against a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        _disposable?.dispose()
        _disposable = null

        super.onDestroyView()
    }

    /**
     * Dismisses the last confirmation dialog that reportError opened, if one is still open.
     */
    override fun onDestroy() {
        _currentDialog?.dismiss()

        super.onDestroy()
    }

    /**
     * Holds at most one dialog. Each new report dialog dismisses the previous one before replacing
     * this reference.
     */
    private var _currentDialog: AlertDialog? = null
    /**
     * Holds the subscription of the error report in flight. It is nulled when the report
     * completes, when it fails, and when the view is destroyed.
     */
    private var _disposable: Disposable? = null

    /**
     * Shows the warning state on the status layout
     */
    fun setWarningState(titleResId: Int, statusMessageId: Int, showTryAgain: Boolean) {
        // Clearing the stored error means a long press on a warning no longer opens the details
        // panel.
        operationThrowable = null

        view!!.findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        view!!.findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_warning)

        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(R.drawable.ic_warning)
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)

        view!!.findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE

        view!!.findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(ContextCompat.getColor(context!!, R.color.bluetooth_operation_status_warning_dark))
        view!!.findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE

        // Unlike setErrorState, which always shows the try-again row, the warning state shows it
        // only when the caller asks.
        if (showTryAgain) {
            view!!.findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
        } else {
            view!!.findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        }

        view!!.findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_warning)
    }

    /**
     * This overload and the next two resolve resource ids into strings and pass them to the
     * String/String version. requireContext throws if the fragment is not attached.
     */
    fun setSuccessState(titleResId: Int, messageResId: Int) {
        val title = requireContext().getString(titleResId)
        val message = requireContext().getString(messageResId)

        setSuccessState(title, message)
    }

    fun setSuccessState(title: String, messageResId: Int) {
        val message = requireContext().getString(messageResId)

        setSuccessState(title, message)
    }

    fun setSuccessState(titleResId: Int, message: String) {
        val title = requireContext().getString(titleResId)

        setSuccessState(title, message)
    }

    /**
     * Shows the success state on the status layout
     */
    fun setSuccessState(title: String, message: String) {
        // Success discards any earlier error, so its details can no longer be opened or reported.
        operationThrowable = null

        view!!.findViewById<TextView>(R.id.titleTextView).setText(title)
        view!!.findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_success)

        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(R.drawable.ic_check)
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)


        view!!.findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(ContextCompat.getColor(context!!, R.color.bluetooth_operation_status_success_dark))
        view!!.findViewById<TextView>(R.id.statusMessageTextView).text = message
        // Success is the only state that fills the second message line with the fixed "click done"
        // hint.
        view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).setText(R.string.click_done_to_close_screen)
        view!!.findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_success)
    }

    /**
     * Shows the error state on the status layout
     */
    fun setErrorState(titleResId: Int, statusMessageId: Int, t: Throwable?) {
        // A null t still shows the error look, but the long press will then open nothing.
        operationThrowable = t

        view!!.findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        view!!.findViewById<ConstraintLayout>(R.id.statusLayout)
            .setBackgroundResource(R.drawable.bg_bluetooth_operation_status_error)

        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(R.drawable.ic_error)
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).imageTintList = ColorStateList.valueOf(Color.WHITE)

        view!!.findViewById<CircularProgress>(R.id.circularProgress).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.statusMessageTextView).setText(statusMessageId)
        view!!.findViewById<TextView>(R.id.statusMessageTextView)
            .setTextColor(ContextCompat.getColor(context!!, R.color.bluetooth_operation_status_error_dark))
        view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        // The try-again row is always shown for errors, with no flag to hide it as setWarningState
        // has.
        view!!.findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.doneButton).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.doneButton)
            .setBackgroundResource(R.drawable.bg_btn_bluetooth_operation_status_error)
    }

    /**
     * Shows the determinate progress look. Text goes to progressMessageLayout instead of the
     * status message, and the done button is hidden.
     */
    fun setProgressState(titleResId: Int, loadingMessageId: Int) {
        operationThrowable = null

        view!!.findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        // A transparent background replaces the colored drawable left by a previous success,
        // warning or error state.
        view!!.findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundColor(Color.TRANSPARENT)

        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        view!!.findViewById<CircularProgress>(R.id.circularProgress).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.VISIBLE
        // Resets the percentage text. The ring itself keeps its previous value until setProgress
        // is called, which is why setDownloadingState calls setProgress(0.0) right after this.
        view!!.findViewById<TextView>(R.id.percentageTextView).text = "0%"
        view!!.findViewById<TextView>(R.id.loadingMessageTextView).setText(loadingMessageId)

        view!!.findViewById<TextView>(R.id.doneButton).visibility = View.GONE
    }

    /**
     * Shows the indeterminate look with the large status message instead of the small progress
     * text. loadingMesageColor is a color resource id that is resolved with
     * ContextCompat.getColor.
     */
    fun setProgressIndeterminateStateBigText(
        titleResId: Int,
        loadingMessageId: Int,
        loadingMesageColor: Int,
        secondLineMessageId: Int?
    ) {
        operationThrowable = null

        view!!.findViewById<TextView>(R.id.titleTextView).setText(titleResId)
        view!!.findViewById<ConstraintLayout>(R.id.statusLayout).setBackgroundColor(Color.TRANSPARENT)

        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        // This shows the ring but does not change its mode. It spins only if
        // setProgressIndeterminate or setProgress(…, true) is called as well.
        view!!.findViewById<CircularProgress>(R.id.circularProgress).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE

        view!!.findViewById<LinearLayout>(R.id.statusMessageLayout).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.statusMessageTextView).setTextColor(ContextCompat.getColor(context!!, loadingMesageColor))
        view!!.findViewById<TextView>(R.id.statusMessageTextView).setText(loadingMessageId)

        // A null id hides the second line. Otherwise the second line shows that string under the
        // main message.
        if (secondLineMessageId == null) {
            view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.statusMessageSecondLineTextview).setText(secondLineMessageId)
        }

        view!!.findViewById<LinearLayout>(R.id.tryAgainLayout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.progressMessageLayout).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.doneButton).visibility = View.GONE
    }

    /**
     * Shorthand for the indeterminate branch of setProgress, which ignores the progress value.
     */
    fun setProgressIndeterminate(loadingMessageId: Int?) {
        setProgress(null, loadingMessageId, true)
    }

    /**
     * progress null defaults to 0 if indeterminate is false
     */
    fun setProgress(progress: Double?, loadingMessageId: Int?, indeterminate: Boolean = false) {
        // In indeterminate mode the progress value is ignored and the percentage text is cleared.
        if (indeterminate) {
            view!!.findViewById<CircularProgress>(R.id.circularProgress).setProgressIndeterminate()
            view!!.findViewById<TextView>(R.id.percentageTextView).text = ""
        } else {
            // Expects a percentage, as processDownloadBody supplies. For example, 37.6 moves the
            // ring to 37.6 and, through roundToInt, shows "38%". A null value moves the ring to 0
            // but leaves the text empty.
            view!!.findViewById<CircularProgress>(R.id.circularProgress).setCurrentProgress(progress ?: 0.0, false)

            if (progress != null) {
                view!!.findViewById<TextView>(R.id.percentageTextView).text = "${progress.roundToInt()}%"
            } else {
                view!!.findViewById<TextView>(R.id.percentageTextView).text = ""
            }
        }

        // A null id leaves the existing loading message in place instead of clearing it.
        if (loadingMessageId != null) {
            view!!.findViewById<TextView>(R.id.loadingMessageTextView).setText(loadingMessageId)
        }
    }

    /**
     * Single-image mode shows statusImageView and hides the three-image transfer row. The same
     * applies to the URL overload below.
     */
    fun setProgressImageUnique(imageResId: Int) {
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).setImageResource(imageResId)
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
    }

    fun setProgressImageUnique(imageUrl: String) {
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.GONE
        // Picasso loads the URL asynchronously, so the image appears after the call returns.
        Picasso.with(context).load(imageUrl).into(view!!.findViewById<AppCompatImageView>(R.id.statusImageView))
    }

    /**
     * Transfer row: phone icon on the left, forward arrow in the middle, and the image loaded from
     * the URL on the right.
     */
    fun setProgressImageDirectionSending(imageUrl: String) {
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.dataTransferLeftImageView).setImageResource(R.drawable.ic_phone)
        view!!.findViewById<AppCompatImageView>(R.id.dataTransferArrowImageView)
            .setImageResource(R.drawable.ic_arrow_forward)
        Picasso.with(context).load(imageUrl).into(view!!.findViewById<AppCompatImageView>(R.id.dataTransferRightImageView))
    }

    /**
     * Same row as the sending variant, but with a back arrow to show the opposite direction.
     */
    fun setProgressImageDirectionReceiving(imageUrl: String) {
        view!!.findViewById<AppCompatImageView>(R.id.statusImageView).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.dataTransferImagesLayout).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.dataTransferLeftImageView).setImageResource(R.drawable.ic_phone)
        view!!.findViewById<AppCompatImageView>(R.id.dataTransferArrowImageView)
            .setImageResource(R.drawable.ic_arrow_back)
        Picasso.with(context).load(imageUrl).into(view!!.findViewById<AppCompatImageView>(R.id.dataTransferRightImageView))
    }

    @Throws(IOException::class)
    protected open fun downloadFile(downloadUri: Uri, tempFilename: String = "temp.tmp"): Uri {
        // Path of the download URI, followed by its encoded query if there is one
        val parms = (downloadUri.path ?: "") +
                if (!downloadUri.query.isNullOrBlank()) {
                    "?${downloadUri.encodedQuery}"
                } else {
                    ""
                }

        // Scheme and authority (host and port), used as the base URL
        val urlBase = "${downloadUri.scheme}://${downloadUri.authority}/"

        // Here is where the download happens
        val retrofit = Retrofit.Builder()
            .baseUrl(urlBase)
            .build()

        // The DownloadInterface call receives the path-plus-query string that was built above.
        val downloadInterface = retrofit.create(DownloadInterface::class.java)
        // execute() blocks the calling thread until the response headers arrive.
        val response = downloadInterface.downloadFile(parms).execute()
        if (response.isSuccessful) {
            // Streams the body to the cache file and returns that file's Uri. A successful
            // response is assumed to have a non-null body.
            return processDownloadBody(response.body()!!, tempFilename)
        }


        // A non-successful HTTP response becomes a FileDownloadException with the status code and
        // the error body text, or an empty string if there is no error body.
        throw FileDownloadException(response.code(), response.errorBody()?.string() ?: "")
    }

    /**
     * Copies the body to cacheDir/tempFilename in 4096-byte reads. Each chunk posts a progress
     * update to the UI thread. The known total is taken from contentLength.
     */
    @Throws(IOException::class)
    protected open fun processDownloadBody(body: ResponseBody, tempFilename: String): Uri {
        // contentLength is -1 or 0 when the size is unknown. That case switches the UI to
        // indeterminate progress below.
        val downloadLength = body.contentLength()

        val inputStream = body.byteStream()
        val bufferedInputStream = BufferedInputStream(inputStream, 8192)

        // activity!! throws if the fragment has been detached from its activity during a long
        // download.
        val downloadedFile = File(activity!!.cacheDir, tempFilename)

        // Delete any existing previous downloads
        if (downloadedFile.exists()) {
            // Removes any file left by an earlier download with the same name, so the result
            // contains only this body.
            downloadedFile.delete()
        }

        val fileOutputStream = FileOutputStream(downloadedFile)
        try {
            // With no known length, the indeterminate spinner is posted once before reading, and
            // no per-chunk updates follow.
            if (downloadLength <= 0) {
                activity?.runOnUiThread {
                    setProgressIndeterminate(downloadMessageResId)
                }
            }

            val data = ByteArray(4096)
            var total = 0L
            var count = bufferedInputStream.read(data)
            while (count != -1) {
                total += count
                // Cumulative percentage, for example 1024 of 4096 bytes gives 25.0. It is computed
                // for every chunk but only used when the length is positive.
                val downloadProgress = total * 100.0 / downloadLength

                if (downloadLength > 0) {
                    // Posting one update per chunk queues many UI-thread runnables, one per read
                    // call.
                    activity?.runOnUiThread {
                        setDownloadProcess(downloadProgress)
                    }
                }

                fileOutputStream.write(data, 0, count)
                count = bufferedInputStream.read(data)
            }

            // The copy ends at end of stream (-1). Flushing before close means everything written
            // reaches the file before the Uri is returned.
            fileOutputStream.flush()
        } finally {
            // The nested finally closes the input stream even if closing the output stream throws.
            try {
                fileOutputStream.close()
            } finally {
                bufferedInputStream.close()
            }
        }

        return Uri.fromFile(downloadedFile)
    }

    /**
     * Single.just evaluates downloadFile immediately, on the calling thread, when this method is
     * called. The download and its exceptions therefore happen before anyone subscribes.
     */
    @Throws(IOException::class)
    protected open fun getDownloadObservable(downloadUri: Uri, tempFilename: String): Single<Uri> {
        return Single.just(downloadFile(downloadUri, tempFilename))
    }

    /**
     * Routes each download percentage into the determinate progress view, with the download
     * message.
     */
    protected open fun setDownloadProcess(progress: Double) {
        setProgress(progress, downloadMessageResId, false)
    }

    /**
     * The order matters: setProgressState hides statusImageView, so the download icon must be set
     * after it. The ring is then moved to 0.
     */
    protected open fun setDownloadingState() {
        setProgressState(titleResId, downloadMessageResId)
        setProgress(0.0, downloadMessageResId, false)
        setProgressImageUnique(R.drawable.ic_download)
    }

    protected open fun setProcessingState() {
        setProcessingState(titleResId, processingMessageResId)
    }

    /**
     * Indeterminate spinner with an hourglass icon, shown under the given title and message.
     */
    protected open fun setProcessingState(titleResId: Int, messageResId: Int) {
        operationThrowable = null

        setProgressState(titleResId, messageResId)
        setProgress(null, messageResId, true)
        setProgressImageUnique(R.drawable.ic_hourglass_empty)
    }

    /**
     * Requires operationThrowable to be non-null. Uses message, and falls back to localizedMessage
     * only when message is blank and localizedMessage is not. The result may still be null.
     */
    private fun getOperationThrowableMessage(): String? {
        var exceptionMessage = operationThrowable!!.message

        if (exceptionMessage.isNullOrBlank() && !operationThrowable!!.localizedMessage.isNullOrBlank()) {
            exceptionMessage = operationThrowable!!.localizedMessage
        }

        return exceptionMessage
    }

    /**
     * Builds the details text from scratch on each call. For example, IOException("timeout") gives
     * "Error: IOException" and then "timeout" on a second line. With no stored error it shows
     * "Unknown Error".
     */
    protected open fun showErrorMessageLayout() {
        view!!.findViewById<TextView>(R.id.errorMessageTextView).text = ""

        if (operationThrowable != null) {
            val exceptionMessage = getOperationThrowableMessage()
            view!!.findViewById<TextView>(R.id.errorMessageTextView).append("Error: ${operationThrowable!!::class.java.simpleName}")

            if (!exceptionMessage.isNullOrBlank()) {
                view!!.findViewById<TextView>(R.id.errorMessageTextView).append("\n")
                view!!.findViewById<TextView>(R.id.errorMessageTextView).append(exceptionMessage)
            }
        } else {
            view!!.findViewById<TextView>(R.id.errorMessageTextView).append("Unknown Error")
        }

        view!!.findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.VISIBLE
    }

    /**
     * Creates model to send an error report
     */
    open fun createReportErrorModel(): ReportErrorReqModel {
        // screen comes from the runtime class, so it names the concrete subclass, not this base
        // class. username, email and log are sent as empty strings.
        val model = ReportErrorReqModel()

        model.deviceBrand = Build.BRAND
        model.deviceModel = Build.MODEL
        model.screen = this::class.java.simpleName
        model.osName = "Android"
        model.osVersion = Build.VERSION.RELEASE
        // Throws if there is no active session.
        model.userId = sessionRepository.active!!.userId
        model.username = ""
        model.email = ""
        model.log = ""

        // Without a stored error, exceptionType and exceptionMessage keep whatever defaults the
        // model has.
        if (operationThrowable != null) {
            model.exceptionType = operationThrowable!!::class.java.simpleName
            model.exceptionMessage = getOperationThrowableMessage() ?: ""
        }

        return model
    }

    /**
     * Modal overlay that shows the given text, above the status panel.
     */
    fun showLoading(textId: Int) {
        view!!.findViewById<TextView>(R.id.loadingModalTextView).setText(textId)
        view!!.findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
    }

    fun hideLoading() {
        view!!.findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * Sends the report on the io scheduler and handles the result on the main thread. Success and
     * failure each hide the overlay, clear the subscription and, if requested, show a result
     * dialog.
     */
    protected open fun reportError(showDialog: Boolean = true, showLoading: Boolean = true) {
        if (showLoading) {
            showLoading(R.string.please_wait)
        }

        _disposable =
            DirectFirmwareApiManager.getReportErrorObservable(createReportErrorModel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        // The error-details panel is closed on success only when the loading
                        // overlay was used.
                        if (showLoading) {
                            hideLoading()
                            view!!.findViewById<ConstraintLayout>(R.id.errorMessageLayout).visibility = View.GONE
                        }

                        // Completion ends the subscription. Nulling the field keeps onDestroyView
                        // from disposing it again.
                        _disposable?.dispose()
                        _disposable = null

                        if (showDialog) {
                            // Only one dialog is kept: any dialog still open is dismissed before
                            // the new one is stored.
                            _currentDialog?.dismiss()

                            _currentDialog = AlertDialog.Builder(requireContext())
                                .setTitle(R.string.confirmation)
                                .setMessage(R.string.thank_you_for_reporting_the_issue)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    },
                    Consumer { error ->
                        if (showLoading) {
                            // On failure the error-details panel stays open, so the send-report
                            // button is still available.
                            hideLoading()
                        }

                        _disposable?.dispose()
                        _disposable = null

                        if (showDialog) {
                            _currentDialog?.dismiss()

                            // Uses the same confirmation title as success, but with the
                            // error-reporting message.
                            _currentDialog = AlertDialog.Builder(requireContext())
                                .setTitle(R.string.confirmation)
                                .setMessage(R.string.error_reporting_issue_message)
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    }
                )
    }
}
