/*
 * Shows a vertical list of string options passed in through intent extras, marks the preselected
 * one, and returns the tapped index together with the feature id to the calling activity. One
 * position, named by an extra, opens a file picker instead. A readable chosen file is checked
 * against a maximum duration and converted off the main thread, and the result then also carries
 * the converted file's Uri. An unreadable file or a failed conversion moves the list highlight
 * back to the previous row through oldPositionIndex and shows an error dialog. currentAlertDialog
 * keeps track of the one visible dialog, and disposables ties the background work to the
 * activity's lifetime.
 */
package co.renrorio.directed.directlink.presentation.activities.optionSelector

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.WindowManager

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.util.audio.AudioConverter
import co.renrorio.directed.directlink.presentation.util.audio.isMediaDurationLessThan

import com.norlera.android.simplefileexplorer.SimpleFileExplorer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Activity allowing a user to select an option amongst the option list.
 */
class OptionSelectorActivity : AppCompatActivity() {
    companion object {
        /**
         * Request code passed to the picker and matched in onActivityResult, so that the picker's
         * result is told apart from any other result.
         */
        const val FILE_REQUEST_CODE = 1237
    }

    private lateinit var adapter: OptionSelectorAdapter
    private val disposables = CompositeDisposable()
    private lateinit var feature: String
    private var selectedFileUri: Uri? = null

    /**
     * Maximum audio length in seconds. onCreate overwrites it from the intent extra, with 10 as
     * the default. It is used both for the duration check, after conversion to milliseconds, and
     * as the format argument of the duration error message.
     */
    private var mCustomAudioMaxDuration = 10

    /**
     * Every dialog path dismisses the stored dialog before storing its new one, so only the latest
     * dialog stays on screen.
     */
    private var currentAlertDialog: AlertDialog? = null

    /**
     * Row that was highlighted before the most recent tap. A failed file flow restores the
     * highlight to it and then resets it to -1.
     */
    private var oldPositionIndex = -1
    /**
     * Index of the last tapped row. finishWithResult reads it, so the click handler must set it
     * before a file flow completes.
     */
    private var selectedIndex: Int = -1
    /**
     * Row whose tap opens the picker instead of finishing. The default of -1 matches no row, so
     * without the extra every tap finishes directly.
     */
    private var itemPositionForFileSelector: Int = -1
    /**
     * When true, tapping the file row first asks whether to reuse the existing file.
     */
    private var fileExists: Boolean = false

    private var fileFilter: String = "*/*"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen on while this window is visible, including during a conversion.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(co.renrorio.directed.directlink.presentation.R.layout.activity_option_selector)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setSupportActionBar(findViewById(co.renrorio.directed.directlink.presentation.R.id.toolbar))

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(co.renrorio.directed.directlink.presentation.R.string.select_a_item)
        }

        // The feature id is not used for display here. It is only echoed back in both result
        // intents.
        feature = intent.getStringExtra("extra_feature_id")
        val items = intent.getStringArrayListExtra("extra_items")
        val drawables = intent.getStringArrayListExtra("extra_device_image_url")
        // Preselected row, or -1 when the caller sends none.
        selectedIndex = intent.getIntExtra("extra_selected_index", -1)
        itemPositionForFileSelector = intent.getIntExtra("extra_index_position_file_selector", -1)
        // A missing filter falls back to all types.
        fileFilter = intent.getStringExtra("extra_file_filter") ?: "*/*"
        fileExists = intent.getBooleanExtra("extra_internal_file_exists", false)

        mCustomAudioMaxDuration = intent.getIntExtra(
            "extra_custom_audio_max_duration", 10)

        adapter = OptionSelectorAdapter().apply {
            this.items = items
            this.mImageHelpView = drawables
            currentSelectionIndex = selectedIndex
            // Each tap moves the highlight and redraws both affected rows before deciding how to
            // finish. Example: with row 2 highlighted, a tap on row 4 sets oldPositionIndex to 2
            // and the current selection to 4, and rows 2 and 4 are rebound.
            onItemClick = { position ->
                selectedIndex = position
                oldPositionIndex = adapter.currentSelectionIndex
                adapter.currentSelectionIndex = position
                adapter.notifyItemChanged(oldPositionIndex)
                adapter.notifyItemChanged(position)
                if (itemPositionForFileSelector == position) {
                    // The dialog cannot be cancelled, so the user must pick one of the buttons.
                    // "Use existing" finishes at once without picking a file, while "choose a new
                    // one" opens the picker.
                    if (fileExists) {
                        currentAlertDialog?.dismiss()
                        currentAlertDialog = AlertDialog.Builder(this@OptionSelectorActivity)
                            .setTitle(co.renrorio.directed.directlink.presentation.R.string.confirmation)
                            .setMessage(co.renrorio.directed.directlink.presentation.R.string.file_already_exists_confirmation_message)
                            .setCancelable(false)
                            .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.use_existing) { dialog, _ ->
                                dialog.dismiss()
                                finishWithSelection(position)
                            }
                            .setNegativeButton(co.renrorio.directed.directlink.presentation.R.string.choose_a_new_one) { dialog, _ ->
                                dialog.dismiss()
                                selectFile() }
                            .show()
                    } else {
                        // No file exists yet, so the picker opens straight away.
                        selectFile()
                    }
                } else {
                    // Every row other than the file row returns at once.
                    finishWithSelection(position)
                }
            }
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val itemsRecyclerView: RecyclerView = findViewById(co.renrorio.directed.directlink.presentation.R.id.itemsRecyclerView)
        itemsRecyclerView.layoutManager = layoutManager
        itemsRecyclerView.adapter = adapter

        adapter.notifyDataSetChanged()
    }

    /* La fonction permet de finir l'activité et d'envoyer le résultat */
    private fun finishWithSelection(position: Int) {
        // Unlike finishWithResult, no file Uri extra is added here.
        val data = Intent().apply {
            putExtra("extra_selected_index", position)
            putExtra("extra_feature_id", feature)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        // Disposing stops any pending duration check or conversion, so their callbacks do not run
        // after the activity is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    private fun selectFile() {
        val fileExtension = if ("audio/*".equals(fileFilter, true)) {
            "wav,aiff"
        } else {
            ""
        }

        SimpleFileExplorer.selectFile(this, FILE_REQUEST_CODE, fileExtension)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a different request code is ignored, and the highlight stays on
        // the file row.
        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the chosen file as a serializable File extra under this key.
            val selectedAudioFile = data.getSerializableExtra("EXTRA_SELECTED_FILE") as File
            if (selectedAudioFile.canRead()) {
                selectedFileUri = Uri.fromFile(selectedAudioFile)
                runAudioValidation(selectedAudioFile)
            } else {
                // For an unreadable file the highlight goes back to the row that was selected
                // before the tap. Example: old 2, current 4 sets the selection back to 2, rebinds
                // rows 2 and 4, and clears oldPositionIndex to -1.
                adapter.let {
                    val currentIndexLocale = it.currentSelectionIndex
                    it.currentSelectionIndex = oldPositionIndex
                    it.notifyItemChanged(oldPositionIndex)
                    it.notifyItemChanged(currentIndexLocale)
                    oldPositionIndex = -1
                }

                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this@OptionSelectorActivity)
                    .setTitle(co.renrorio.directed.directlink.presentation.R.string.error)
                    .setMessage(co.renrorio.directed.directlink.presentation.R.string.unable_to_select_file)
                    .setCancelable(true)
                    .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun runAudioValidation(selectedAudioFile: File) {
        // The limit is passed in milliseconds, so 10 seconds becomes 10000. The check runs on the
        // io scheduler and its result arrives on the main thread. Adding it to disposables lets
        // onDestroy cancel it.
        disposables.add(
            selectedAudioFile.isMediaDurationLessThan(
                TimeUnit.SECONDS.toMillis(mCustomAudioMaxDuration.toLong())
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        handleAudioValidation(it, selectedAudioFile)
                    },
                    {
                        handleAudioValidationError(it)
                    }
                )
        )
    }

    private fun handleAudioValidation(
        isAudioDurationAcceptable: Boolean, selectedAudioFile: File) {
        // True leads to conversion. False only shows the duration dialog, and the highlight stays
        // on the file row.
        if (isAudioDurationAcceptable) {
            runAudioConversion(selectedAudioFile)
        } else {
            showAudioDurationInvalidErrorDialog()
        }
    }

    /**
     * Errors from the duration check are logged and reported as an unsupported file. Unlike
     * conversion errors, this path leaves the highlight unchanged.
     */
    private fun handleAudioValidationError(error: Throwable) {
        Timber.e(error)
        showAudioNotSupportedErrorDialog()
    }

    private fun showAudioDurationInvalidErrorDialog() {
        currentAlertDialog?.dismiss()
        // The maximum seconds fill the message's format argument, so with the default the message
        // is formatted with 10.
        currentAlertDialog = AlertDialog.Builder(this@OptionSelectorActivity)
            .setTitle(co.renrorio.directed.directlink.presentation.R.string.error)
            .setMessage(getString(
                R.string.audio_cannot_exceed_x_seconds, mCustomAudioMaxDuration))
            .setCancelable(true)
            .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun runAudioConversion(selectedAudioFile: File) {
        // Progress is only written to the debug log. Nothing on screen shows it.
        val progressListener = object : AudioConverter.ConversionProgressListener {
            override fun progress(progress: Int) {
                Timber.d("SND :: Progress Decoding Audio: [ %d ]", progress)
            }
        }

        // Conversion writes into the folder that AudioConverter gives for this context. The
        // converted File arrives on the main thread, where it is turned into a file Uri for the
        // result.
        disposables.add(
            AudioConverter.processAudioFile(
                originalAudioFile = selectedAudioFile,
                convertedAudioFolder = AudioConverter.getConvertedAudioFolder(this),
                listener = progressListener
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val convertedAudioFile: Uri = Uri.fromFile(it)
                        finishWithResult(convertedAudioFile)
                    },
                    {
                        handleAudioConversionError(it)
                    }
                )
        )
    }

    private fun finishWithResult(convertedAudioFile: Uri) {
        val data = Intent().apply {
            // selectedIndex is the file row set by the tap that started this flow.
            putExtra("extra_selected_index", selectedIndex)
            putExtra("extra_feature_id", feature)
            putExtra("extra_file_uri", convertedAudioFile)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun handleAudioConversionError(error: Throwable) {
        Timber.e(error, "Error during the conversion")
        // clear disposes the current subscriptions but keeps the composite usable for a later
        // pick, whereas dispose would also reject new ones.
        disposables.clear()
        adapter.let { adapter ->
            val currentIndexLocale = adapter.currentSelectionIndex
            adapter.currentSelectionIndex = oldPositionIndex
            adapter.notifyItemChanged(oldPositionIndex)
            adapter.notifyItemChanged(currentIndexLocale)
            oldPositionIndex = -1
        }
        showAudioNotSupportedErrorDialog()
    }

    private fun showAudioNotSupportedErrorDialog() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this@OptionSelectorActivity)
                .setTitle(co.renrorio.directed.directlink.presentation.R.string.error)
                .setMessage(co.renrorio.directed.directlink.presentation.R.string.audio_file_not_supported)
                .setCancelable(true)
                .setPositiveButton(co.renrorio.directed.directlink.presentation.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * The Up button finishes without calling setResult, so the caller receives RESULT_CANCELED and
     * no extras.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> false
    }

}
