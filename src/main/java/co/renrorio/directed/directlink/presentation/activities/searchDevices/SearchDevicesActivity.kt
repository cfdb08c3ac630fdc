/*
 * Lists nearby Bluetooth devices found by a BLE scan and opens configuration for the supported
 * ones. onResume first gets runtime permissions, then validateAndStartScan checks the internet
 * connection. startScan then checks the Bluetooth and location state and streams search results
 * into the adapter, while a state watcher stops everything if Bluetooth becomes unusable mid-scan.
 * All Rx subscriptions share one CompositeDisposable, so clearing it cancels the scan, the watcher
 * and any pending device-info retry together, and the scan's doOnDispose re-enables the toolbar
 * scan button. Only one dialog is tracked in currentAlertDialog at a time, and each new one
 * replaces the previous one.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron
import co.renrorio.directed.directlink.presentation.helpers.DeviceConfigurationPermissionHelper
import co.renrorio.directed.directlink.presentation.helpers.Util
import co.renrorio.directed.directlink.presentation.activities.deviceConfiguration.DeviceConfigurationActivity

import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.BluetoothDeviceSearch
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search_devices.*

import timber.log.Timber

open class SearchDevicesActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code passed to the permission helper and matched again in
         * onRequestPermissionsResult, so only this activity's request is handled there.
         */
        private const val REQ_PERMISSION_CODE: Int = 6587
    }

    lateinit var deviceSearch: BluetoothDeviceSearch
    lateinit var bleClient: RxBleClient
    /**
     * Set when the helper starts a request and cleared only by the grant callback; while it is
     * true, onResume does not call the helper again and goes to the scan branch.
     */
    var mIsRequestingPermission = false
    private var mMenu: Menu? = null
    private var mScanMenuItem: MenuItem? = null
    private var mScanView: View? = null
    private var mScanImageView: AppCompatImageView? = null
    /**
     * addOrUpdate is used both for new results and for status changes of rows already shown, so
     * the same device object can be pushed more than once.
     */
    val adapter: VehicleScanningAdapter = VehicleScanningAdapter()
    /**
     * Recomputed on every tap of a finished row: true only for DS4WS, and sent to
     * DeviceConfigurationActivity as the boolean "extra_device_name" extra.
     */
    var isSirenClicked = false
    /**
     * Name filters handed to deviceSearch.startScan; open, so a subclass can supply its own list.
     */
    open var filterNames: MutableList<String> = mutableListOf("DEIP")

    /**
     * clear() disposes every subscription but keeps the container usable for the next scan.
     */
    protected var compositeDisposable: CompositeDisposable = CompositeDisposable()

    var shouldStartSearchAuto: Boolean = true

    /**
     * Every method that shows a tracked dialog dismisses this one first, so tracked dialogs never
     * stack; onStop and onBackPressed close it.
     */
    var currentAlertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_devices)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.devices)
        }
         // scanProgressBar is not shown again here; progress appears as the rotating toolbar icon
         // and loadingLayout instead.
         scanProgressBar.visibility = View.GONE

        bleClient = BLESingletron.getRxBleClientInstance(applicationContext)

        val sessionRepository = (this.application as AndroidApplication).applicationComponent.sessionRepository()
        val session = sessionRepository.getActive()

        deviceSearch = BluetoothDeviceSearch(bleClient)
        // session may be null when none is active, in which case the search gets a null user id;
        // it is set before any scan can start, since scanning begins in onResume at the earliest.
        deviceSearch.directechsUserId = session?.userId

        // Both callbacks forward to open handlers, so a subclass can change row behaviour without
        // touching the adapter.
        adapter.onItemClick = { item: DeviceSearchResult ->
            onItemClick(item)
        }

        adapter.onItemLongClick = { item: DeviceSearchResult ->
            onItemLongClick(item)
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = (LinearLayoutManager.VERTICAL)
        devicesRecyclerView.layoutManager = layoutManager
        devicesRecyclerView.adapter = adapter

    }

    override fun onResume() {
        super.onResume()

        // When the helper returns true, the flag is set and no scan starts here; the grant
        // callback in onRequestPermissionsResult starts it instead. Below API 23, with a request
        // already pending, or when the helper returns false, the else branch runs.
        if (AndroidApplication.isAndroidAboveEqual23()
                && !mIsRequestingPermission
                && DeviceConfigurationPermissionHelper.requestPermissionsIfNeeded(this, REQ_PERMISSION_CODE)) {
            mIsRequestingPermission = true
        } else {
            // Removes any loading overlay still visible when the activity comes back to the front.
            hideLoading()
            if (shouldStartSearchAuto) {
                validateAndStartScan()
            }
            // A skip lasts one resume. The return from DeviceConfigurationActivity scans again, so
            // the rows show the devices as they are now.
            shouldStartSearchAuto = true
        }
    }

    /**
     * Only ERROR rows react: the stored exception's message, falling back to localizedMessage, is
     * shown in a tracked dialog, and nothing appears when the text is null or blank. Returns false
     * for ERROR rows and true for every other status.
     */
    protected open fun onItemLongClick(device: DeviceSearchResult): Boolean {
        if (device.searchStatus == DeviceSearchStatus.ERROR) {
            val message = device.error?.message ?: device.error?.localizedMessage

            if (message.isNullOrBlank().not()) {
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }.show()

            }

            return false
        }

        return true
    }

    protected open fun onItemClick(device: DeviceSearchResult) {

        // FINISHED rows act by device type, ERROR rows retry the info request, and LOADING or any
        // other status is ignored.
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {
                Timber.d("TAG Device received is  %s", device.deviceType)
                isSirenClicked = false
                if(device.deviceType == DeviceType.DS4WS){
                    isSirenClicked= true
                }

                when (device.deviceType) {
                    // Supported types get the overlay, and stopScanning tears down the scan and
                    // all BLE connections. Handler() binds to the calling thread's looper, here
                    // the main thread, so the block that opens the next screen runs there 250 ms
                    // later.
                    DeviceType.DS4WS, DeviceType.WSS_A, DeviceType.WSS -> {
                        showLoading()
                        stopScanning()
                        Handler().postDelayed({
                            val intent = Intent(this, DeviceConfigurationActivity::class.java)

                            intent.putExtra("extra_mac_address", device.macAddress)
                            intent.putExtra("extra_device_name",isSirenClicked)

                            startActivity(intent)

                            // The block already runs on the main thread, so runOnUiThread calls
                            // hideLoading at once, right after startActivity returns.
                            runOnUiThread {
                                hideLoading()
                            }
                        }, 250)

                    }
                  // These types are recognised but can't be configured here; the warning inserts
                  // toStringDescription into the string's format placeholder.
                  DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                        val message = String.format(getString(R.string.we_cannot_connect_to_this_type_of_device_from_here), device.deviceType.toStringDescription())
                        AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setMessage(message)
                                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                                    dialogInterface.dismiss()
                                }
                                .show()

                    }
                    else -> {
                        // Any other finished type gets only a wait message and nothing is opened.
                        AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setMessage(R.string.please_wait_until_ds4ws_device_confirmation)
                                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                                    dialogInterface.dismiss()
                                }
                                .show()
                    }
                }
            }

            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }
            else -> {}
        }
    }

    /**
     * Retry for a failed row. The row is shown as LOADING right away, then getDeviceInfo runs on
     * the io scheduler. On success, the returned result replaces the row; on failure, the new
     * exception is stored and the row goes back to ERROR, so it can be tapped again. Because the
     * subscription joins compositeDisposable, any later clear() cancels it, and stopScanning turns
     * leftover LOADING rows back to ERROR.
     */
    protected fun handleItemClickError(device: DeviceSearchResult) {
        device.searchStatus = DeviceSearchStatus.LOADING
        adapter.addOrUpdate(device)

        compositeDisposable.add(deviceSearch.getDeviceInfo(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deviceGetInfo ->
                    adapter.addOrUpdate(deviceGetInfo)
                }, { exception ->
                    device.error = exception
                    device.searchStatus = DeviceSearchStatus.ERROR

                    adapter.addOrUpdate(device)

                    Timber.e(exception, "Device error, should not happen")
                }))
    }

    /**
     * Retry repeats the whole chain from the internet check; Cancel tears down scanning and closes
     * the screen.
     */
    private fun showMessageNoInternet() {

        hideLoading()

        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.exception_message_no_connection)
                .setPositiveButton(R.string.retry) { _: DialogInterface, _: Int ->
                    validateAndStartScan()
                }
                .setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int ->
                    stopScanning()
                    finish()
                }.show()

    }

    /**
     * startScan is reached only through here, from onResume, the menu button, the dialog retry
     * buttons and the permission grant. On either outcome of the check, clear() disposes every
     * subscription, including a scan still running, so the next scan starts from nothing and the
     * old scan's doOnDispose resets the button. A failing check shows an error instead of
     * scanning.
     */
    private fun validateAndStartScan() {

        compositeDisposable.add(Util.hasInternetConnection().subscribe({
            compositeDisposable.clear()
            if (it) {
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
     * Same dialog with the generic error title.
     */
    protected fun showErrorMessage(@StringRes messageResId: Int) {
        showErrorMessage(R.string.error, messageResId)
    }

    /**
     * Hides the loading overlay and replaces any tracked dialog with this one.
     */
    protected fun showErrorMessage(@StringRes titleResId: Int, @StringRes messageResId: Int) {

        hideLoading()

        currentAlertDialog?.dismiss()
        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
    }

    /**
     * Returns true for READY and any other state not handled below. Each of the three problem
     * states shows a non-cancellable dialog and returns false. For example, with Bluetooth off, OK
     * calls validateAndStartScan, which reaches this check again after the internet test, and
     * Cancel finishes the activity.
     */
    protected open fun validateBluetoothConnectivity(): Boolean {
        when (bleClient.state) {
            RxBleClient.State.BLUETOOTH_NOT_AVAILABLE -> {
                Timber.d("Bluetooth not available")

                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.bluetooth_not_available)
                        .setMessage(R.string.bluetooth_not_available_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.yes) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            finish()
                        }.show()

                return false
            }
            RxBleClient.State.BLUETOOTH_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.bluetooth_deactivated)
                        .setMessage(R.string.bluetooth_deactivated_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            validateAndStartScan()
                        }
                        .setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            finish()
                        }
                        .show()

                return false
            }
            RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED -> {
                Timber.d("Bluetooth not enabled")

                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.location_services_deactivated)
                        .setMessage(R.string.location_services_deactivated_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            validateAndStartScan()
                        }
                        .setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            finish()
                        }.show()

                return false
            }
            else -> {
                Timber.d("Everything is ok")

                return true
            }
        }
    }

    protected open fun startScan() {
        // The list is emptied and the empty-state message shown before the Bluetooth check, so a
        // failed check leaves an empty list behind its dialog and the spinner is not started.
        adapter.clearItems()

        messageLayout.visibility = View.VISIBLE

        if (validateBluetoothConnectivity()) {
            // Disposes any earlier scan or watcher so two scans never feed the adapter at once.
            compositeDisposable.clear()
            // Watches the adapter state for the rest of the scan. READY changes nothing; any other
            // state is checked again, and if it is a problem state its dialog appears and clear()
            // stops both this watcher and the scan.
            compositeDisposable.add(bleClient.observeStateChanges()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state ->
                        when (state) {
                            RxBleClient.State.READY -> {
                                return@subscribe
                            }
                            else -> {
                                if (validateBluetoothConnectivity().not()) {
                                    compositeDisposable.clear()
                                }
                                return@subscribe
                            }
                        }
                    }))

            // Each result is added or updated in place, and the empty-state message hides as soon
            // as one arrives. doOnDispose resets the scan button whenever the composite is
            // cleared. An error resets it too, while the rows already found stay.
            compositeDisposable.add(deviceSearch.startScan(filterNames)
                    .doOnDispose {
                        stopLoading()
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ device ->
                        Timber.d("Device Found =)")
                        adapter.addOrUpdate(device)
                        messageLayout.visibility = View.GONE
                    }, { exception ->
                        Timber.e(exception, "Device Error =(")
                        stopLoading()
                    }))

            // Called after subscribing; the icon spins and the button stays disabled until
            // stopLoading.
            startLoading()
        }
    }

    /**
     * Called before opening configuration. Disposing alone would leave rows stuck in LOADING, so
     * those become ERROR, and a tap then retries them through handleItemClickError.
     */
    protected fun stopScanning() {
        compositeDisposable.apply {
            clear()
            BluetoothConnectionManager.disposeAllInstances()
        }

        // filter builds a new list, so addOrUpdate can change adapter.items while this loop runs.
        adapter.items.filter { item ->
            item.searchStatus == DeviceSearchStatus.LOADING
        }
                .forEach { item ->
                    item.searchStatus = DeviceSearchStatus.ERROR
                    adapter.addOrUpdate(item)
                }

        stopLoading()
    }

    private fun startLoading() {
        // Both views stay null until onCreateOptionsMenu has run; until then this and stopLoading
        // do nothing.
        mScanImageView?.also { imageView ->
            val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)

            shakeAnimation.interpolator = LinearInterpolator()

            imageView.startAnimation(shakeAnimation)
        }

        // A disabled view does not fire its click listener, so a second scan can't be started from
        // the button while one runs.
        mScanView?.isEnabled = false
    }

    private fun stopLoading() {
        mScanImageView?.also { imageView ->
            imageView.clearAnimation()
        }

        mScanView?.isEnabled = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu

        // The scan action uses a custom action view, so taps reach its own click listener instead
        // of onOptionsItemSelected.
        mScanMenuItem = menu.add(R.string.scan).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }


        mScanView = View.inflate(this, R.layout.menu_item_search_device, null)
        mScanMenuItem!!.actionView = mScanView

        mScanView!!.apply {
            isClickable = true
            setOnClickListener {
                validateAndStartScan()
            }
        }

        mScanImageView = mScanView!!.findViewById(R.id.scanImageView)
        mScanImageView!!.apply {
            // A non-clickable child does not consume touches, so taps on the icon reach the parent
            // action view's listener.
            isClickable = false
        }

        // startLoading does nothing for a scan started before these views existed, so the spinner
        // and the disabled button are set here once the menu is built.
        startLoading()
        mScanView!!.isEnabled = false


        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes the screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // A grant clears the pending flag and starts the scan. A denial shows a
            // non-cancellable dialog whose OK closes the activity. Other request codes get only
            // the super call.
            REQ_PERMISSION_CODE -> DeviceConfigurationPermissionHelper.onRequestPermissionsResult(this, requestCode, arrayOf(*permissions), grantResults, {
                mIsRequestingPermission = false

                validateAndStartScan()
            }, { _, _ ->
                currentAlertDialog?.dismiss()
                currentAlertDialog = AlertDialog.Builder(this)
                        .setTitle(R.string.sorry)
                        .setMessage(R.string.no_permission_to_proceed_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            finish()
                        }.show()
            }, {})
        }
    }

    fun showLoading(messageResId: Int = 0) {

        // A positive resource id sets the overlay text; the default 0 clears it, so an earlier
        // message does not linger.
        if (messageResId > 0) {
            loadingMessageTextView.setText(messageResId)
        } else {
            loadingMessageTextView.text = ""
        }

        loadingLayout.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingLayout.visibility = View.GONE
    }

    override fun onStop() {
        // The tracked dialog is closed and forgotten, so a later back press does not test a stale
        // reference.
        currentAlertDialog?.dismiss()
        currentAlertDialog = null

        // While a skip is pending the overlay is left alone.
        if (shouldStartSearchAuto) {
            hideLoading()
        }

        super.onStop()
    }

    override fun onDestroy() {
        // Cancels every subscription; a running scan's doOnDispose calls stopLoading during this.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * @see android.app.Activity.onBackPressed
     */
    override fun onBackPressed() {
       // While a tracked dialog is showing, back closes only the dialog and keeps the activity
       // open.
       if (currentAlertDialog != null && currentAlertDialog!!.isShowing) {
            currentAlertDialog?.dismiss()

            return
        }

        super.onBackPressed()
    }
}
