/*
 * Shows and edits the configuration of a connected Bluetooth device inside
 * DeviceConfigurationActivity, whose shared data model supplies the firmware feature tree, the
 * device's NVFS dump, general info and product info. loadData clears the screen and rebuilds it
 * from that model. Each feature becomes a view model and a view holder with listeners, and the
 * device type picks either the WSS builder or a variant builder for other devices. Edits return
 * through saveToDevice, which either writes an NVFS value at once or queues it for
 * saveToWSSObservable. RxJava chains send ordered commands for calibration test mode, factory
 * reset and unpairing, while results from the option selector, file transfer and firmware screens
 * come back through onActivityResult and onResume.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.Toolbar
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity
import co.renrorio.directed.directlink.presentation.activities.optionSelector.OptionSelectorActivity
import co.renrorio.directed.directlink.presentation.activities.wss.WssFirmwareUpdateActivity
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.DeviceFirmwareUpdateStatusFragment
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.FileTransferStatusFragment
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar

import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum
import com.norlera.directfirmware.api.models.res.CategoryResModel
import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel
import com.norlera.directfirmware.api.models.res.FeatureResModel
import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import com.norlera.directfirmware.api.models.res.OptionResModel
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.CommandType
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.BluetoothCommandInterface
import com.norlera.directfirmware.bluetooth.commands.GfsDirCommand
import com.norlera.directfirmware.bluetooth.commands.HardResetCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsWriteCommand
import com.norlera.directfirmware.bluetooth.commands.PlaySoundCommand
import com.norlera.directfirmware.bluetooth.commands.TestModeSensorCommand
import com.norlera.directfirmware.bluetooth.commands.sensors.ChannelInfoCommand
import com.norlera.directfirmware.bluetooth.commands.sensors.SetReportModeCommand
import com.norlera.directfirmware.bluetooth.commands.sensors.WriteAdjustmentLevelCommand
import com.norlera.directfirmware.bluetooth.commands.wss.UnPairWithDS4Command
import com.norlera.directfirmware.bluetooth.enumerators.ChannelEnum
import com.norlera.directfirmware.bluetooth.enumerators.ChannelLevelEnum
import com.norlera.directfirmware.bluetooth.model.req.EmptyReqModel
import com.norlera.directfirmware.bluetooth.model.req.GfsDirReqModel
import com.norlera.directfirmware.bluetooth.model.req.NvfsWriteReqModel
import com.norlera.directfirmware.bluetooth.model.req.PlaySoundReqModel
import com.norlera.directfirmware.bluetooth.model.req.TestModeSensorReqModel
import com.norlera.directfirmware.bluetooth.model.req.UnPairDS4Model
import com.norlera.directfirmware.bluetooth.model.req.sensors.ChannelInfoReqModel
import com.norlera.directfirmware.bluetooth.model.req.sensors.SetReportModeReqModel
import com.norlera.directfirmware.bluetooth.model.req.sensors.WriteAdjustmentLevelReqModel
import com.norlera.directfirmware.bluetooth.model.res.EmptyResModel
import com.norlera.directfirmware.bluetooth.model.res.ResPropertyItem
import com.norlera.directfirmware.bluetooth.model.res.sensors.ChannelInfoResModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.SetReportModeResModel
import com.norlera.directfirmware.bluetooth.model.res.sensors.WriteAdjustmentLevelResModel
import com.polidea.rxandroidble2.RxBleConnection
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Fragment whose fields hold the state that loadData builds and that the listener objects it wires
 * up call back into; it reaches the device only through the host activity's connection and data
 * model.
 */
class DeviceConfigurationFragment : Fragment() {

    val DATA_RECEIVE = "data_receive"

    /**
     * One view holder per feature shown in the dynamic content. onActivityResult and
     * checkIfPassedData look holders up by feature id with first(), so an id that was never built
     * into a holder throws NoSuchElementException.
     */
    val viewHolderList: MutableList<ExpandableLinearLayout.ViewHolderBase> = mutableListOf()
    /**
     * Every view model built by either builder, including related-feature models and, for WSS, the
     * alias model. getNvfsWriteModel reads the values to write from here by feature id.
     */
    val viewModelList: MutableList<DeviceConfigurationViewModel> = mutableListOf()
    /**
     * Flat list of every feature from the firmware tree plus their direct related features.
     * saveToDevice ignores ids that are not in it, while the revert methods use first() and throw
     * for them.
     */
    var allFeatures = mutableListOf<FeatureResModel>()
    /**
     * Features waiting to be written on devices that are not DS4WS. saveToDevice appends, possibly
     * the same feature more than once, and only a successful saveToWSSObservable empties the list.
     * clearViews leaves it untouched, so pending writes survive a reload.
     */
    var queuedToSave = mutableListOf<FeatureResModel>()
    /**
     * Stays true until confirmFirmwareUpdate passes its battery check, so each reload keeps
     * prompting about an available update until then.
     */
    var firstTimeUpdateMessage = true

    /**
     * Device type string copied from general info in loadData; compared with the wss_type_name
     * resource to choose the WSS paths.
     */
    var deviceTypeReceived: String = ""

    val aliasNamefeatureID = "1"

    /**
     * Last known states of two toggle features, written by setToggleStateHolder and read crosswise
     * by relatedFeatureCheck.
     */
    var fenceToggleState: Boolean = false
    var safetyToggleState: Boolean = false
    var tempToggleState: Boolean = false
    /**
     * Set when general info reports a master name; sendResetCommand uses it to pick its success
     * message and clears it before finishing.
     */
    var wssHasMaster: Boolean = false
    /**
     * Disposed on stop and whenever the connection is reported lost.
     */
    var loadFileAndSaveDisposable: Disposable? = null
    /**
     * Whether the views reflect the current data. onStart and onResume rebuild only while it is
     * false, and every flow that leaves for another screen or resets the device clears it, so
     * returning rebuilds.
     */
    var isLoaded: Boolean = false
    val toggleList = ArrayMap<String, String>()
    var featureID: String = ""
    var featureValue: String = ""

    private var connectionStatusDisposable: Disposable? = null
    private var cancelCommandDisposable: Disposable? = null
    private var dataLoadedDisposable: Disposable? = null

    /**
     * Host activity; the !! and the cast throw if the fragment is detached or hosted by another
     * activity, so it is read only while attached.
     */
    val parent: DeviceConfigurationActivity
        get() = activity!! as DeviceConfigurationActivity

    /**
     * Last aux command sent, kept so that onDestroyView and a true connection-status emission can
     * dispose it.
     */
    var currentCommand: BluetoothCommandInterface? = null
    /**
     * True while a command from executePlaySoundCommand or executeTestModeCommand waits for its
     * result; cleared on success or when the error dialog is acknowledged.
     */
    var allowDisposeCommand = false

    companion object {
        val TAG: String = DeviceConfigurationFragment::class.java.simpleName
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_device_configuration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps this instance, and with it its lists, queue and flags, across configuration
        // changes of the host activity.
        retainInstance = true
        Timber.d("TAG OnViewCreated frg")

        // The release notes overlay starts hidden; showReleaseNotes reveals it.
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility = View.GONE

        // Closing the notes shows parent.currentAlertDialog again. After the release-notes button,
        // that dialog is the update prompt the button dismissed, so the user returns to the same
        // choice.
        requireView().findViewById<TextView>(R.id.closeReleaseNotesTextView).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility = View.GONE
            parent.currentAlertDialog?.show()
        }

        // Both subscriptions watch the same status stream: a false value drops the load-and-save
        // work, and a true value disposes any aux command still in flight. Each subscription is
        // disposed in onDestroyView.
        connectionStatusDisposable = parent.connectionStatusObservable.subscribe {
            if (!it)
                onConnectionLost()
        }

        cancelCommandDisposable = parent.connectionStatusObservable.subscribe {
            if (it)
                currentCommand?.disposeCommand()
        }

        // Rebuilds the screen on the main thread every time the activity signals that data was
        // loaded.
        dataLoadedDisposable = parent.dataLoadedObservable.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadData()
                }

        // Pull-to-refresh asks the activity to reload. The resulting data-loaded signal runs
        // loadData, which stops the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            parent.loadData()
        }
    }

    /**
     * Applies a value handed back through the shared data model. When newValuePassed is non-empty,
     * it builds an intent with the same extras the option selector returns, feeds it to the
     * matching view holder and saves that feature. A holder for featureID must exist, because
     * first() throws otherwise, and featureID must be non-null for the save.
     */
    fun checkIfPassedData() {
        val stringExtra = parent.deviceDataModel.newValuePassed
        if (stringExtra.isNullOrEmpty()) {
            return
        }
        val intent = Intent().apply {
            putExtra("extra_feature_id", parent.deviceDataModel.featureID)
            // The selected index is fixed at 1 here, whatever value was passed.
            putExtra("extra_selected_index", 1)
            putExtra("extra_property_name", parent.deviceDataModel.proteryName)
            putExtra("extra_items", parent.deviceDataModel.newValuePassed)
        }
        val featureID = parent.deviceDataModel.featureID
        // Matches on the feature id stored by navigateToWssSensorConfig before the fragment swap.
        val viewHolderBase = viewHolderList.first { it.viewModel.model.featureId == featureID }
        viewHolderBase.updateDataFromIntent(intent)
        saveToDevice(featureID!!)
    }

    /**
     * Builds the screen the first time it becomes visible and re-enables back navigation, which
     * updateFirmware disables when it swaps in the status fragment.
     */
    override fun onStart() {
        super.onStart()
        if (!isLoaded)
            loadData()
        parent.setBackButtonEnabled(true)
    }

    /**
     * Stops any load-and-save work when the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        loadFileAndSaveDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()

        // onStart has already rebuilt the views when isLoaded was false and data was available, so
        // the holders this call needs are in place.
        checkIfPassedData()

        if (!isLoaded)
            loadData()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Disposes the in-flight aux command and all three subscriptions from onViewCreated before the
     * view goes, so none of their callbacks touch a destroyed view.
     */
    override fun onDestroyView() {
        currentCommand?.disposeCommand()
        connectionStatusDisposable?.dispose()
        cancelCommandDisposable?.dispose()
        dataLoadedDisposable?.dispose()

        super.onDestroyView()
    }

    private fun onConnectionLost() {
        loadFileAndSaveDisposable?.dispose()
    }

    /**
     * Stops the refresh spinner and clears all lists and containers. When firmware features are
     * present, it fills the header through updateFirmwareVersion and the feature list through one
     * of the two builders. Without firmware features the screen stays empty and isLoaded stays
     * false. The loading indicator is hidden in both cases.
     */
    private fun loadData() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false

        clearViews()
        if (parent.deviceDataModel.firmwareFeaturesResModel != null) {
            // generalInfoModel must be present whenever firmware features are, as the !! throws
            // otherwise.
            deviceTypeReceived = parent.deviceDataModel.generalInfoModel!!.type
            parent.deviceDataModel.aliasName = parent.deviceDataModel.generalInfoModel!!.aliasName ?: ""

            updateFirmwareVersion()
            // Any type other than the WSS type name uses the variant builder, which adds no alias
            // feature and no toggles.
            if (deviceTypeReceived != getString(R.string.wss_type_name)) {
                loadFirmwareDataSiren(parent.deviceDataModel.firmwareFeaturesResModel!!)
            } else {
                loadFirmwareData(parent.deviceDataModel.firmwareFeaturesResModel!!)
            }

            isLoaded = true

            // Runs only while firstTimeUpdateMessage is still true, that is until the user has
            // passed the battery check once.
            if (firstTimeUpdateMessage) {
                // Verify if there are any updates ready at the time we read the firmware data
                val productInfoResModel = parent.deviceDataModel.productInfoResModel
                if (productInfoResModel?.newFirmware != null) {
                    confirmFirmwareUpdate()
                }
            }
        }

        parent.hideLoading()
    }

    /**
     * Fills the device header card and the reset area. For WSS devices it sets up the pair/unpair
     * and factory-reset buttons and an editable alias row; other devices get a reset row instead.
     * It then adds firmware and hardware version rows, the product image, the display name and an
     * update row that becomes clickable when new firmware exists. For WSS it also adds battery and
     * master signal rows.
     */
    private fun updateFirmwareVersion() {

        val deviceTypeReceived = parent.deviceDataModel.generalInfoModel!!.type
        if (deviceTypeReceived == getString(R.string.wss_type_name)) {
            requireView().findViewById<Button>(R.id.btnPairToDs4).visibility = View.VISIBLE

            // A non-empty master name means the WSS already has a master, so the button offers
            // unpairing and is tagged 2; otherwise it offers pairing and is tagged 1.
            if (!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()) {

                requireView().findViewById<Button>(R.id.btnPairToDs4).text = getString(R.string.wss_unpair_ds4)
                requireView().findViewById<Button>(R.id.btnPairToDs4).setTag(2)

                wssHasMaster = true
            } else {
                requireView().findViewById<Button>(R.id.btnPairToDs4).text = getString(R.string.wss_pair_to_ds4)  //pair to ds4
                requireView().findViewById<Button>(R.id.btnPairToDs4).setTag(1)
            }

            requireView().findViewById<Button>(R.id.btnFactoryReset).visibility = View.VISIBLE

            requireView().findViewById<Button>(R.id.btnPairToDs4).isClickable = true
            // Both buttons are made clickable explicitly before their listeners are attached.
            requireView().findViewById<Button>(R.id.btnPairToDs4).setOnClickListener(PairToDs4ClickListener(this@DeviceConfigurationFragment))

            requireView().findViewById<Button>(R.id.btnFactoryReset).isClickable = true
            requireView().findViewById<Button>(R.id.btnFactoryReset).setOnClickListener { view ->
                if (deviceTypeReceived == getString(R.string.wss_type_name)) {
                    showWssResetDialog()
                } else {
                    OnResetButtonClicked()
                }
            }

            val aliasNameFetch = parent.deviceDataModel.generalInfoModel!!.aliasName

            var viewModelForAlias: ExpandableLinearLayout.EditTextViewHolder? = null

            if (aliasNameFetch != null) {
                // addEditTextItem returns a nullable holder. If adding with the fetched alias
                // yields null, a second attempt with empty text follows, and only a non-null
                // holder gets the save listener.
                viewModelForAlias = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addEditTextItem(getString(R.string.wss_alias_name_line), aliasNameFetch)
            }
            if (viewModelForAlias == null) {
                viewModelForAlias = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addEditTextItem(getString(R.string.wss_alias_name_line), "")
            }
            if (viewModelForAlias != null) {
                // Alias edits are saved only when the device name is known. Each change stores the
                // alias in the data model, shows it as the hint, updates the alias view model when
                // one exists, and saves feature id 1 through saveToDevice.
                if (parent.deviceDataModel.deviceName.length > 0) {
                    // Saves the alias name to the device once the user stops typing
                    viewModelForAlias?.subTitleEditTextView?.afterTextChangedDelayed {
                        parent.deviceDataModel.aliasName = it
                        viewModelForAlias?.subTitleEditTextView?.hint = it

                        viewModelList.firstOrNull { it.model.featureId == aliasNamefeatureID }?.setSelection(it)
                        saveToDevice(aliasNamefeatureID)
                    }
                }
            }
        } else {
            // Non-WSS devices get the reset row in the separate reset area instead of the two
            // buttons.
            showResetButton()
        }

        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(getString(R.string.firmware_version),
                parent.deviceDataModel.generalInfoModel!!.softwareVersion
        )

        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(getString(R.string.hardware_version),
                parent.deviceDataModel.generalInfoModel!!.formattedHwVersion)

        // productInfoResModel and its image URL must be non-null here. A blank URL clears the
        // image instead of loading one with Picasso.
        if (parent.deviceDataModel.productInfoResModel!!.productImageUrl!!.isNotBlank()) {

            Picasso.with(context).load(parent.deviceDataModel.productInfoResModel!!.productImageUrl)
                    .into(requireView().findViewById<ImageView>(R.id.deviceImageView))
        } else {
            requireView().findViewById<ImageView>(R.id.deviceImageView).setImageResource(android.R.color.transparent)
        }

        // PARSING DEVICE NAME AND ALIASE_NAME FETCHED
        if (!parent.deviceDataModel.aliasName.isNullOrEmpty() && deviceTypeReceived == getString(R.string.wss_type_name)) {
            // For a WSS with an alias, the title reads deviceName - alias; for example, the name
            // Sensor and the alias Garage give Sensor - Garage. Otherwise only the device name is
            // shown.
            requireView().findViewById<TextView>(R.id.deviceNameTextView).text = "${parent.deviceDataModel.deviceName} - ${parent.deviceDataModel.generalInfoModel!!.aliasName}"
        } else {
            requireView().findViewById<TextView>(R.id.deviceNameTextView).text = parent.deviceDataModel.deviceName
        }

        // CHECK FIRMWARE UPDATE

        val viewHolder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItem(getString(R.string.update_firmware),
                getString(R.string.no_updates_found)
        )

        // With new firmware, the row shows the current and new versions in red and opens
        // confirmFirmwareUpdate on tap. Without it, the row keeps the no-updates text and is not
        // made clickable.
        if (parent.deviceDataModel.productInfoResModel?.newFirmware != null) {
            viewHolder.subTitleTextView.text = getString(R.string.new_firmware_version_was_found, parent.deviceDataModel.generalInfoModel!!.softwareVersion,
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareVersion)

            viewHolder.subTitleTextView.setTextColor(Color.RED)
            viewHolder.arrowImageView.visibility = View.VISIBLE
            viewHolder.itemView.isClickable = true
            viewHolder.itemView.setOnClickListener {
                confirmFirmwareUpdate()
            }
        }

        // BATTERY WSS

        if (deviceTypeReceived == getString(R.string.wss_type_name)) {
            val optionalViewHolder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItemWithImage(getString(R.string.wss_battery_line),
                    getString(R.string.na)
            )

            // The battery level is matched by its description string. LOW and HIGH set an icon and
            // a text, while UNKNOWN or any other value hides the optional image and keeps the na
            // text. A null level also shows na.
            if (parent.deviceDataModel.generalInfoModel!!.batteryLevel != null) {
                optionalViewHolder.arrowImageView.visibility = View.INVISIBLE
                when (parent.deviceDataModel.generalInfoModel!!.batteryLevel?.toStringDescription()) {
                    "LOW" -> {
                        optionalViewHolder.arrowImageView.setImageResource(R.drawable.battery_low)
                        optionalViewHolder.subTitleTextView.text = getString(R.string.wss_battery_low)
                    }
                    "HIGH" -> {
                        optionalViewHolder.arrowImageView.setImageResource(R.drawable.battery_high)
                        optionalViewHolder.subTitleTextView.text = getString(R.string.wss_battery_high)
                    }
                    "UNKNOWN" -> {
                        optionalViewHolder.optionalImageView.visibility = View.GONE
                    }
                    else -> {
                        optionalViewHolder.optionalImageView.visibility = View.GONE
                    }
                }
            } else {
                optionalViewHolder.subTitleTextView.text = getString(R.string.na)
            }

            // The raw strength becomes a label through checkWSSSignalStrength;
            // masterSignalViewHolder then adds the row only when a master name exists.
            if (parent.deviceDataModel.generalInfoModel!!.masterStrengthSignal != null) {
                val signalStrengh = parent.deviceDataModel.generalInfoModel!!.masterStrengthSignal!!
                masterSignalViewHolder(checkWSSSignalStrength(signalStrengh))
            }
        }
    }

    /**
     * Adds a master signal row with a test button, but only when a master name exists. The label
     * picks the icon through returnImageRSSIValue, and MasterSignalTestClickListener handles the
     * button using this row's holder.
     */
    private fun masterSignalViewHolder(masterSignal: String) {
        if (!parent.deviceDataModel.generalInfoModel?.masterName.isNullOrEmpty()) {
            val optionalViewHolder = requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).addTextItemWithImage(
                    getString(R.string.wss_master_signal), masterSignal, true)
            optionalViewHolder.arrowImageView.visibility = View.INVISIBLE
            optionalViewHolder.buttonTestOptional.isClickable = true
            optionalViewHolder.optionalImageView.setImageResource(returnImageRSSIValue(masterSignal))
            optionalViewHolder.buttonTestOptional.setOnClickListener(MasterSignalTestClickListener(this@DeviceConfigurationFragment, optionalViewHolder))
        }
    }

    /**
     * Maps a label from checkWSSSignalStrength to an icon. EXCELLENT and STRONG share the high
     * icon, and VERY WEEK, UNKNOWN and any other label fall to the no-signal icon. For example,
     * -80 gives STRONG and therefore ic_rssi_high.
     */
    internal fun returnImageRSSIValue(signal: String): Int = when (signal) {
        "MEDIUM" -> R.drawable.ic_rssi_medium
        "STRONG" -> R.drawable.ic_rssi_high
        "EXCELLENT" -> R.drawable.ic_rssi_high
        "WEEK" -> R.drawable.ic_rssi_week
        else -> R.drawable.ic_rssi_no_signal
    }

    /**
     * Extension visible only inside this fragment; the callback runs through an
     * AfterTextChangedWatcher, which decides when it fires.
     */
    fun TextView.afterTextChangedDelayed(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(AfterTextChangedWatcher(afterTextChanged))
    }

    /**
     * Shows the reset area for non-WSS devices with one clickable factory-reset row. Both click
     * branches open the confirmation dialog; when the activity has no live connection, the click
     * also asks it to connect first.
     */
    private fun showResetButton() {
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).visibility = View.VISIBLE
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).addTextItem(getString(R.string.factory_reset),
                "", false).itemView.apply {
            isClickable = true
            setOnClickListener {

                if (this@DeviceConfigurationFragment.parent.connection?.connection == null) {
                    this@DeviceConfigurationFragment.parent.connect()
                    OnResetButtonClicked()
                } else {
                    OnResetButtonClicked()
                }
            }
        }
    }

    /**
     * Hides loading and replaces any open dialog with a non-cancelable confirmation. Yes runs
     * sendResetCommand, and No is handled by ResetNoListener.
     */
    private fun OnResetButtonClicked() {
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.warning)
                .setCancelable(false)
                .setMessage(R.string.factory_reset_question_message)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    sendResetCommand()
                }
                .setNegativeButton(R.string.no, ResetNoListener).show()
    }

    /**
     * Starts the update for the firmware in productInfoResModel.newFirmware, which must be
     * non-null. WSS devices go to WssFirmwareUpdateActivity with keep-alive off and the connection
     * kept open across pause. Other devices get DeviceFirmwareUpdateStatusFragment in place of
     * this fragment, configured from the arguments bundle.
     */
    private fun updateFirmware() {
        val viewFragment = DeviceFirmwareUpdateStatusFragment()
        val args = Bundle().apply {
            putInt("extra_delay_before_show_success", 4)
            putString("extra_directory",
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationDirectory)
            putString("extra_download_file_url",
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.downloadLink)
            putString("extra_signature_download_file_url",
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareSignatureDownloadLink.orEmpty())
            putString("extra_filename",
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareDestinationFilename)
            putString("extra_firmware_version",
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.firmwareVersion)
            putBoolean("extra_decode_path_from_file",
                    parent.deviceDataModel.productInfoResModel!!.newFirmware!!.decodeFirmwarePathFromFile)
        }

        viewFragment.arguments = args

        if (deviceTypeReceived == getString(R.string.wss_type_name)) {
            // Keep-alive is stopped and closing on pause is disabled so the connection stays open
            // while the WSS update activity is in front.
            parent.runKeepAlive(false)
            parent.mShouldCloseConnectionOnPause = false
            val intent = Intent(activity, WssFirmwareUpdateActivity::class.java)
            intent.putExtra("extra_device_name", parent.deviceDataModel.deviceName)
            intent.putExtra("extra_mac_address", parent.deviceDataModel.deviceMacAddress)
            intent.putExtra("extra_download_file_url", parent.deviceDataModel.productInfoResModel?.newFirmware?.downloadLink)
            intent.putExtra("extra_device_image_url", parent.deviceDataModel.productInfoResModel?.productImageUrl)
            intent.putExtra("extra_filename", parent.deviceDataModel.productInfoResModel?.newFirmware?.firmwareDestinationFilename)
            intent.putExtra("extra_delete_nvfs", true)
            // The file name sent is the last 19 characters of the download link, taken by
            // removeName. A link of 30 characters keeps its final 19, a shorter link is kept
            // whole, and a missing link gives null.
            val fileNameReplaced = if (parent.deviceDataModel.productInfoResModel?.newFirmware?.downloadLink != null) {
                removeName(19, parent.deviceDataModel.productInfoResModel?.newFirmware?.downloadLink.toString())
            } else {
                null
            }
            // These later putExtra calls replace the earlier filename and delete flag, so the
            // activity receives the link's tail and false.
            intent.putExtra("extra_filename", fileNameReplaced)
            intent.putExtra("extra_delete_nvfs", false)
            intent.putExtra("extra_firmware_version", parent.deviceDataModel.productInfoResModel?.newFirmware?.firmwareVersion)
            intent.putExtra("extra_installwer_allowed", parent.isInstallerAllowed)
            startActivity(intent)
            return
        }

        // For the other device types the status fragment writes the firmware file and replaces
        // this one. isLoaded is cleared so the views are rebuilt on return.
        isLoaded = false
        // Back stays disabled while the status fragment runs; onStart re-enables it when this
        // fragment is shown again.
        parent.setBackButtonEnabled(false)
        activity!!.supportFragmentManager.beginTransaction()
                .replace(com.norlera.android.directlink.R.id.containerLayout, viewFragment).commit()
    }

    /**
     * Returns the first range characters of url, or the whole url when it is shorter.
     */
    @Throws(Throwable::class)
    fun removeSig(range: Int, url: String): String {
        return url.take(range)
    }

    /**
     * Returns the last range characters of url; for example, removeName(3, "abcdef") gives "def",
     * and a shorter url is returned whole.
     */
    fun removeName(range: Int, url: String): String {
        return url.takeLast(range)
    }

    /**
     * Guards the update behind a battery check. At 10 percent or lower, for example 10, only a
     * warning is shown and firstTimeUpdateMessage stays true; at 11 or more, the prompt is built.
     * Title and message come from the firmware's own confirmation texts when set, otherwise from
     * the mandatory or optional strings. A mandatory update gets no Cancel button, and non-empty
     * release notes add a button that opens the notes overlay.
     */
    private fun confirmFirmwareUpdate() {
        val batteryLevel = parent.getBatteryPercentage(context!!)

        if (batteryLevel <= 10) {
            parent.currentAlertDialog?.dismiss()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.write_installation_battery_warning_title)
                    .setMessage(R.string.write_installation_battery_warning)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, OkListener)
                    .show()
        } else {
            firstTimeUpdateMessage = false

            with(parent.deviceDataModel.productInfoResModel!!) {
                val firmwareUpdateTitle = if (newFirmware!!.updateConfirmationMessageTitle != null) {
                    newFirmware!!.updateConfirmationMessageTitle
                } else {
                    if (newFirmware!!.mandatoryUpdate) {
                        getString(R.string.firmware_update_mandatory_available)
                    } else {
                        getString(R.string.firmware_update_available)
                    }
                }

                val firmwareUpdateMessage = if (newFirmware!!.updateConfirmationMessageContent != null) {
                    newFirmware!!.updateConfirmationMessageContent
                } else {
                    if (newFirmware!!.mandatoryUpdate) {
                        getString(R.string.firmware_update_mandatory_available_message)
                    } else {
                        getString(R.string.firmware_update_available_message)
                    }
                }

                parent.currentAlertDialog?.dismiss()
                // Proceed dismisses the prompt before updateFirmware swaps the screen or starts
                // the WSS activity.
                parent.currentAlertDialog = AlertDialog.Builder(requireActivity())
                        .setTitle(firmwareUpdateTitle)
                        .setMessage(firmwareUpdateMessage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.proceed)  { dialog, _ ->
                            dialog.dismiss()
                            updateFirmware()
                        }
                        .apply {
                            // Leaving out the negative button means the only ways out of a
                            // mandatory prompt are Proceed and, when present, the release notes.
                            if (!newFirmware!!.mandatoryUpdate) {
                                setNegativeButton(R.string.cancel, CancelListener)
                            }
                            // The notes button dismisses the prompt, but the prompt stays in
                            // parent.currentAlertDialog, where the overlay's close handler shows
                            // it again.
                            if (newFirmware!!.releaseNotes.isNotEmpty()) {
                                setNeutralButton(R.string.release_notes) { dialog, _ ->
                                    dialog.dismiss()
                                    showReleaseNotes(newFirmware!!.releaseNotes)
                                }
                            }
                        }
                        .show()
            }
        }
    }

    /**
     * Fills and reveals the overlay; its close control set up in onViewCreated hides it again.
     */
    private fun showReleaseNotes(releaseNotes: String) {
        requireView().findViewById<EditText>(R.id.releaseNotesEditText).setText(releaseNotes)
        requireView().findViewById<ConstraintLayout>(R.id.releaseNotesLayout).visibility = View.VISIBLE
    }


    /**
     *     Loads firmware sensor data from bluetooth module
     */
    private fun loadFirmwareData(resModel: FirmwareFeaturesResModel) {


        // Get all the items in the data tree in order to give them to the view models later
        allFeatures.addAll(resModel.data.map { category -> category.subCategories!!.map { it.features!! }.flatten() }.flatten())
        // map runs before addAll, so only the related features of top-level features are added,
        // one level deep.
        allFeatures.addAll(allFeatures.map { it.relatedFeatures }.flatten())
        // The alias is not part of the firmware tree, so it gets its own feature with id 1,
        // property ALIAS and string type. This lets saveToDevice and getNvfsWriteModel treat it
        // like any other feature.
        val aliasName = FeatureResModel(aliasNamefeatureID, "ALIAS", ValueTypeEnum.STRING, "")

        allFeatures.add(aliasName)
        val itemAlias = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { it.name == aliasName.propertyName }

        // The alias view model exists only when the NVFS dump already holds an ALIAS entry.
        if (itemAlias != null) {
            val viewAlias = DeviceConfigurationViewModel(aliasName, itemAlias, null)
            viewModelList.add(viewAlias)
        }

        for (category in resModel.data) {
            // A category is shown only if at least one subcategory has a non-empty feature list,
            // so no empty card is added.
            if (category.subCategories != null && category.subCategories!!.any { it.features != null && it.features!!.isNotEmpty() }) {

                val categoryLayout = createCategoryLayout(category)

                // Each category card is added to contentLayout in tree order and then filled.
                requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(categoryLayout)

                for (subCategory in category.subCategories!!) {
                    if (subCategory.features != null) {
                        categoryLayout.addSubGroupTitle(subCategory.subCategory)

                        // Get all elements on the JSON tree at 2 levels lower, this means all the elements from the features level
                        for (feature in subCategory.features!!) {
                            // Get the data available for the feature (by matching the propertyName in JSON with the property name in values from the device
                            val item = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { it.name == feature.propertyName }

                            // Then check for an option model that goes with the feature model
                            var optionModel: OptionResModel? = null

                            // A blank optionsId means the feature has no option list; a non-blank
                            // id must match an option in resModel.options, or first() throws.
                            if (!feature.optionsId.isNullOrBlank()) {
                                optionModel = resModel.options.first { it.optionId == feature.optionsId!! }
                            }

                            // Create the model with a reference to the feature, the data read from the device and the options
                            val model = DeviceConfigurationViewModel(feature, item, optionModel)
                            // The feature's model is added before its related models. The related
                            // models go both into viewModelList, so getNvfsWriteModel can find
                            // them by id, and into model.relatedViewModels.
                            viewModelList.add(model)
                            model.relatedViewModels = mutableListOf()
                            // For each related feature, get the value and add it to the relatedItemsModel
                            val extraAuxModels = feature.relatedFeatures.map {
                                relatedFeature ->
                                val relatedItem = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { it.name == relatedFeature.propertyName }
                                val relatedModel = DeviceConfigurationViewModel(relatedFeature, relatedItem, null)
                                viewModelList.add(relatedModel)
                                relatedModel
                            }
                            model.relatedViewModels += extraAuxModels

                            // Each known type gets a view holder from the category layout and
                            // listener objects that receive this fragment and resModel; other
                            // types add a model but no view.
                            when (feature.componentTypeUI) {
                                ComponentTypeUIEnum.SLIDER -> {
                                    val viewHolder = categoryLayout.addSlider(model)
                                    viewHolderList.add(viewHolder)
                                    // Slider changes, swipe buttons, aux buttons and the status
                                    // toggle each get their own listener object, all sharing the
                                    // same categoryLayout and resModel.
                                    viewHolder.slider.setOnSeekChangeListener(SliderSeekListener(viewHolder, model, categoryLayout, this, resModel))
                                    // Set a listener for swipe and aux buttons
                                    for (auxItemsHolder in viewHolder.swipeAuxViewHolderList) {
                                        for (button in auxItemsHolder.swipeButtons) {
                                            button.setOnClickListener (SliderSwipeClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }
                                    for (auxItemsHolder in viewHolder.auxButtonsViewHolderList) {
                                        for (button in auxItemsHolder.buttons) {
                                            button.setOnClickListener(SliderAuxClickListener(auxItemsHolder, model, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }
                                    // Only the WSS builder attaches a listener to the slider's
                                    // status toggle.
                                    viewHolder.toggleSwitchStatusSelector.setOnCheckedChangeListener(SliderToggleCheckedListener(model, viewHolder, categoryLayout, this, resModel))
                                }
                                ComponentTypeUIEnum.SELECTOR -> {
                                    val viewHolder = categoryLayout.addSelector(model)

                                    // Read-only selectors show no arrow and get no click listener,
                                    // so they can't open the option selector.
                                    if (!viewHolder.viewModel.model.readOnly) {
                                        viewHolder.arrowImageView.visibility = View.VISIBLE
                                        viewHolder.itemView.setOnClickListener(SelectorClickListener(viewHolder, model, categoryLayout, this, resModel))

                                    } else {
                                        viewHolder.arrowImageView.visibility = View.INVISIBLE
                                    }

                                    viewHolderList.add(viewHolder)

                                    for (auxItemsHolder in viewHolder.swipeAuxViewHolderList) {
                                        for (button in auxItemsHolder.swipeButtons) {
                                            button.setOnClickListener(SelectorSwipeClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }
                                    for (auxItemsHolder in viewHolder.auxButtonsViewHolderList) {
                                        for (button in auxItemsHolder.buttons) {
                                            button.setOnClickListener(SelectorAuxClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }

                                    // A selector whose first related feature is a slider also
                                    // drives that slider. Its progress starts at the related value
                                    // parsed as a decimal float, for example "12" gives 12.0. A
                                    // SelectorSliderSeekListener is then installed on it.
                                    if (model.relatedViewModels.size > 0 && model.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {

                                        var sensorValue: Int? = null

                                        if ((model.relatedViewModels[0].model.valueType == ValueTypeEnum.INT) && (model.relatedViewModels[0].model?.valueSubType == ValueTypeEnum.HEX)) {
                                            sensorValue = model.relatedViewModels[0].selectedValue.toInt(16)
                                        } else if (model.relatedViewModels[0].model?.valueType == ValueTypeEnum.INT) {
                                            sensorValue = model.relatedViewModels[0].selectedValue.toInt()
                                        }

                                        viewHolder.slider.progress = model.relatedViewModels[0].selectedValue.toFloat()

                                        viewHolder.slider.setOnSeekChangeListener((SelectorSliderSeekListener(model, categoryLayout, this, resModel)))
                                    }
                                }
                                ComponentTypeUIEnum.BUTTON_SELECTOR -> {
                                    val viewHolder = categoryLayout.addButtonSelector(model)
                                    viewHolderList.add(viewHolder)
                                    // Button selectors report choices through the onItemClick
                                    // property rather than a view listener.
                                    viewHolder.onItemClick = ButtonSelectorItemClickListener(viewHolder, categoryLayout, this, resModel)
                                }
                                ComponentTypeUIEnum.TOGGLE -> {
                                    val viewHolder = categoryLayout.addToggle(model)
                                    viewHolderList.add(viewHolder)
                                    // An initially checked toggle records its state now, so
                                    // relatedFeatureCheck sees it before any click.
                                    if (viewHolder.toggleSwitchStatusSelector.isChecked) {
                                        setToggleStateHolder(model, true)
                                    }
                                    // Toggle changes are handled on click, not on checked-state
                                    // change, so setting the state in code does not trigger a
                                    // save.
                                    viewHolder.toggleSwitchStatusSelector.setOnClickListener(ToggleClickListener(viewHolder, model, categoryLayout, this, resModel))
                                }
                                else -> {}
                            }
                        }

                        // Decrease the level because the subcategory is over and now we continue in the current layout
                        if (subCategory.subCategory.isNotBlank()) {
                            categoryLayout.decreaseLevel()
                        }
                    }
                }
            }

        }
    }



    /**
     * Same traversal as loadFirmwareData, used for non-WSS devices, with three differences: no
     * alias feature is added, every listener is the Siren variant, and neither slider status
     * toggles nor TOGGLE features get a listener or view.
     */
    private fun loadFirmwareDataSiren(resModel: FirmwareFeaturesResModel) {

        allFeatures.addAll(resModel.data.map { category -> category.subCategories!!.map { it.features!! }.flatten() }.flatten())
        // As in the WSS builder, related features are added only one level deep.
        allFeatures.addAll(allFeatures.map { it.relatedFeatures }.flatten())

        for (category in resModel.data) {
            if (category.subCategories != null && category.subCategories!!.any { it.features != null && it.features!!.isNotEmpty() }) {

                val categoryLayout = createCategoryLayout(category)

                requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(categoryLayout)

                for (subCategory in category.subCategories!!) {
                    if (subCategory.features != null) {
                        categoryLayout.addSubGroupTitle(subCategory.subCategory)

                        // Get all elements on the JSON tree at 2 levels lower, this means all the elements from the features level
                        for (feature in subCategory.features!!) {
                            // Get the data available for the feature (by matching the propertyName in JSON with the property name in values from the device
                            val item = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { it.name == feature.propertyName }

                            // Then check for an option model that goes with the feature model
                            var optionModel: OptionResModel? = null

                            if (!feature.optionsId.isNullOrBlank()) {
                                optionModel = resModel.options.first { it.optionId == feature.optionsId!! }
                            }

                            // Create the model with a reference to the feature, the data read from the device and the options
                            val model = DeviceConfigurationViewModel(feature, item, optionModel)
                            viewModelList.add(model)
                            model.relatedViewModels = mutableListOf()

                            // For each related feature, get the value and add it to the relatedItemsModel
                            val extraAuxModels = feature.relatedFeatures.map {
                                relatedFeature ->
                                val relatedItem = parent.deviceDataModel.nvfsDumpModel!!.data.firstOrNull { it.name == relatedFeature.propertyName }
                                val relatedModel = DeviceConfigurationViewModel(relatedFeature, relatedItem, null)
                                viewModelList.add(relatedModel)
                                relatedModel
                            }
                            model.relatedViewModels += extraAuxModels

                            when (feature.componentTypeUI) {
                                ComponentTypeUIEnum.SLIDER -> {
                                    val viewHolder = categoryLayout.addSlider(model)
                                    viewHolderList.add(viewHolder)
                                    // Slider seeks, swipes and aux buttons are routed to the Siren
                                    // listener classes.
                                    viewHolder.slider.setOnSeekChangeListener(SirenSliderSeekListener(viewHolder, model, categoryLayout, this, resModel))
                                    // Set a listener for swipe and aux buttons
                                    for (auxItemsHolder in viewHolder.swipeAuxViewHolderList) {
                                        for (button in auxItemsHolder.swipeButtons) {
                                            button.setOnClickListener(SirenSliderSwipeClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }
                                    for (auxItemsHolder in viewHolder.auxButtonsViewHolderList) {
                                        for (button in auxItemsHolder.buttons) {
                                            button.setOnClickListener(SirenSliderAuxClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }
                                }
                                ComponentTypeUIEnum.SELECTOR -> {
                                    val viewHolder = categoryLayout.addSelector(model)

                                    if (!viewHolder.viewModel.model.readOnly) {
                                        viewHolder.arrowImageView.visibility = View.VISIBLE
                                        viewHolder.itemView.setOnClickListener(SirenSelectorClickListener(viewHolder, model, categoryLayout, this, resModel))

                                    } else {
                                        viewHolder.arrowImageView.visibility = View.INVISIBLE
                                    }

                                    viewHolderList.add(viewHolder)

                                    for (auxItemsHolder in viewHolder.swipeAuxViewHolderList) {
                                        for (button in auxItemsHolder.swipeButtons) {
                                            button.setOnClickListener(SirenSelectorSwipeClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }
                                    for (auxItemsHolder in viewHolder.auxButtonsViewHolderList) {
                                        for (button in auxItemsHolder.buttons) {
                                            button.setOnClickListener(SirenSelectorAuxClickListener(auxItemsHolder, viewHolder, categoryLayout, this, resModel))
                                        }
                                    }

                                    // As in the WSS builder, a related slider starts at the first
                                    // related value and is driven by
                                    // SirenSelectorSliderSeekListener.
                                    if (model.relatedViewModels.size > 0 && model.relatedViewModels[0].model.componentTypeUI == ComponentTypeUIEnum.SLIDER) {

                                        var sensorValue: Int? = null

                                        if ((model.relatedViewModels[0].model.valueType == ValueTypeEnum.INT) && (model.relatedViewModels[0].model?.valueSubType == ValueTypeEnum.HEX)) {
                                            sensorValue = model.relatedViewModels[0].selectedValue.toInt(16)
                                        } else if (model.relatedViewModels[0].model?.valueType == ValueTypeEnum.INT) {
                                            sensorValue = model.relatedViewModels[0].selectedValue.toInt()
                                        }

                                        viewHolder.slider.progress = model.relatedViewModels[0].selectedValue.toFloat()

                                        viewHolder.slider.setOnSeekChangeListener((SirenSelectorSliderSeekListener(model, categoryLayout, this, resModel)))
                                    }
                                }
                                ComponentTypeUIEnum.BUTTON_SELECTOR -> {
                                    val viewHolder = categoryLayout.addButtonSelector(model)
                                    viewHolderList.add(viewHolder)
                                    // Button selector choices go to
                                    // SirenButtonSelectorItemClickListener through onItemClick.
                                    viewHolder.onItemClick = SirenButtonSelectorItemClickListener(viewHolder, categoryLayout, this, resModel)
                                }
                                // Toggle features get no view for these devices.
                                ComponentTypeUIEnum.TOGGLE -> {
                                }
                                else -> {}
                            }
                        }

                        // Decrease the level because the subcategory is over and now we continue in the current layout
                        if (subCategory.subCategory.isNotBlank()) {
                            categoryLayout.decreaseLevel()
                        }
                    }
                }
            }
        }
    }


    /**
     * Tells the user that a toggle write failed and, once acknowledged, puts that feature back to
     * its default value on screen.
     */
    internal fun errorSettingToggle(featureId: String) {

        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.wss_toggle_error_title)
                .setMessage(R.string.wss_toggle_error_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog:DialogInterface, _:Int ->
                    revertToggleValueToDefault(featureId)
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Resets the feature's view model and the cached Bluetooth value to the firmware default, then
     * refreshes the matching view holder; nothing is written to the device. Each first() throws if
     * the id is missing from allFeatures, viewModelList or viewHolderList.
     */
    private fun revertToggleValueToDefault(featureId : String) {
        val feature = allFeatures.first { it.featureId == featureId }
        viewModelList.first { it.model.featureId == featureId }.apply {
            setSelection(feature.defaultValue)
            bluetoothModel?.valueAsString = feature.defaultValue
        }
        viewHolderList.first { it.viewModel?.model?.featureId == featureId }.updateDataFromFeatureID(featureId)
    }

    /**
     * Only the two descriptions below are tracked, matched by exact text; any other description
     * leaves both states untouched.
     */
    internal fun setToggleStateHolder(viewModel: DeviceConfigurationViewModel, state: Boolean) {
        when(viewModel.model.description){
            "BLE Safety Switch" -> safetyToggleState = state
            "BLE Monitoring Trigger" -> fenceToggleState = state
        }
    }

    /**
     * Returns the state of the partner toggle: the safety switch reads the monitoring trigger's
     * state and the trigger reads the safety switch's. For example, with fenceToggleState true, a
     * safety-switch model yields true. Any other description yields false.
     */
    internal fun relatedFeatureCheck (viewModel: DeviceConfigurationViewModel): Boolean {
        return when(viewModel.model.description){
            "BLE Safety Switch" -> fenceToggleState
            "BLE Monitoring Trigger" -> safetyToggleState
            else -> false
        }

    }




    /**
     * Starts a calibration run for one WSS channel. When connected, an aux value of alarm or
     * warning picks the channel level and sendTestModeCommand runs with index 8; any other value
     * sends nothing. When not connected, it asks for a connection, shows a connecting message and
     * retries through CalibrationRetryRunnable after 3000 ms.
     */
    internal fun calibrationSettingsCommand(featureId: String, auxItemModel: FeatureAuxItemResModel, selectedValue: String, propertyName: String, viewModel: DeviceConfigurationViewModel) {
        parent.showLoading(R.string.please_wait, R.string.wss_calibration_please_wait_sending, true) {
            parent.currentAlertDialog?.dismiss()
        }

        if (parent.connection?.device?.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED) {
            when (auxItemModel.value) {
                "alarm" -> {
                    sendTestModeCommand(ChannelLevelEnum.ALARM, selectedValue, propertyName, featureId, 8)
                }
                "warning" -> {
                    sendTestModeCommand(ChannelLevelEnum.WARNING, selectedValue, propertyName, featureId, 8)
                }
            }
        } else {
            parent.connect()
            parent.showLoading(R.string.please_wait, R.string.connecting, true) {
                parent.currentAlertDialog?.dismiss()
            }

            // Handler() binds to the calling thread's looper, so this has to be called on a thread
            // that has one, such as the main thread.
            Handler().postDelayed( CalibrationRetryRunnable(this@DeviceConfigurationFragment, auxItemModel, selectedValue, propertyName, featureId), 3000)
        }
    }

    /**
     * Runs four WSS commands strictly in order, each starting only after the previous one emits:
     * enable test mode, select the channel from propertyName, set its report mode to channelLevel,
     * and write the level. Keep-alive is turned off first. On success the sensor configuration
     * screen opens; any failure shows a dialog whose OK sends the stop-test command.
     * parent.connection must be non-null, since the !! throws otherwise.
     */
    internal fun sendTestModeCommand(channelLevel: ChannelLevelEnum, selectedValue: String, propertyName: String, featureId: String, selectedIndex: Int) {
        parent.runKeepAlive(false)
        parent.connection?.getConnectionObservable()?.concatMap {
            sendWssTestModeEnableCommandObservable().toObservable()
        }!!.concatMap {
            sendWssTestChannelCommandObservable(propertyName).toObservable()
        }.concatMap {
            sendWssTestSetReportModeCommandObservable(propertyName, channelLevel).toObservable()
        }.concatMap {
            // selectedValue is parsed as hexadecimal, for example "1F" gives 31. A non-hex value
            // fails the chain inside concatMap and leads to the error dialog.
            sendWssTestWriteAdjustmentLevelCommandObservable(propertyName, selectedValue.toInt(16)).toObservable()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            navigateToWssSensorConfig(channelLevel, selectedValue, featureId, propertyName, selectedIndex)
        }, {
            error: Throwable -> Timber.e(error)

            parent.hideLoading()

            parent.currentAlertDialog?.dismiss()
            parent.currentAlertDialog = AlertDialog.Builder(context)
                    .setTitle(R.string.retry_test)
                    .setMessage(R.string.retry_test_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        Timber.d("TAG user asks to exit test and retry ")
                        sendStopTestModeCommand()
                    }.show()
        })
    }

    /**
     * Same confirmation as OnResetButtonClicked, but No is handled by WssResetNoListener.
     */
    private fun showWssResetDialog() {
        parent.hideLoading()
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.warning)
                .setCancelable(false)
                .setMessage(R.string.factory_reset_question_message)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    sendResetCommand()
                }
                .setNegativeButton(R.string.no, WssResetNoListener).show()
    }

    /**
     * Sends the factory reset through the connection's observable, retrying the whole chain up to
     * three times. On success it drops the cached NVFS dump, product info and connection and sets
     * needsToConnect, so the activity must reconnect and reload. A message chosen by wssHasMaster
     * is shown, and acknowledging it finishes the activity. A failure shows a warning handled by
     * ResetFailedAction.
     */
    private fun sendResetCommand() {
        parent.showLoading(R.string.please_wait, R.string.sending_command_message, true) {
            parent.currentAlertDialog?.dismiss()
        }

        parent.connection?.getConnectionObservable()
                ?.concatMap { sendWssFactoryResetCommandObservable().toObservable() }!!
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The cleared fields force a fresh connection and fresh device data
                            // before this screen could be built again.
                            parent.deviceDataModel.nvfsDumpModel = null
                            parent.deviceDataModel.productInfoResModel = null
                            isLoaded = false
                            parent.deviceDataModel.connectionStatus = false
                            parent.deviceDataModel.connection = null
                            parent.needsToConnect = true

                            if (wssHasMaster) {
                                parent.showMessage(R.string.wss_general_info, R.string.wss_reset_success_message) {
                                    wssHasMaster = false
                                    parent.finish()
                                }

                            } else {
                                parent.showMessage(R.string.wss_general_info, R.string.wss_reset_success_no_master_message) {
                                    wssHasMaster = false
                                    parent.finish()
                                }
                            }
                        },
                        {
                            parent.showMessage(R.string.warning, R.string.factory_reset_failed_message, ResetFailedAction)
                            Timber.d("Error %s", it)
                        })
    }

    /**
     * Turns test mode off with up to three retries. Success only shows a retrieving-information
     * message; failure replaces any dialog with one whose OK finishes the activity.
     */
    private fun sendStopTestModeCommand() {
        Timber.d("TAG Sending test Mode stop command ")
        parent.connection?.getConnectionObservable()
                ?.concatMap {
                    var item = EmptyResModel()

                    sendWssTestModeDisableCommandObservable().toObservable()
                }!!
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            parent.showMessage(R.string.please_wait, R.string.retrieving_information_device)
                        },
                        { _ ->
                            parent.hideLoading()

                            parent.currentAlertDialog?.dismiss()
                            parent.currentAlertDialog = AlertDialog.Builder(context)
                                    .setTitle(R.string.warning)
                                    .setMessage(R.string.wss_issue_quit_test)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                        parent.finish()
                                    }
                                    .show()
                        }
                )
    }

    /**
     * Stores the chosen channel, value, feature id, index and property name in the shared data
     * model, keeps the connection open across pause and asks the activity to swap fragments.
     * isLoaded is cleared so the views are rebuilt on return, where checkIfPassedData reads the
     * feature id and property name back.
     */
    private fun navigateToWssSensorConfig(channel: ChannelLevelEnum, selectedValue: String, featureId: String, propertyName: String, selectedIndex: Int) {
        isLoaded = false
        parent.mShouldCloseConnectionOnPause = false
        parent.deviceDataModel.channelSlected = channel.toChannelLevelName()
        parent.deviceDataModel.selectedValue = selectedValue
        parent.deviceDataModel.featureID = featureId
        parent.deviceDataModel.selectedIndex = selectedIndex
        parent.deviceDataModel.proteryName = propertyName
        parent.hideLoading()
        parent.swapFragments()
    }

    /**
     * Opens OptionSelectorActivity with request code 33657. It passes the option descriptions,
     * image URLs (empty when absent), the selected index and the feature id. The index is the
     * first option whose value equals the selected value, or -1 when none does. For the MSGMAP
     * property it also requests an audio file and first lists the upload directory on the device.
     */
    internal fun showOptionSelector(viewModel: DeviceConfigurationViewModel) {
        val intent = Intent(context, OptionSelectorActivity::class.java)
        val itemNames = ArrayList<String>()
        val itemImageNames = ArrayList<String>()
        // listOptions and its items must be non-null; map is used only to fill the two lists in
        // the same order as the options.
        viewModel.listOptions!!.items!!.map { itemNames.add(it.description) }
        viewModel.listOptions!!.items!!.map { itemImageNames.add(it.imageUrl ?: "") }

        // Get the index of the currently selected value if available
        var selectedIndex: Int = -1
        for (i in viewModel.listOptions!!.items!!.indices) {
            if (viewModel.listOptions!!.items!![i].value == viewModel.selectedValue) {
                selectedIndex = i
                break
            }
        }

        intent.putStringArrayListExtra("extra_items", itemNames)
        intent.putStringArrayListExtra("extra_device_image_url", itemImageNames)
        intent.putExtra("extra_selected_index", selectedIndex)
        intent.putExtra("extra_feature_id", viewModel.model.featureId)

        // Keeps the connection open while the selector activity is in front.
        parent.mShouldCloseConnectionOnPause = false

        if (viewModel.model.propertyName == "MSGMAP") {

            intent.putExtra("extra_index_position_file_selector", 2)
            intent.putExtra("extra_file_filter", "audio/*")

            val customAudioMaxDurationConfig = parent.deviceDataModel.productInfoResModel?.customProperties?.firstOrNull { it.propertyName == "CUSTOM_AUDIO_MAX_DURATION" }
            // The maximum duration comes from the CUSTOM_AUDIO_MAX_DURATION product property, for
            // example "15" gives 15; a missing or empty value gives 10. A non-numeric value throws
            // NumberFormatException here.
            val maxAudioDurationInSecondsFromProductInfo = if ((customAudioMaxDurationConfig != null) && (customAudioMaxDurationConfig.value.isNotEmpty()))
                customAudioMaxDurationConfig.value.toInt()
            else
                10 // Default value

            intent.putExtra("extra_custom_audio_max_duration", maxAudioDurationInSecondsFromProductInfo)

            // Display the loading dialog while the required fetch for the file occurs
            GfsDirCommand(parent.connection!!).sendCommandAsync(GfsDirReqModel(viewModel.model?.fileUploadDirectory
                    ?: ""), { dirModel ->
                parent.hideLoading()

                intent.putExtra("extra_internal_file_exists",
                        dirModel.dirItems.firstOrNull { it.name.endsWith(viewModel.model.filename!!) } != null)
                startActivityForResult(intent, 33657)
            }, GfsDirErrorHandler(this))

            // Show the loading dialog
            parent.showLoading(R.string.please_wait, R.string.retrieving_information_device, false) {
                parent.connection?.prepareForNewCommand()
                parent.hideLoading()
            }
        } else {
            startActivityForResult(intent, 33657)
        }
    }

    /**
     * Saves a feature by id and ignores unknown ids. A DS4WS device is written immediately. Any
     * other device queues the feature and reveals the navigation bar's save button, and the write
     * waits for saveToWSSObservable.
     */
    fun saveToDevice(featureId: String) {
        Timber.d("TAG Saving to device %s", featureId)

        val feature = allFeatures.firstOrNull { it.featureId == featureId }
        feature?.let {
            if (parent.deviceDataModel.deviceIsDS4WS) {
                saveToDevice(it)
            } else {
                queuedToSave.add(it)
                Timber.d("TAG Saving to device Queued %s", featureId)
                parent.findViewById<NavigationBar>(R.id.navigation_bar).findViewById<Button>(R.id.navigation_bar_save_button).visibility = View.VISIBLE
            }
        }

    }

    /**
     * Writes the queued features one after another, each NVFS write starting when the previous one
     * completes, and emits the last result. An error resubscribes the whole sequence up to three
     * times, so features already written are written again. An empty queue makes lastOrError
     * signal NoSuchElementException. Only success clears the queue and hides the save button.
     */
    fun saveToWSSObservable(): Single<EmptyResModel> {
        Timber.d("TAG Executing save to wss command")

        // The queue is read when the Single is subscribed, not when it is created.
        return Observable.fromIterable(queuedToSave)
                .concatMap { feature ->
                    val model = getNvfsWriteModel(feature)
                    NvfsWriteCommand(parent.connection!!).getSendCommandObservable(model).toObservable()
                }.retry(3)
                .lastOrError()
                .doOnSuccess {
                    queuedToSave.clear()
                    parent.findViewById<NavigationBar>(R.id.navigation_bar).findViewById<Button>(R.id.navigation_bar_save_button).visibility = View.INVISIBLE
                }
    }

    /**
     * @param feature The feature to be saved to device
     *
     *  Sends a command to save to the device
     */
    private fun saveToDevice(feature: FeatureResModel) {
        // The write runs asynchronously with up to three attempts. On success the cached NVFS dump
        // takes the written values, so later reads of it match the device. Failures go to
        // SaveToDeviceErrorHandler together with the feature.
        val nvfsModel = getNvfsWriteModel(feature)

        NvfsWriteCommand(parent.connection!!).sendCommandAsync(nvfsModel, {
            updateNvfsModel(parent.deviceDataModel, nvfsModel)
            parent.hideLoading()
        }, SaveToDeviceErrorHandler(this@DeviceConfigurationFragment, feature), 3)

        // The loading dialog is shown after the write is dispatched; cancelling it resets the
        // connection for a new command.
        parent.showLoading(R.string.please_wait, R.string.saving_information, false) {
            parent.connection?.prepareForNewCommand()
            parent.hideLoading()
        }
    }

    /**
     * @param feature The feature to be saved to device
     *
     * Creates a NVFS model with the given feature to save with
     */
    internal fun getNvfsWriteModel(feature: FeatureResModel): NvfsWriteReqModel {

        // Create the model to be sent
        val nvfsModel = NvfsWriteReqModel()

        // Has more than one reference in NVFS
        val allFeaturesWithSameProperty = allFeatures.filter { it.propertyName == feature.propertyName }.toList()

        // Several features that share one propertyName map to parts of one NVFS value, so all
        // parts are rebuilt from their current view-model values and written together. A feature
        // with its own property is written alone.
        if (allFeaturesWithSameProperty.size > 1) {
            // The item is a string but has a subtype of int, that means that many nvfs elements combine to make 1 overall value in the device
            // For example a day of the week is saved with 2 numbers like "05", but in the device we will have individual byte offsets for the combined day (could be [MON], [TUE]...
            if (feature.valueType == ValueTypeEnum.STRING && feature.valueSubType == ValueTypeEnum.INT) {
                // Parts are joined in byteOffset order with single spaces. For example, offsets 2
                // and 1 holding "5" and "0" give "0 5". Each part needs a view model, or first()
                // throws.
                var stringRep = ""
                allFeaturesWithSameProperty.sortedBy { it.byteOffset }.forEach { subFeature ->
                    val model = viewModelList.first { it.model.featureId == subFeature.featureId }
                    stringRep += " ${model.selectedValue}"
                }
                stringRep = stringRep.trimStart()
                stringRep = stringRep.trimEnd()
                nvfsModel.addItem(feature.propertyName, stringRep)
            } else {
                // The item we are trying to save won't run into any issues so that means it is just the first of many items in a combined NVFS value
                // We first get a string with the full size for the parameter as dictated by the feature list in the NVFS tree and we fill it with 0's by default
                var bleValue = "0".padEnd(feature.dataSize!!.toInt(), '0')
                // Then we iterate over all the features with the same propertyName (meaning they use the same address in NVFS, and construct a string
                allFeaturesWithSameProperty.forEach {
                    val model = viewModelList.first { viewModel -> viewModel.model.featureId == it.featureId }
                    // byteOffset is 1-based: offset 1 writes position 0, and an offset of 0 or
                    // less is skipped. replaceRange swaps exactly one character for the whole new
                    // value, so "0000" with offset 3 and value "a" becomes "00a0", and a
                    // two-character value such as "1f" makes the string one character longer.
                    val index = it.byteOffset!!.toInt() - 1// the offset here is actually just the position but in human terms it starts in 1

                    if (index >= 0) {
                        var newValue = model.selectedValue
                        if (it.valueType == ValueTypeEnum.INT) {
                            if (it.valueSubType == ValueTypeEnum.HEX) {
                                // HEX integers are converted from decimal text, for example "26"
                                // becomes "1a"; the text must parse as an Int.
                                newValue = Integer.toHexString(newValue.toInt())
                            }
                        }
                        // We then select from the current string between the index and the index + 1, then we replace whatever was there with the selected value
                        bleValue = bleValue.replaceRange(index, index + 1, newValue).toString()
                    }
                }
                // Finally we send the new value built through all the features
                nvfsModel.addItem(feature.propertyName, bleValue)
            }
        } else {
            // Single-reference path: the feature's own view model supplies the value. An INT HEX
            // value such as "255" is written as "ff", and any other value is written as is.
            val viewModel = viewModelList.first { it.model.featureId == feature.featureId }

            var tempValue = viewModel.selectedValue
            if (feature.valueType == ValueTypeEnum.INT) {
                if (feature.valueSubType == ValueTypeEnum.HEX) {
                    tempValue = Integer.toHexString(tempValue.toInt())
                }
            }

            nvfsModel.addItem(feature.propertyName, tempValue)
        }

        // Finally we return the model
        return nvfsModel
    }

    /**
     * Sends an unpair command naming the current master, retrying the chain up to three times.
     * Success finishes the activity; failure shows a dialog whose Retry and No buttons are handled
     * by RetryUnpairListener and UnpairCancelListener.
     */
    fun sendUnpairCommand() {
        parent.showLoading(R.string.please_wait, R.string.wss_loading_please_wait)
        parent.connection?.getConnectionObservable()
                ?.concatMap {
                    var item = EmptyResModel()

                    sendWssUnPairingCommandObservable(parent.deviceDataModel.generalInfoModel?.masterName.toString()).toObservable()
                }!!
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            parent.hideLoading()
                            parent.finish()
                        },

                        {
                            parent.hideLoading()

                            parent.currentAlertDialog?.dismiss()
                            parent.currentAlertDialog = AlertDialog.Builder(context)
                                    .setTitle(R.string.error_saving)
                                    .setCancelable(false)
                                    .setMessage(R.string.sending_command_error_message)
                                    .setPositiveButton(R.string.retry, RetryUnpairListener)
                                    .setNegativeButton(R.string.no, UnpairCancelListener)
                                    .show()

                            Timber.d("Error %s", it)
                        })
    }

    /**
     * @param nvfsModel The NVFS write model to send
     * @param connectionManager the current connection to use to update the NVFS
     *
     * Creates an observable for sending the NVFS suitable for adding to a bigger observable chain
     */
    internal fun getSaveObservable(nvfsModel: NvfsWriteReqModel, connectionManager: BluetoothConnectionManager): Observable<EmptyResModel> {
        return NvfsWriteCommand(connectionManager).getSendCommandObservable(nvfsModel).toObservable()
    }

    /**
     * @param dataModel The data model currently being used globally in the activity
     * @param writeModel The model that was used to write something into the device
     *
     */
    internal fun updateNvfsModel(dataModel: DeviceConfigurationActivity.DataModel, writeModel: NvfsWriteReqModel) {
        // Merges each written item into the cached dump by name. Existing entries take the new
        // string value, and missing ones are appended as new ResPropertyItem entries.
        // nvfsDumpModel must be non-null, and sendResetCommand sets it to null.
        for (element in writeModel.data) {
            val modelObject = dataModel.nvfsDumpModel!!.data.firstOrNull { it.name == element.name }

            if (modelObject == null) {
                dataModel.nvfsDumpModel!!.data.add(ResPropertyItem(element.name, element.value, null))
            } else {
                modelObject.valueAsString = element.value
            }
        }
    }

    /**
     * Dispatches an aux button's command. Text starting with 0x in any case is parsed by
     * CommandType.from and sent over Bluetooth, {REVERT} asks to restore the default, and any
     * other text does nothing. A null command shows an empty-command error.
     */
    internal fun executeAuxCommand(featureId: String, auxItemModel: FeatureAuxItemResModel) {
        if (auxItemModel.command != null) {

            if (auxItemModel.command!!.startsWith("0x", true)) {
                val cmdType = CommandType.from(auxItemModel.command!!)
                executeAuxBluetoothCommand(cmdType, featureId, auxItemModel)
            } else {
                when (auxItemModel.command) {
                    "{REVERT}" -> revertValueToDefault(featureId)
                }
            }

        } else {
            parent.showMessage(R.string.error, R.string.empty_command, EmptyCommandAction)
        }
    }

    /**
     * Looks up the feature, where first() throws for unknown ids, shows a loading message and
     * sends only PLAY_SOUND or TEST_MODE_SENSOR; other command types send nothing.
     */
    private fun executeAuxBluetoothCommand(cmdType: CommandType, featureId: String, auxItemModel: FeatureAuxItemResModel) {
        val feature = allFeatures.first { it.featureId == featureId }
        parent.showLoading(R.string.please_wait, R.string.sending_command_message)

        when (cmdType) {
            CommandType.PLAY_SOUND -> executePlaySoundCommand(feature, auxItemModel)
            CommandType.TEST_MODE_SENSOR -> executeTestModeCommand(feature, auxItemModel)
            else -> {
            }
        }
    }

    /**
     * Resolves placeholders. {DEFAULT_VALUE} gives the feature's default and {BYTE_OFFSET} gives
     * the offset as text, or "0" when it is null. Any other value is returned as is, and null
     * becomes an empty string.
     */
    private fun getAuxValue(feature: FeatureResModel, auxItemModel: FeatureAuxItemResModel): String {
        // If the given value has a placeholder, it will get the placeholder value, otherwise it just returns the value as is
        return when (auxItemModel.value) {
            "{DEFAULT_VALUE}" -> {
                feature.defaultValue
            }
            "{BYTE_OFFSET}" -> {
                feature.byteOffset?.toString() ?: "0"
            }
            else -> {
                auxItemModel.value ?: ""
            }
        }
    }

    /**
     * Sends the command to play a sound file
     */
    internal fun sendWssPlaySoundCommandObservable(): Single<EmptyResModel> {
        // This observable always plays position 0, unlike executePlaySoundCommand, which takes the
        // position from the aux value.
        val command = PlaySoundCommand(parent.connection!!)
        val reqModel = PlaySoundReqModel().apply {
            this.position = 0
        }
        return command.getSendCommandObservable(reqModel)
    }

    /**
     * Sends the command to turn on test mode
     */
    internal fun sendWssTestModeEnableCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending test mode ")

        val command = TestModeSensorCommand(parent.connection!!)
        val reqModel = TestModeSensorReqModel().apply {
            // A value of 1 turns test mode on; the disable variant sends 0.
            this.value = 1
        }
        return command.getSendCommandObservable(reqModel)
    }

    /**
     * Sends the command to turn off test mode
     */
    private fun sendWssTestModeDisableCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending Disable test mode ")
        val command = TestModeSensorCommand(parent.connection!!)
        val reqModel = TestModeSensorReqModel().apply {
            this.value = 0
        }

        return command.getSendCommandObservable(reqModel)
    }

    /**
     * Sends the command to select a channel
     */
    private fun sendWssTestChannelCommandObservable(propertyName: String): Single<ChannelInfoResModel> {
        val command = ChannelInfoCommand(parent.connection!!)
        // The channel is derived from propertyName by ChannelEnum.from, as in the report-mode and
        // adjustment commands, so all three address the same channel.
        val selectedChannel = ChannelEnum.from(propertyName)

        return command.getSendCommandObservable(ChannelInfoReqModel(selectedChannel))
    }

    /**
     * Send the command to set a report mode for a selected channel
     */
    internal fun sendWssTestSetReportModeCommandObservable(propertyName: String, channelLevel: ChannelLevelEnum): Single<SetReportModeResModel> {
        Timber.d("TAG sending report mode %s for channel %s", propertyName, channelLevel)
        val command = SetReportModeCommand(parent.connection!!)
        val selectedChannel = ChannelEnum.from(propertyName)

        return command.getSendCommandObservable(SetReportModeReqModel(selectedChannel, channelLevel))
    }

    /**
     * Send the command to write the adjusted level
     */
    internal fun sendWssTestWriteAdjustmentLevelCommandObservable(propertyName: String, sensitivityLevel: Int): Single<WriteAdjustmentLevelResModel> {
        Timber.d("TAG sending Adjustment Level %s", sensitivityLevel)
        val command = WriteAdjustmentLevelCommand(parent.connection!!)
        val selectedChannel = ChannelEnum.from(propertyName)

        return command.getSendCommandObservable(WriteAdjustmentLevelReqModel(selectedChannel, sensitivityLevel))
    }

    /**
     * Sends AllowUserPairingCommand with a null request model.
     */
    private fun sendWssDisconnectAllowUserPairingCommandObservable(): Single<EmptyResModel> {
        val command = AllowUserPairingCommand(parent.connection!!)
        return command.getSendCommandObservable(null)
    }

    private fun sendWssUnPairingCommandObservable(deviceName: String): Single<EmptyResModel> {
        val command = UnPairWithDS4Command(parent.connection!!)
        // The master to unpair from is identified by the name passed in.
        return command.getSendCommandObservable(UnPairDS4Model(deviceName))
    }

    internal fun sendWssFactoryResetCommandObservable(): Single<EmptyResModel> {
        Timber.d("TAG sending Factory reset")
        val command = HardResetCommand(parent.connection!!)
        return command.getSendCommandObservable(EmptyReqModel())
    }

    /**
     * Plays the sound at the position taken from the aux value, parsed as trimmed decimal, for
     * example " 3 " gives 3. The command is kept in currentCommand so it can be disposed, and
     * allowDisposeCommand marks it as in flight until success or until the error dialog is
     * acknowledged. Up to three attempts are made.
     */
    private fun executePlaySoundCommand(feature: FeatureResModel, auxItemModel: FeatureAuxItemResModel) {
        val command = PlaySoundCommand(parent.connection!!)
        currentCommand = command

        val reqModel = PlaySoundReqModel().apply {
            this.position = getAuxValue(feature, auxItemModel).trim().toInt()
        }

        allowDisposeCommand = true
        command.sendCommandAsync(reqModel, {
            successSendingCommand()
        }, {
            errorSendingCommand(it)
        }, 3)
    }

    /**
     * Same flow as executePlaySoundCommand, but the aux value is parsed untrimmed as hexadecimal,
     * for example "0A" gives 10.
     */
    private fun executeTestModeCommand(feature: FeatureResModel, auxItemModel: FeatureAuxItemResModel) {
        val command = TestModeSensorCommand(parent.connection!!)
        currentCommand = command

        val reqModel = TestModeSensorReqModel().apply {
            this.value = getAuxValue(feature, auxItemModel).toInt(16)
        }

        allowDisposeCommand = true
        command.sendCommandAsync(reqModel, {
            successSendingCommand()
        }, {
            errorSendingCommand(it)
        }, 3)
    }

    /**
     * Marks the aux command as finished and removes the loading message; currentCommand keeps the
     * finished command.
     */
    private fun successSendingCommand() {
        allowDisposeCommand = false
        parent.hideLoading()
    }

    /**
     * Logs the failure and replaces any dialog with an error. OK also forgets currentCommand, so
     * later disposal no longer targets it.
     */
    private fun errorSendingCommand(t: Throwable) {
        Timber.e(t)

        parent.hideLoading()

        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.sending_command_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    parent.hideLoading()
                    currentCommand = null
                    allowDisposeCommand = false
                }
                .show()
    }

    /**
     * Asks before resetting. Yes sets the feature's view model to the firmware default and saves
     * it through saveToDevice(featureId), so on devices that are not DS4WS the value is only
     * queued.
     */
    private fun revertValueToDefault(featureId: String) {
        parent.currentAlertDialog?.dismiss()
        parent.currentAlertDialog = AlertDialog.Builder(parent)
                .setTitle(R.string.reset_to_default_value_question)
                .setMessage(R.string.reset_to_default_value_message)
                .setCancelable(false)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    val feature = allFeatures.first { it.featureId == featureId }
                    viewModelList.first { it.model.featureId == featureId }.setSelection(feature.defaultValue)
                    dialog.dismiss()
                    saveToDevice(featureId)
                }
                .setNegativeButton(R.string.no, RevertNoListener)
                .show()
    }

    /**
     * Builds a titled expandable card for each category, collapsed without animation when the
     * category asks for it.
     */
    private fun createCategoryLayout(category: CategoryResModel): ExpandableLinearLayout {
        return ExpandableLinearLayout(this.requireContext(), null).apply {
            setTitle(category.category)
            if (category.showItemsCollapsedByDefault) {
                collapseWithNoAnimation()
            }
        }
    }

    /**
     * Empties the three lists and all dynamic containers before a rebuild so loadData never
     * duplicates rows; queuedToSave is kept.
     */
    private fun clearViews() {
        viewHolderList.clear()
        viewModelList.clear()
        allFeatures.clear()

        requireView().findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()

        requireView().findViewById<ExpandableLinearLayout>(R.id.deviceExpandableLayout).clearAll()
        requireView().findViewById<ExpandableLinearLayout>(R.id.resetExpandableLayout).clearAll()
    }

    /**
     * If the activity lost its connection meanwhile, it only reconnects and drops the result.
     * Otherwise, request 33657 from the option selector either starts a file upload when the
     * result carries a file URI or applies the chosen option and saves it. Request 6589
     * reconnects, restarts keep-alive, applies the result and saves. Results that are not
     * RESULT_OK or carry no data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (parent.mLostConnection) {
            Timber.d("TAG device needs to reconnect")

            parent.connect()
        } else {
            if (requestCode == 33657 && resultCode == Activity.RESULT_OK && data != null) {
                // need to do 2 different possible updates here
                // Either update data from the incoming intent or get a file and initiate a file transfer flow
                val featureId = data.getStringExtra("extra_feature_id")
                // The returned feature id must belong to a built view holder; otherwise first()
                // throws.
                val viewHolder = viewHolderList.first { it.viewModel.model.featureId == featureId }
                if (data.hasExtra("extra_file_uri")) {
                    // There is a file URI incoming, this means we will have the user get a file and upload it
                    val uri: Uri? = data.getParcelableExtra("extra_file_uri")
                    // Create a new fragment with the file dialog and all the needed parameters to start the transfer
                    val viewFragment = FileTransferStatusFragment()
                    val args = Bundle().apply {
                        putParcelable("extra_file_uri", uri)
                        putBoolean("extra_decode_path_from_file", false)
                        putString("extra_filename", viewHolder.viewModel.model.filename!!)
                        putString("extra_directory", viewHolder.viewModel.model.fileUploadDirectory)
                    }
                    viewFragment.arguments = args

                    // The selection from before the intent is applied is captured and passed to
                    // TransferFinishedHandler together with the holder, so the handler has both
                    // the old and the new value when the transfer ends.
                    val previousSelectedValue = viewHolder.viewModel.selectedValue
                    val previousSelectedText = viewHolder.viewModel.selectedText
                    viewHolder.updateDataFromIntent(data)

                    // Set the observable that will be called when new results are achieved
                    viewFragment.getTransferFinishedObservable = TransferFinishedHandler(this@DeviceConfigurationFragment, viewHolder, previousSelectedValue, previousSelectedText)

                    // Cleared so the views are rebuilt when this fragment returns after the
                    // transfer; the toolbar is hidden while the transfer fragment is shown.
                    isLoaded = false

                    parent.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

                    // Launch the new fragment to edit the file
                    parent.supportFragmentManager.beginTransaction()
                            .replace(com.norlera.android.directlink.R.id.containerLayout, viewFragment)
                            .commit()

                } else {
                    // There is no file URI, so here we just update the feature value and save to device
                    viewHolder.updateDataFromIntent(data)
                    saveToDevice(featureId)
                }
            } else if (requestCode == 6589 && resultCode == Activity.RESULT_OK && data != null) {

                // The connection and keep-alive are restored before the result is applied and
                // written.
                parent.connect()
                parent.runKeepAlive(true)

                val featureId = data.getStringExtra("extra_feature_id")
                val viewHolder = viewHolderList.first { it.viewModel.model.featureId == featureId }
                viewHolder.updateDataFromIntent(data)

                saveToDevice(featureId!!)
            }
        }
    }

    /**
     * Maps a received signal strength value to a signal quality label
     */
    internal fun checkWSSSignalStrength(value: Int?): String {
        // Cases are tested in order, and each downTo range includes both ends. null and -127 give
        // UNKNOWN, 0 to -77 give EXCELLENT, -78 to -86 STRONG, -87 to -92 MEDIUM, -93 to -101 WEEK
        // and -102 to -126 VERY WEEK. Anything above 0 or below -126 gives UNKNOWN; for example,
        // -90 gives MEDIUM.
        return when (value) {
            null -> "UNKNOWN"
            -1 * 0x7F -> "UNKNOWN"
            in 0 downTo -77 -> "EXCELLENT"
            in -78 downTo -86 -> "STRONG"
            in -87 downTo -92 -> "MEDIUM"
            in -93 downTo -101 -> "WEEK"
            in -102 downTo -126 -> "VERY WEEK"
            else -> "UNKNOWN"
        }
    }
}
