/*
 * Scans for Bluetooth LE devices through RxAndroidBle and turns each matching advertisement into a
 * DeviceSearchResult. The result is then enriched over a connection: general info, a kit id or a
 * stored master name, a closing command, then vehicle and product data from the web APIs. The
 * public mutable flags are read lazily inside the stream lambdas, so changing them while a scan
 * runs affects later results. The DeviceSearchResult objects are mutated in place across every
 * step, and the same instance is emitted more than once. A device is always reported as LOADING
 * first, then as FINISHED or ERROR.
 */
package com.norlera.directfirmware.bluetooth

import com.norlera.directfirmware.api.DirectFirmwareApiManager
import com.norlera.directfirmware.api.appServices.AppServicesApi
import com.norlera.directfirmware.api.appServices.model.req.RunSpJsonVehicleInfoParameter
import com.norlera.directfirmware.api.appServices.model.res.GetVehicleByVehicleLanguage_ALResModel
import com.norlera.directfirmware.bluetooth.commands.AllowUserPairingCommand
import com.norlera.directfirmware.bluetooth.commands.BleDoneCommand
import com.norlera.directfirmware.bluetooth.commands.GeneralInfoCommand
import com.norlera.directfirmware.bluetooth.commands.NvfsReadCommand
import com.norlera.directfirmware.bluetooth.commands.ds4.XpressKitIdCommand
import com.norlera.directfirmware.bluetooth.helpers.Bytes
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.norlera.directfirmware.bluetooth.model.req.NvfsReadReqModel
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel
import com.norlera.directfirmware.bluetooth.model.res.NvfsReadResModel
import com.norlera.directfirmware.bluetooth.model.res.XpressKitIdResModel
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Holds the scan configuration and runs the discovery and device-info pipelines; it keeps no
 * connection state of its own beyond what BluetoothConnectionManager holds per MAC address.
 */
class BluetoothDeviceSearch(val bleClient: RxBleClient) {

    companion object {
        /**
         * Used both as the byte index into the raw scan record and as the bit index tested inside
         * that byte.
         */
        const val NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE = 7
        /**
         * Byte index of the advertised report value; it is read only when the record is longer
         * than this index.
         */
        const val NGMM_MANUFACTURE_INFO_REPORT_VALUE_BYTE = 10
    }

    /**
     * Passed unchanged as the last argument of the product info request.
     */
    var directechsUserId: Int? = null
    var wssHasMaster = false
    var scanOnlyInstallerAllowed = true
    /**
     * When true, device info is loaded only for results whose installer bit is set; it is read
     * inside startScan's flatMap.
     */
    var loadInfoOnlyFromInstallerAllowed = true
    var loadDeviceInfo: Boolean = true
    /**
     * Default name filters used by the single-argument startScan; matching is a case-insensitive
     * substring test.
     */
    var filterNames: List<String> = mutableListOf("DEIP", "Free")

    /**
     * A getter, so every scan call builds fresh low-latency settings that report every matching
     * advertisement.
     */
    private val scanSettings: ScanSettings
        get() = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

    /**
     * A null or blank name always fails. An empty filter list accepts any other name; otherwise
     * one filter must occur in the name, ignoring case. For example, "deip-1234" passes with the
     * default list because it contains "DEIP".
     */
    private fun filterDeviceByName(filter: List<String>, deviceName: String?): Boolean {
        return deviceName.isNullOrBlank().not()
                && (filter.isEmpty() || filter.firstOrNull { deviceName?.contains(it, true) == true } != null)
    }

    /**
     * True only when bit 0 is set and bits 1, 2 and 3 are clear, as Bytes.isBitSet reports them.
     * The higher bits are not checked.
     */
    private fun isPairingMode(info: Byte): Boolean {
        return Bytes.isBitSet(info, 0) && !Bytes.isBitSet(info, 1) && !Bytes.isBitSet(
            info,
            2
        ) && !Bytes.isBitSet(info, 3)
    }

    private fun isInstallerAllowed(info: Byte): Boolean {
        return Bytes.isBitSet(info, NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE)
    }

    /**
     * Because filterDeviceByName rejects null names first, the name is non-null here. The record
     * must hold at least eight bytes, or the index throws and the stream fails.
     */
    private fun createDeviceSearchResult(scanResult: ScanResult): DeviceSearchResult {
        val result = DeviceSearchResult()
        val manufactureInfo = scanResult.scanRecord.bytes[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE]
        result.isInstallerAllowed = isInstallerAllowed(manufactureInfo)
        result.isPairingMode = isPairingMode(manufactureInfo)
        result.macAddress = scanResult.bleDevice.macAddress
        result.deviceName = scanResult.bleDevice.name!!
        // Starts as UNKNOWN; only getDeviceInfo or the flatMap in startScan changes it later.
        result.deviceType = DeviceType.UNKNOWN

        // Kotlin bytes are signed, so the stored report value ranges from -128 to 127.
        if (scanResult.scanRecord.bytes.size > NGMM_MANUFACTURE_INFO_REPORT_VALUE_BYTE) {
            result.reportValue = scanResult.scanRecord.bytes[NGMM_MANUFACTURE_INFO_REPORT_VALUE_BYTE].toInt()
        }

        return result
    }

    fun startScan(timeoutInSeconds: Int = 120): Observable<DeviceSearchResult> {
        return startScan(filterNames, timeoutInSeconds)
    }

    /**
     * The seen-address set is created once per call, so re-subscribing the returned Observable
     * keeps the addresses already seen. The timeout is per emission: the stream errors if 120
     * seconds pass with no new item, not after 120 seconds in total.
     */
    fun startScan(filterNames: List<String>, timeoutInSeconds: Int = 120): Observable<DeviceSearchResult> {
        val scannedDevices = mutableSetOf<String>()
        return bleClient.scanBleDevices(scanSettings)
            .filter { scanResult ->
                filterDeviceByName(
                    filterNames,
                    scanResult.bleDevice.name
                )
            }
            .filter { scanResult ->
                if (scanOnlyInstallerAllowed) {
                    // Read on every scan result, so toggling scanOnlyInstallerAllowed mid-scan
                    // takes effect at once.
                    val manufactureInfo =
                        scanResult.scanRecord.bytes[NGMM_MANUFACTURE_INFO_OFFSET_IN_BYTE]
                    isInstallerAllowed(manufactureInfo)
                } else {
                    // The dedup by MAC address below is what limits each device to one result per
                    // scan.
                    true
                }
            }
            .filter { !scannedDevices.contains(it.bleDevice.macAddress) }
            .doOnNext { scannedDevices.add(it.bleDevice.macAddress) }
            .map { createDeviceSearchResult(it) }
            .flatMap {
                // Emits the result right away as LOADING, then again when getDeviceInfo completes.
                // Both emissions are the same object, so subscribers see the first one change as
                // loading proceeds.
                if (loadDeviceInfo && (!loadInfoOnlyFromInstallerAllowed || it.isInstallerAllowed)) {
                    it.searchStatus = DeviceSearchStatus.LOADING
                    Observable.just(it).mergeWith(getDeviceInfo(it))
                } else {
                    // Results skipped for info loading are marked done immediately with an UNKNOWN
                    // type.
                    it.deviceType = DeviceType.UNKNOWN
                    it.searchStatus = DeviceSearchStatus.FINISHED
                    Observable.just(it)
                }
            }
            .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Keeps only advertisements from one address and does not deduplicate them, so every
     * advertisement yields a new result. The stream errors if no match arrives within 10 seconds
     * of the last one.
     */
    fun startScanReportValue(filterNames: List<String>, macAddres: String, timeoutInSeconds: Int = 10): Observable<DeviceSearchResult> {
        return bleClient.scanBleDevices(scanSettings)
            .filter { scanResult ->
                filterDeviceByName(
                    filterNames,
                    scanResult.bleDevice.name
                )
            }
            .filter { scanResult ->
                scanResult.bleDevice.macAddress == macAddres}
            .map { createDeviceSearchResult(it) }
            .flatMap {
                Timber.d("Advertising Report Value %s",it.reportValue.toString())
                Observable.just(it)
            }
            .timeout(timeoutInSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Defers all work until subscription, so each subscription opens a new connection attempt. The
     * steps run strictly in sequence through concatMap, and each one mutates and passes on the
     * same deviceInfo. Any failure, or 15 seconds in total, lands in onErrorReturn.
     */
    fun getDeviceInfo(deviceInfo: DeviceSearchResult): Single<DeviceSearchResult> {
        Timber.d("getDeviceInfo")
        return Single.defer {
            Observable
                .just(true)
                .concatMap {
                    // Drops any existing manager for this address and waits 500 ms before asking
                    // for a new installer connection.
                    BluetoothConnectionManager.disposeInstance(deviceInfo.macAddress)
                    Observable.just(true).delay(500, TimeUnit.MILLISECONDS)
                }
                .concatMap {
                    BluetoothConnectionManager.getInstance(bleClient, deviceInfo.macAddress).getInstallerConnectionObservable()
                }
                //GeneralInfo
                .concatMap {
                    // A result that already carries a non-blank type, for example from an earlier
                    // attempt, skips the general info request.
                    if (deviceInfo.generalInfo != null && !deviceInfo.generalInfo?.type.isNullOrBlank()) {
                        Observable.just(deviceInfo)
                    } else {
                        // retry(2) allows three attempts in all. A final failure is swallowed as
                        // an empty model, so this step never fails the chain.
                        Single.defer {
                            GeneralInfoCommand(
                                BluetoothConnectionManager.getInstance(
                                    bleClient,
                                    deviceInfo.macAddress
                                )
                            )
                                .getSendCommandObservable(null)
                        }
                            .retry(2)
                            .onErrorResumeNext { _ -> Single.just(GeneralInfoResModel()) }
                            .map { response ->
                                deviceInfo.generalInfo = response

                                if (response.type.isNotBlank()) {
                                    deviceInfo.deviceType = DeviceType.from(response.type)
                                    deviceInfo.generalInfo = response
                                }
                                deviceInfo
                            }
                            .toObservable()
                    }
                }
                .concatMap {
                    Timber.d("GeneralInfo: %s", it.generalInfo?.type ?: "")
                    // Recomputes the type from whatever general info is present, overwriting the
                    // value set above or earlier.
                    deviceInfo.deviceType = DeviceType.from(it.generalInfo?.type ?: "")
                    // True when general info exists and its type is not the exact empty string.
                    val skipDeiCheck = it.generalInfo != null && it.generalInfo?.type != ""
                    // Devices with a known type, or whose name lacks "DEI-", branch on family. A
                    // "DEI-" device without a type still tries the kit id request below.
                    if (skipDeiCheck || !deviceInfo.deviceName.contains("DEI-", true)) {
                        if (deviceInfo.deviceType.isDs4Family()) {
                            //Xpress Kit ID
                            Single.defer {
                                XpressKitIdCommand(
                                    BluetoothConnectionManager.getInstance(
                                        bleClient,
                                        deviceInfo.macAddress
                                    )
                                )
                                    .getSendCommandObservable(null)
                            }
                                .retry(1)
                                .onErrorResumeNext { throwable ->
                                    Timber.e(throwable, "Failed to get XpressKitId")
                                    // An empty model leaves vehicleId and the type unchanged, so a
                                    // failed kit id lookup does not stop the chain.
                                    Single.just(XpressKitIdResModel())
                                }
                                .map { response ->
                                    if (response.xpressKitId != null) {
                                        // A non-null kit id marks the device as DS4 and records
                                        // its vehicle id for the vehicle info step.
                                        it.vehicleId = response.vehicleId
                                        it.deviceType = DeviceType.DS4
                                    }
                                    it
                                }
                                .toObservable()
                        } else if (deviceInfo.deviceType == DeviceType.DS4WS) {
                            //DS4WS Master Name
                            Single.defer {
                                // Reads the "MNAME" value for DS4WS devices; a failure yields an
                                // empty model, so the master name is set from its empty value.
                                NvfsReadCommand(
                                    BluetoothConnectionManager.getInstance(
                                        bleClient,
                                        deviceInfo.macAddress
                                    ),
                                    false,
                                    false
                                )
                                    .getSendCommandObservable(NvfsReadReqModel("MNAME"))
                            }
                                .retry(1)
                                .onErrorResumeNext { _ -> Single.just(NvfsReadResModel()) }
                                .map { response ->
                                    it.masterName = response.valueAsString
                                    it
                                }
                                .toObservable()
                        } else {
                            Observable.just(it)
                        }
                    } else {
                        // Same kit id lookup as the DS4 branch, one retry, for "DEI-" devices
                        // whose general info gave no type.
                        Single.defer {
                            XpressKitIdCommand(
                                BluetoothConnectionManager.getInstance(
                                    bleClient,
                                    deviceInfo.macAddress
                                )
                            )
                                .getSendCommandObservable(null)
                        }
                            .retry(1)
                            .onErrorResumeNext { throwable ->
                                Timber.e(throwable, "Failed to get XpressKitId")
                                // The error is logged and replaced, so a device whose kit id
                                // cannot be read continues with its current type.
                                Single.just(XpressKitIdResModel())
                            }
                            .map { response ->
                                if (response.xpressKitId != null) {
                                    it.vehicleId = response.vehicleId
                                    it.deviceType = DeviceType.DS4
                                }
                                it
                            }
                            .toObservable()
                    }
                }
                //Disconnect/Complete command
                .concatMap { result ->
                    val sendCompleteCommand =
                        if (deviceInfo.deviceName.contains(
                                "DEI-",
                                true
                            ) || result.deviceType.isDs4Family()
                        ) {
                            // "DEI-" and DS4-family devices close with AllowUserPairing when
                            // advertising pairing mode, otherwise with BLE Done. These commands
                            // have no retry or fallback, so a failure goes straight to
                            // onErrorReturn.
                            if (deviceInfo.isPairingMode) {
                                Timber.d("Disconnect using AllowUserPairing")
                                AllowUserPairingCommand(
                                    BluetoothConnectionManager.getInstance(
                                        bleClient,
                                        deviceInfo.macAddress
                                    )
                                )
                                    .getSendCommandObservable(null)
                                    .map { result }
                                    .toObservable()
                            } else {
                                Timber.d("Disconnect using BLE Done")
                                BleDoneCommand(
                                    BluetoothConnectionManager.getInstance(
                                        bleClient,
                                        deviceInfo.macAddress
                                    )
                                )
                                    .getSendCommandObservable(null)
                                    .map { result }
                                    .toObservable()
                            }
                        } else {
                            // Other devices close with AllowUserPairing only when the type is WSS,
                            // and with BLE Done otherwise.
                            if (deviceInfo.deviceType == DeviceType.WSS) {
                                Timber.d("Disconnect using AllowUserPairing")
                                AllowUserPairingCommand(
                                    BluetoothConnectionManager.getInstance(
                                        bleClient,
                                        deviceInfo.macAddress
                                    )
                                )
                                    .getSendCommandObservable(null)
                                    .map { result }
                                    .toObservable()
                            } else {
                                BleDoneCommand(
                                    BluetoothConnectionManager.getInstance(
                                        bleClient,
                                        deviceInfo.macAddress
                                    )
                                )
                                    .getSendCommandObservable(null)
                                    .map { result }
                                    .toObservable()
                            }
                        }

                    // The following take(1) passes on only the first closing result, so the later
                    // steps run once.
                    sendCompleteCommand
                }
                .take(1)
                .concatMap {
                    //VehicleInfo
                    if (it.deviceType.isDs4Family()
                        && it.vehicleId != null && (it.vehicleId ?: 0) > 0) {
                        // Runs only for DS4-family devices with a vehicle id above zero. After a 5
                        // s timeout and one retry, a failure becomes an empty successful response,
                        // so vehicle info just stays unset.
                        val params = RunSpJsonVehicleInfoParameter()
                        params.vehicleId = it.vehicleId!!
                        AppServicesApi
                            .getVehicleByVehicleLanguageObservable(params)
                            .timeout(5, TimeUnit.SECONDS)
                            .retry(1)
                            .onErrorResumeNext { _: Throwable ->
                                Observable.just(Response.success(arrayOf<GetVehicleByVehicleLanguage_ALResModel>()))
                            }
                            .map { response ->
                                if (response.isSuccessful && response.body() != null && response.body()!!.isNotEmpty()) {
                                    // Only the first returned vehicle record is kept.
                                    it.vehicleInfo = response.body()!![0]
                                }
                                it
                            }
                    } else {
                        Observable.just(it)
                    }
                }
                .concatMap {
                    //ProductInfo
                    if (it.deviceType != DeviceType.UNKNOWN) {
                        // Requested only for identified types. Missing software and hardware
                        // versions are sent as "" and "00". There is no error fallback, so a
                        // failure after the single retry reaches onErrorReturn.
                        DirectFirmwareApiManager.getProductInfoObservable(
                            it.deviceType.toProductName(),
                            it.deviceType.toProductName(),
                            it.generalInfo?.softwareVersion ?: "",
                            it.generalInfo?.formattedHwVersion ?: "00",
                            "en",
                            true,
                            false,
                            directechsUserId
                        )
                            .timeout(5, TimeUnit.SECONDS)
                            .retry(1)
                            .take(1)
                            .map { response ->
                                if (response.productDescription.length > 0) {
                                    // An empty description leaves any earlier product info in
                                    // place.
                                    it.productInfo = response
                                }
                                it
                            }
                    }
                    else {
                        Observable.just(it)
                    }
                }
                .firstOrError()
                .timeout(15, TimeUnit.SECONDS)
                .onErrorReturn {
                    // Failures return the same deviceInfo with the error stored and the try count
                    // raised. doOnSuccess still runs afterwards and can overwrite this status.
                    deviceInfo.error = it
                    deviceInfo.loadingTries++
                    deviceInfo.searchStatus = DeviceSearchStatus.ERROR
                    deviceInfo
                }
                .doOnSuccess {
                    // The connection manager is disposed on both the success and the error path,
                    // since onErrorReturn turns errors into a success.
                    BluetoothConnectionManager.disposeInstance(deviceInfo.macAddress)
                    // A known type wins over a recorded error. For example, a DS4 whose product
                    // info request timed out ends FINISHED with its error cleared.
                    if (it.deviceType != DeviceType.UNKNOWN) {
                        it.error = null
                        it.searchStatus = DeviceSearchStatus.FINISHED
                    } else {
                        it.searchStatus = DeviceSearchStatus.ERROR
                        if (it.error == null) {
                            // An UNKNOWN result keeps any error it already had and gets a generic
                            // one only when none exists.
                            it.error = Exception("Unable to identify the device")
                        }
                    }
                }
        }
    }
}
