/*
 * Lets the user pick a DS4-family device from a Bluetooth search list, connect to it, confirm that
 * the vehicle's ignition is off, pull the vehicle data from the device and then open the next
 * setup screen. A tap on a finished result goes to connectToDevice, which waits for the connection
 * manager to publish a connection and answer a status request. An ignition dialog then leads to
 * checkIgnitionAndContinue, which polls the status until ignition reads off.
 * extractDataAndContinue runs the use case, and its subscriber stores the result and hands off to
 * showTurnIgnitionOffWarningDialog for navigation. Every failure path goes through
 * disconnectAndSetDeviceInPairingMode, which releases the device before the error message appears.
 * The connection manager, currentAlertDialog and the two subscription holders are shared by all of
 * these steps, and both subscription holders are cleared before each new step starts.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat

import co.renrorio.directardware.exception.DirectedException
import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException
import co.renrorio.directardware.ngmm.NgmmDevice
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle
import co.renrorio.directed.directlink.data.exception.ErrorBundle
import co.renrorio.directed.directlink.data.interactor.vehicle.ExtractDataFromDeviceUseCase
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor
import co.renrorio.directed.directlink.data.model.session.Session
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle
import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager
import co.renrorio.directed.directlink.presentation.AndroidApplication
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory
import co.renrorio.directed.directlink.presentation.exception.IgnitionOnException
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber

import com.norlera.directfirmware.api.appServices.AppServicesApi
import com.norlera.directfirmware.bluetooth.BluetoothConnectionManager
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.fernandocejas.frodo.annotation.RxLogSubscriber
import com.polidea.rxandroidble.RxBleClient
import com.polidea.rxandroidble.RxBleDevice

import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@PerActivity
class SearchDs4DevicesActivity : SearchDevicesActivity() {

    @Inject
    lateinit var mBleClient: RxBleClient
    @Inject
    lateinit var mConnectionManager: NgmmDeviceConnectionManager
    @Inject
    lateinit var mExtractDataFromDeviceUseCase: ExtractDataFromDeviceUseCase
    lateinit var mSession: Session
    /**
     * Set only by ExtractInformationFromDeviceSubscriber.onNext; showTurnIgnitionOffWarningDialog
     * dereferences it with !!, so it must not run before extraction succeeds.
     */
    var mExtractedVehicleDescriptor: VehicleDescriptor? = null

    /**
     * Holds the ignition poll, the pairing-mode request and the extraction subscriber. clear()
     * unsubscribes them but leaves the composite usable, so each step clears it and then adds its
     * own subscription.
     */
    private val mSubscriptions = CompositeSubscription()
    /**
     * Holds only the connect chain from connectToDevice; both of its callbacks unsubscribe it once
     * they run.
     */
    private var mSubscription: Subscription? = null

    /**
     * Replaces the base class's list with the single entry "DEI-".
     */
    override var filterNames: MutableList<String> = mutableListOf("DEI-")

    override fun onCreate(savedInstanceState: Bundle?) {

        // The active session is read and its token and user id are handed to AppServicesApi before
        // super.onCreate, so those values are already set while the base class's onCreate runs.
        // Injected fields are only filled in after super.onCreate returns.
        mSession = (application as AndroidApplication)
                .applicationComponent
                .sessionRepository()
                .active

        AppServicesApi.setSessionKey(this.mSession.token)
        AppServicesApi.setUserId(this.mSession.userId)
        AppServicesApi.setAppVersion("1.3.0")
        AppServicesApi.setTool(10)

        super.onCreate(savedInstanceState)

        (application as AndroidApplication).applicationComponent.inject(this)

        // The title is set only when an action bar exists.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.ds4_devices)
        }
    }

    override fun onResume() {
        super.onResume()
        // Releases every managed device whenever the screen returns to the foreground, so a device
        // left over from an earlier attempt is not kept.
        mConnectionManager.unmanageAll()
    }

    override fun onDestroy() {
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        // The connect chain is unsubscribed only if it is still live; the composite and the use
        // case are cleared separately.
        if (mSubscription != null && mSubscription?.isUnsubscribed == false) mSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun onStop() {
        // onItemClick sets shouldStartSearchAuto to false before connecting, so stopping after a
        // DS4 tap keeps the managed device. The ignition poll and the extraction are still
        // cancelled either way.
        if (shouldStartSearchAuto)
            mConnectionManager.unmanageAll()
        mExtractDataFromDeviceUseCase.unsubscribe()
        mSubscriptions.clear()
        super.onStop()
    }

    /**
     * A missing vehicle id or year becomes 0, and make and model stay null when vehicleInfo is
     * absent.
     */
    private fun createVehicleDescriptorFromDeviceSearchResult(device: DeviceSearchResult): VehicleDescriptor {

        return VehicleDescriptor().apply {
            deviceDescriptor = NgmmDeviceDescriptor(device.macAddress, device.deviceName)
            identifier = device.deviceName
            vehicleId = VehicleId.of(device.vehicleId ?: 0)
            vehicleMake = device.vehicleInfo?.vehicleMakeName
            vehicleModel = device.vehicleInfo?.vehicleModel
            vehicleYear = device.vehicleInfo?.vehicleYear ?: 0
            productInfo = device.productInfo
            generalInfo = device.generalInfo
        }
    }

    /**
     * Copies the descriptor field by field; kitId and productBrand are unwrapped to their value
     * and id.
     */
    private fun convertVehicleDescriptorToVehicle(vehicleDescriptor: VehicleDescriptor): Vehicle {
        return Vehicle().apply {
            id = vehicleDescriptor.vehicleId
            make = vehicleDescriptor.vehicleMake
            model = vehicleDescriptor.vehicleModel
            modelImageUri = vehicleDescriptor.modelImageUri
            note = vehicleDescriptor.vehicleNote
            setHasOemRemoteFunctionality(vehicleDescriptor.hasVehicleOemRemoteFunctionality())
            ngmmDeviceDescriptor = vehicleDescriptor.deviceDescriptor
            vin = vehicleDescriptor.vehicleVin
            kitId = vehicleDescriptor.kitId.value
            year = vehicleDescriptor.vehicleYear
            setHasPreviousInstallation(vehicleDescriptor.hasPreviousInstallation())
            brand = vehicleDescriptor.productBrand.id
            product = vehicleDescriptor.product
            bleCard = vehicleDescriptor.bleCard
            generalInfo = vehicleDescriptor.getGeneralInfo();
            productInfo = vehicleDescriptor.getProductInfo();
        }
    }

    /**
     * Only FINISHED and ERROR results react to a tap; results with any other search status are
     * ignored.
     */
    override fun onItemClick(device: DeviceSearchResult) {
        when (device.searchStatus) {
            DeviceSearchStatus.FINISHED -> {

                when (device.deviceType) {
                    // The three DS4 variants share one path: scanning stops, automatic search is
                    // turned off, and the connection starts.
                    DeviceType.DS4,
                    DeviceType.DS4_PLUS,
                    DeviceType.DS4_LIGHT -> {
                        stopScanning()
                        shouldStartSearchAuto = false;
                        connectToDevice(device)
                    }

                    // DS4WS gets a warning whose text is formatted with the device type
                    // description.
                    DeviceType.DS4WS -> {
                        val message = getString(R.string.we_cannot_connect_to_this_type_of_device_from_here)
                        val dialogMessage = String.format(message,
                                device.deviceType.toStringDescription())

                        // The previous dialog is dismissed first so that currentAlertDialog always
                        // refers to the only dialog on screen.
                        currentAlertDialog?.dismiss()

                        currentAlertDialog = AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setCancelable(false)
                                .setMessage(dialogMessage)
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .show()

                    }

                    else -> {
                        // Any other device type gets the message asking the user to wait for DS4
                        // confirmation.
                        currentAlertDialog?.dismiss()

                        currentAlertDialog = AlertDialog.Builder(this)
                                .setTitle(R.string.warning)
                                .setMessage(R.string.please_wait_until_ds4_device_confirmation)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .show()
                    }
                }
            }

            DeviceSearchStatus.ERROR -> {
                handleItemClickError(device)
            }

            else -> {
            }
        }
    }

    /**
     * Any earlier Bluetooth instances and managed devices are torn down before the new connection
     * starts.
     */
    private fun connectToDevice(device: DeviceSearchResult) {
        showLoading(R.string.connecting)
        stopScanning()
        BluetoothConnectionManager.disposeAllInstances()
        mConnectionManager.unmanageAll()
        // The chain subscribes before manage() is called at the end of the method, so it is
        // already listening when the manager publishes the connection. After 500 ms it takes the
        // connection from connectionSubject and sends a status request. That request is retried
        // twice, so it is tried at most three times. The chain then maps back to the connection.
        // The 8-second timeout covers the delay as well, so the connection and a status reply must
        // arrive within 8 seconds of subscribing. take(1) completes the chain after the first
        // connection.
        mSubscription = Observable.just(true)
                .delay(500L, TimeUnit.MILLISECONDS)
                .concatMap { mConnectionManager.connectionSubject }
                .concatMap { connection -> connection.d2d().request2WayStatus().retry(2).map { connection } }
                .timeout(8L, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ connection ->
                    mSubscription?.unsubscribe()
                    hideLoading()
                    Timber.d("Connected to " + device.deviceName)

                    // The descriptor is built from the search result while the device is
                    // connected, and it is passed on once the user confirms that the ignition is
                    // off.
                    val vehicleDescriptor = createVehicleDescriptorFromDeviceSearchResult(device)

                    currentAlertDialog?.dismiss()

                    currentAlertDialog = AlertDialog.Builder(this@SearchDs4DevicesActivity)
                            .setTitle(R.string.attention_title)
                            .setMessage(R.string.to_proceed_turn_off_ignition)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok_ignition_is_off) { dialog, _ ->
                                dialog.dismiss()
                                checkIgnitionAndContinue(device, connection, vehicleDescriptor)
                            }
                            .setNeutralButton(R.string.cancel) { dialog, _ ->
                                disconnectAndSetDeviceInPairingMode(device, connection, { dialog.dismiss() })
                            }
                            .show()
                }, { throwable ->
                    mSubscription?.unsubscribe()
                    hideLoading()
                    mConnectionManager.unmanageAll()
                    Timber.e(throwable, "Connecting to Device " + device.deviceName + " - " + device.macAddress)

                    when {
                        // The error text depends on the device flags: pairing mode is checked
                        // first, then installer-allowed, and the generic message is the fallback.
                        device.isPairingMode -> showErrorMessage(R.string.unable_to_connect, R.string.unable_to_connect_to_ds4_pairing)
                        device.isInstallerAllowed -> showErrorMessage(R.string.unable_to_connect, R.string.unable_to_connect_to_ds4_installer)
                        else -> showErrorMessage(R.string.unable_to_connect, R.string.failed_to_connect_to_device)
                    }
                })

        // Starts the managed connection that the chain above is waiting for.
        val bleDevice: RxBleDevice = mBleClient.getBleDevice(device.macAddress)
        val ngmmDevice = NgmmDevice(this, bleDevice)
        mConnectionManager.manage(ngmmDevice)
    }

    /**
     * Polls the device until it reports ignition off.
     */
    private fun checkIgnitionAndContinue(device: DeviceSearchResult, connection: NgmmDeviceConnection, vehicleDescriptor: VehicleDescriptor) {
        showLoading(R.string.to_proceed_turn_off_ignition)

        mSubscriptions.clear()
        mSubscriptions.add(Observable
                .just(true)

                .concatMap {
                    // Each status request has a 1-second timeout. An empty reply is turned into
                    // IgnitionOnException so that it is retried like an ignition-on reading.
                    connection.d2d().request2WayStatus(1, TimeUnit.SECONDS)
                            .concatMap { response ->
                                Timber.d("request2WayStatus Response-isPresent?(${response.isPresent})")
                                if (response.isPresent) {
                                    Observable.just(response.get())
                                } else {
                                    Observable.error(IgnitionOnException())
                                }
                            }
                }

                .concatMap { twoWayStatusResponse ->
                    // If the ignition is ON, emit an error so the status check is retried.
                    if (twoWayStatusResponse.isIgnitionOn) {
                        Timber.d("Ignition is ON")
                        Observable.error(IgnitionOnException())
                    } else {
                        Timber.d("Ignition is OFF")
                        Observable.just(twoWayStatusResponse)
                    }
                }
                .retry { attempts, throwable ->
                    (throwable is IgnitionOnException ||
                        throwable is TimeoutException ||
                        throwable is NgmmStateMachineTimeoutException)
                }
                .timeout(30L, TimeUnit.SECONDS, Observable.error(IgnitionOnException()))
                .first()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    mSubscriptions.clear()
                    if (status.isIgnitionOn) {
                        disconnectAndSetDeviceInPairingMode(device, connection) { showErrorMessage(R.string.unable_to_proceed_ignition_on) }
                    } else {
                        // Only an ignition-off status gets past the filter above, so success moves
                        // on to data extraction.
                        extractDataAndContinue(connection, vehicleDescriptor)
                    }
                }, { throwable ->
                    mSubscriptions.clear()
                    disconnectAndSetDeviceInPairingMode(device, connection) {

                        // IgnitionOnException covers readings of ignition on, empty replies and
                        // the 30-second timeout. Every other error is reported as unable to
                        // validate.
                        if (throwable is IgnitionOnException) {
                            showErrorMessage(R.string.unable_to_proceed_ignition_on)
                        } else {
                            showErrorMessage(R.string.unable_to_validate_ignition)
                        }
                    }
                }))

    }

    /**
     * The pairing-mode request is sent only when the manager has connection info, that info says
     * connected, and the search result was in pairing mode. In every other case the device is
     * unmanaged and the callback runs at once.
     */
    private fun disconnectAndSetDeviceInPairingMode(device: DeviceSearchResult, connection: NgmmDeviceConnection, callback: () -> Unit) {
        if (mConnectionManager.mConnectionInfo != null) {
            if (mConnectionManager.mConnectionInfo!!.connected && device.isPairingMode) {
                showLoading(R.string.disconnecting_from_device)
                // Clearing here also cancels whatever step is still held in the composite before
                // the 5-second pairing request is added.
                mSubscriptions.clear()
                mSubscriptions.add(connection.security()
                        .allowUserPairing()
                        .timeout(5L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action0 { }, Action1 {
                            // The error handler hides the loading indicator, releases the device
                            // and then runs the callback.
                            hideLoading()
                            mSubscriptions.clear()
                            mConnectionManager.unmanageAll()
                            callback.invoke()
                        }))

                return
            }
        }

        mConnectionManager.unmanageAll()
        callback.invoke()
    }

    private fun extractDataAndContinue(connection: NgmmDeviceConnection, vehicleDescriptor: VehicleDescriptor) {
        showLoading(R.string.vehicle_scanning_progress_dialog_extracting_message)
        mSubscriptions.clear()

        // The subscriber is added to mSubscriptions so that onStop and onDestroy cancel it along
        // with the use case.
        val observer = ExtractInformationFromDeviceSubscriber(this)
        mSubscriptions.add(observer)

        mExtractDataFromDeviceUseCase
                .prepare(Observable.just(connection), vehicleDescriptor, mSession)
                .execute(observer)
    }

    /**
     * When the wrapped exception is a DirectedException, its error code is appended in
     * parentheses. For example, the message "Failed" with code "E12" becomes "Failed (E12)".
     */
    fun showErrorMessage(ex: DefaultErrorBundle) {
        var errorMessage = getErrorMessage(ex)

        if (ex.getException() is DirectedException) {
            val directedException = ex.getException() as DirectedException

            val errorCode = directedException.getErrorCode()
            errorMessage = String.format("%s (%s)", errorMessage, errorCode.getCode())
        }

        currentAlertDialog?.dismiss()

        currentAlertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setCancelable(false)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun getErrorMessage(errorBundle: ErrorBundle): String {
        return ErrorMessageFactory.create(this, errorBundle.getException())
    }

    /**
     * Matches the extracted device to the search list by MAC address and copies that entry's
     * installer and pairing flags onto the vehicle. It then sets up the installation component
     * from the vehicle. An identified vehicle goes to the installation main menu; any other goes
     * to vehicle identification with VEHICLE_SELECTED. If no list entry has the same MAC address,
     * NoSuchElementException is thrown.
     */
    fun showTurnIgnitionOffWarningDialog() {

        val vehicle = convertVehicleDescriptorToVehicle(mExtractedVehicleDescriptor!!)

        adapter.items.find { it.macAddress == vehicle.ngmmDeviceDescriptor.macAddress }?.apply {
            vehicle.ngmmDeviceDescriptor.setIsInstallerAllowed(isInstallerAllowed)
            vehicle.ngmmDeviceDescriptor.setIsPairingMode(isPairingMode)

            (application as AndroidApplication).initInstallationComponent(vehicle)
            if (mExtractedVehicleDescriptor!!.isIdentified) navigateToInstallationMainMenu()
            else navigateToVehicleVinScanner(PairingScreenTarget.VEHICLE_SELECTED)
        } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun navigateToInstallationMainMenu() = navigate(object : IntentBuilder {
        override fun build(navigator: Henson.WithContextSetState) =
                navigator.gotoInstallationMainMenuActivity().build()
    })

    fun navigateToVehicleVinScanner(pairingScreenTarget: PairingScreenTarget) = navigate(object : IntentBuilder {
        override fun build(navigator: Henson.WithContextSetState) =
                navigator.gotoVehicleIdentificationOptionsActivity().pairingScreenTarget(pairingScreenTarget).build()
    })

    /**
     * Nothing happens once the activity is finishing or destroyed. Otherwise the intent is built
     * through Henson and started with fade-in and fade-out animations.
     */
    fun navigate(intentBuilder: IntentBuilder) {

        if (!canNavigate()) return

        with(buildIntent(intentBuilder)) {
            // component!! expects the built intent to name an explicit component; a null component
            // throws here.
            Timber.d("Navigating to [%s].", component!!.shortClassName)
            startActivity(this, buildNavigationBundle())
        }
    }

    private fun canNavigate() = !isDestroyed && !isFinishing

    private fun buildIntent(intentBuilder: IntentBuilder) =
            intentBuilder.build(Henson.with(this))

    private fun buildNavigationBundle(): Bundle? {
        return ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
    }

    /**
     * Lets each navigate* method pick its destination from the Henson navigator, while navigate
     * handles the guard and the animation.
     */
    interface IntentBuilder {
        fun build(navigator: Henson.WithContextSetState): Intent
    }

    /**
     * Receives the use case result on this activity. Both callbacks first hide the loading
     * indicator.
     */
    @RxLogSubscriber
    private inner class ExtractInformationFromDeviceSubscriber(context: Context) : ErrorReportingSubscriber<VehicleDescriptor>(context) {

        override fun onError(exception: Throwable) {
            super.onError(exception)
            onFinish()
            Timber.e(exception, "An error occurred while extracting information from vehicle.")
            // The cast to Exception fails if the error is a Throwable that is not an Exception.
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }

        override fun onNext(vehicleDescriptor: VehicleDescriptor) {
            onFinish()
            mExtractedVehicleDescriptor = vehicleDescriptor
            // A successful extraction leads straight to matching the device and navigating.
            showTurnIgnitionOffWarningDialog()
        }

        private fun onFinish() {
            Timber.d("Finished extracting information from vehicle.")
            hideLoading()
        }

    }

}
