/*
 * Shows a list of nearby Bluetooth devices found by a name-filtered BLE scan and reacts to taps on
 * them. Each resume runs a chain of checks: runtime permissions if needed, then internet
 * reachability, then Bluetooth and location state, and only then the scan; a failed step shows a
 * dialog and stops the chain there. Every Rx subscription lives in one CompositeDisposable. That
 * container is cleared before each new scan, when a state check fails, and on destroy, so clearing
 * it also ends the scan and stops the loading animation through doOnDispose. Most dialogs are kept
 * in currentAlertDialog, and storing a new one first dismisses the previous one.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.helpers.Util

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.BluetoothDeviceSearch
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search_devices_wss_pair.*
import kotlinx.android.synthetic.main.menu_item_search_device.view.*

import timber.log.Timber

/**
 * Activity for searching devices
 */
open class SearchDevicesActivityForWss : AppCompatActivity() {

    /**
     * Set in onCreate and used both for Bluetooth state checks and to build deviceSearch; reading
     * it earlier throws because it is lateinit.
     */
    lateinit var bleClient: RxBleClient
    lateinit var deviceSearch: BluetoothDeviceSearch

    /**
     * Set when a system permission request is launched, so later onResume calls don't launch
     * another one; only the success callback in onRequestPermissionsResult clears it.
     */
    var mIsRequestingPermission: Boolean = false
    /**
     * The one tracked dialog; onStop and onBackPressed dismiss it, and every method that stores a
     * dialog here dismisses the old one first.
     */
    var currentAlertDialog: AlertDialog? = null

    /**
     * The menu fields stay null until onCreateOptionsMenu runs, so startLoading and stopLoading
     * use safe calls and do nothing before the menu exists.
     */
    private var mMenu: Menu? = null
    private var mScanMenuItem: MenuItem? = null
    private var mScanView: View? = null
    private var mScanImageView: AppCompatImageView? = null

    val adapter = VehicleScanningAdapterForWss()
    /**
     * Clearing this disposes everything at once: the scan, the Bluetooth state watcher, the
     * internet check and any per-device retry.
     */
    protected var compositeDisposable = CompositeDisposable()

    /**
     * onItemClick sets this to false so the next onResume skips one automatic scan; onResume then
     * sets it back to true.
     */
    var shouldStartSearchAuto = true

    /**
     * Passed unchanged to deviceSearch.startScan; subclasses can override it to scan for other
     * names.
     */
    open var filterNames = mutableListOf("DEIP")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_devices_wss_pair)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.devices)
        }

        scanProgressBar.visibility = View.GONE

        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)

        //Getting the user id
        val userId = (application as AndroidApplication).applicationComponent.sessionRepository().active?.userId
        deviceSearch = BluetoothDeviceSearch(bleClient)
        deviceSearch.directechsUserId = userId

        // The adapter callbacks go through open methods, so subclasses can change what a tap or
        // long press does.
        adapter.onItemClick = {
            onItemClick(it)
        }
        adapter.onItemLongClick = {
            onItemLongClick(it)
        }

        devicesRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        devicesRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // On API 23+, requestPermissionsIfNeeded returns true when it launched a request; the scan
        // then waits for the success callback. Below API 23, or while a request is marked pending,
        // the else branch runs the same scan start.
        if (AndroidApplication.isAndroidAboveEqual23() && !mIsRequestingPermission) {
            if (DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this, REQ_PERMISSION_CODE)) {
                mIsRequestingPermission = true
            } else {
                hideLoading()
                if (shouldStartSearchAuto)
                    validateAndStartScan()
                shouldStartSearchAuto = true
            }
        } else {
            hideLoading()
            if (shouldStartSearchAuto)
                validateAndStartScan()
            shouldStartSearchAuto = true
        }
    }

    /**
     * For an ERROR row, shows the error message (message first, then localizedMessage) when it
     * isn't null or blank, and returns false. Every other status returns true without a dialog.
     */
    protected open fun onItemLongClick(device: DeviceSearchResult): Boolean {
        if (device.searchStatus == DeviceSearchStatus.ERROR) {
            val errorMessage = device.error?.message?:device.error?.localizedMessage
            if (!errorMessage.isNullOrBlank()) {
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                    AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(errorMessage)
                        .setPositiveButton(R.string.ok) {
                                dialog, _ -> dialog.dismiss()
                        }.show()
            }
            return false
        }
        return true
    }

    /**
     * Clearing the flag first means that returning to this activity after the tap does not start a
     * new scan automatically.
     */
    protected open fun onItemClick(device: DeviceSearchResult) {
        shouldStartSearchAuto = false

        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {
                when (device.deviceType) {
                    // These three types get a warning that names the type through
                    // toStringDescription; any other FINISHED type gets a please-wait message.
                    // Neither dialog is stored in currentAlertDialog, so onStop and back don't
                    // dismiss them.
                    DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(
                                String.format(getString(R.string.we_cannot_connect_to_this_type_of_device_from_here),
                                    device.deviceType.toStringDescription()))
                            .setPositiveButton(R.string.ok) {
                                    dialog, _ -> dialog.dismiss()
                            }.show()
                    }
                    else -> {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.please_wait_until_ds4ws_device_confirmation)
                            .setPositiveButton(R.string.ok) {
                                    dialog, _ -> dialog.dismiss()
                            }.show()
                    }
                }
            }
            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }

            // else, at this point we don't have to do anything
            else -> {

            }
        }

    }

    /**
     * Retries a failed device. The row is marked LOADING and pushed to the adapter before the
     * request, so it changes at once. On success the emitted result replaces it; on failure the
     * error goes back onto the same object. Because the request sits in compositeDisposable,
     * starting a new scan cancels it, and stopScanning turns a still-LOADING row back into ERROR.
     */
    protected fun handleItemClickError(device: DeviceSearchResult) {
        device.searchStatus = DeviceSearchStatus.LOADING
        adapter.addOrUpdate(device)
        compositeDisposable.add(deviceSearch.getDeviceInfo(device).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
            adapter.addOrUpdate(it)
        }, {
            device.error = it
            device.searchStatus = DeviceSearchStatus.ERROR
            adapter.addOrUpdate(device)
            Timber.e(it, "Device error, should not happen")
        }))
    }


    /**
     * Retry runs the internet check again; Cancel stops any scan and closes the activity.
     */
    private fun showMessageNoInternet() {
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog =
                AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.unable_to_connect_to_the_server)
                        .setPositiveButton(R.string.retry) { _, _ ->
                            validateAndStartScan()
                        }
                        .setNegativeButton(R.string.cancel) { _, _ ->
                            stopScanning()
                            finish()
                        }.show()
    }
    /**
     * No schedulers are set here, so the thread the check runs on is decided inside
     * Util.hasInternetConnection. Both callbacks clear compositeDisposable, which disposes this
     * check along with any running scan or retry before startScan adds new ones.
     */
    private fun validateAndStartScan() {
        compositeDisposable.add(Util.hasInternetConnection().subscribe({ hasInternet ->
            compositeDisposable.clear()
            if (hasInternet) {
                startScan()
            } else {
                showMessageNoInternet()
            }
        }, {
            compositeDisposable.clear()
            stopLoading()
            showErrorMessage(R.string.unable_to_validate_internet_connection)
        }))
    }

    /**
     * Same as the two-argument version, with the generic error title.
     */
    protected fun showErrorMessage(messageId : Int) {
        showErrorMessage(R.string.error, messageId)
    }

    protected fun showErrorMessage(titleId: Int, messageId: Int){
        hideLoading()
        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) {
                    dialog, _ -> dialog.dismiss()
            }.show()
    }

    /**
     * Returns true only for states other than the three handled below, for example READY. Each
     * failure shows a non-cancelable dialog. OK runs the whole chain again, starting from the
     * internet check, and Cancel or Yes finishes the activity.
     */
    protected open fun validateBluetoothConnectivity(): Boolean {
        when (bleClient.state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                        AlertDialog.Builder(this)
                            .setTitle(R.string.bluetooth_not_available)
                            .setMessage(R.string.bluetooth_not_available_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }.show()
                return false
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                        AlertDialog.Builder(this)
                            .setTitle(R.string.bluetooth_deactivated)
                            .setMessage(R.string.bluetooth_deactivated_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                validateAndStartScan()
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }.show()
                return false
            }
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog =
                        AlertDialog.Builder(this)
                            .setTitle(R.string.location_services_deactivated)
                            .setMessage(R.string.location_services_deactivated_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                validateAndStartScan()
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }.show()
                return false
            }
            else -> {
                Timber.d("Everything is ok")
            }
        }
        return true
    }

    /**
     * Starts the scan
     */
    protected open fun startScan() {
        // The list is emptied and the empty-state message shown even when the check below fails.
        adapter.clearItems()
        messageLayout.visibility = View.VISIBLE
        if (validateBluetoothConnectivity()) {
            // Clearing before adding means no earlier scan or state watcher keeps running next to
            // the new ones.
            compositeDisposable.clear()

            // READY needs no action. Any other state runs the check again, which shows the
            // matching dialog. If that check fails, clear() ends the scan and also disposes this
            // watcher, so a later return to READY is not seen until the user restarts through the
            // dialog or the scan button.
            compositeDisposable.add(bleClient.observeStateChanges().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        when (it) {
                            RxBleClient.State.READY -> {

                            }
                            else -> {
                                if (!validateBluetoothConnectivity()) {
                                    compositeDisposable.clear()
                                }
                            }
                        }
                    })

            // doOnDispose stops the spinner whenever clear() ends the scan, not only when the scan
            // ends by itself.
            compositeDisposable.add(deviceSearch.startScan(filterNames).doOnDispose {
                stopLoading()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Device Found =)")
                        // Each result is inserted or updated in place, and the first one hides the
                        // empty-state message.
                        adapter.addOrUpdate(it)

                        messageLayout.visibility = View.GONE

                    }, {
                        Timber.e(it, "Device Error =(")
                        // On a scan error only the animation stops; rows already found stay in the
                        // list.
                        stopLoading()
                    }))

            // Does nothing if the menu isn't created yet; onCreateOptionsMenu starts the animation
            // itself in that case.
            startLoading()
        }
    }

    /**
     * Stops the scanning
     */
    protected fun stopScanning() {
        // Clearing first stops all running work. Afterwards any row still LOADING can't finish, so
        // it is marked ERROR, and tapping it again retries through handleItemClickError.
        compositeDisposable.clear()

        BluetoothConnectionManager.disposeAllInstances()

        // filter returns a new list, so updating the adapter inside forEach doesn't change the
        // list being walked.
        adapter.items.filter { it.searchStatus == DeviceSearchStatus.LOADING }.forEach {
            it.searchStatus = DeviceSearchStatus.ERROR
            adapter.addOrUpdate(it)
        }
        stopLoading()
    }

    /**
     * Starts the loading animation
     */
    private fun startLoading() {
        // The linear interpolator keeps the rotation speed even. Disabling the scan view blocks
        // taps that would restart the scan while one is running.
        mScanImageView?.let {
            val anim = AnimationUtils.loadAnimation(this, R.anim.rotate)
            anim.interpolator = LinearInterpolator()
            it.startAnimation(anim)
        }
        mScanView?.let {
            it.isEnabled = false
        }
    }

    /**
     * Stops the loading animation
     */
    private fun stopLoading() {
        mScanImageView?.let {
            it.clearAnimation()
        }
        mScanView?.let {
            it.isEnabled = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        mMenu = menu

        // The scan item uses a custom action view, so taps are handled by the view's click
        // listener and not by onOptionsItemSelected.
        mScanMenuItem = menu.add(R.string.scan)
        mScanMenuItem!!.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        mScanView = View.inflate(this, R.layout.menu_item_search_device, null)
        mScanMenuItem!!.actionView = mScanView

        mScanView!!.isClickable = true
        mScanView!!.setOnClickListener {
            validateAndStartScan()
        }

        mScanImageView = mScanView!!.scanImageView
        // The icon isn't clickable, so taps on it reach the parent view's listener.
        mScanImageView!!.isClickable = false

        // The menu appears already spinning and disabled; it stays that way until stopLoading runs
        // when a scan ends, fails or is disposed.
        startLoading()
        mScanView!!.isEnabled = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Success clears the pending flag and starts the check chain. Denial shows a
        // non-cancelable dialog that finishes the activity. The third callback does nothing.
        if (requestCode == REQ_PERMISSION_CODE)
            DeviceConfigurationPermissionHelper.onRequestPermissionsResult(
                this, requestCode, arrayOf(*permissions), grantResults, {
                    // on success
                    mIsRequestingPermission = false
                    validateAndStartScan()
                }, { _, _ ->
                    // on error
                    currentAlertDialog?.dismiss()
                    currentAlertDialog = AlertDialog.Builder(this)
                            .setTitle(R.string.sorry)
                            .setMessage(R.string.no_permission_to_proceed_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                            .show()
                }, {
                }
            )
    }

    /**
     * Shows a loading message and overlaps the activity with a progress bar
     *
     * @param textId: message id of the [String] that will be displayed
     */
    fun showLoading(textId: Int = 0) {
        // Resource ids are positive, so the default 0 means no message and the text is blanked.
        if (textId > 0)
            loadingMessageTextView.setText(textId)
        else
            loadingMessageTextView.setText("")
        loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Hides loading message and overlapped progress bar
     */
    fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    /**
     * The tracked dialog is dropped so it isn't left on a stopped activity. The loading overlay is
     * hidden only when no item tap has suppressed the automatic scan.
     */
    override fun onStop() {
        currentAlertDialog?.dismiss()
        currentAlertDialog = null

        if (shouldStartSearchAuto)
            hideLoading()
        super.onStop()
    }

    override fun onDestroy() {
        // Disposes the scan, the state watcher and any pending requests so none of them call back
        // into a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When the tracked dialog is showing, back dismisses only the dialog; a second back leaves
        // the activity.
        currentAlertDialog?.let {
            if (it.isShowing) {
                currentAlertDialog?.dismiss()
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult so that only this activity's permission request
         * starts the scan chain.
         */
        private const val REQ_PERMISSION_CODE = 6587
    }

}
