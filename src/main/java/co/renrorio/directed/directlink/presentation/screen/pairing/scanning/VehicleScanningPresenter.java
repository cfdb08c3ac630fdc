/*
 * Finds nearby installer devices over Bluetooth LE and turns each one into a vehicle entry on the
 * scanning screen. After scanning permission is granted, startScan checks Bluetooth, shows the
 * scanning dialog and subscribes ScanDevicesSubscriber. Outside the DEBUG target, each scan result
 * starts a per-device lookup whose vehicles arrive through GetVehicleFromDeviceSubscriber. Results
 * are cached in mVehicles by MAC address and mirrored to the view, so a recreated view can be
 * refilled from the cache. A rescan ends all subscriptions and clears both the cache and the view
 * before scanning again.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.content.Context;
import android.net.Uri;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.device.ScanDevicesUseCase;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter responsible for scanning for vehicle installer kits close to the phone.
 */
@PerActivity
public class VehicleScanningPresenter extends LoadDataBasePresenter<VehicleScanningView>
{
    /**
     * Format pattern with a single %d. onVehicleIdentified fills it with the vehicle id value
     * using Locale.US, so the digits stay ASCII; for example, an id value of 7 puts 7 where %d
     * stands.
     */
    public static final String VEHICLE_IMAGE_URL_BASE = "https://vehicle-photos.example/vehiclephotosgray/vehiclephoto%d_0.jpg";

    /**
     * Used only to build an NgmmDevice for each scan result; the subscribers get the view's
     * context instead.
     */
    private final Context mContext;
    private final NgmmDeviceConnectionManager mConnectionManager;
    private final ScanDevicesUseCase mScanDevicesUseCase;
    private final ScanningScreenTarget mScanningScreenTarget;
    /**
     * Scan results keyed by device MAC address. One key can hold several descriptors when a device
     * reports more than one vehicle. ArrayListMultimap.get returns a live view, so
     * addOrUpdateVehicle edits the map through the collection it gets back.
     */
    private final Multimap<String, VehicleDescriptor> mVehicles = ArrayListMultimap.create();
    /**
     * True until the first onViewCreated completes. This limits the permission prompt to the first
     * view creation, so recreating the view with the same presenter does not ask again.
     */
    private boolean mIsInitializing = true;
    /**
     * Becomes true once permission is granted and is never reset by this presenter.
     */
    private boolean mIsScanningPermissionGranted;
    /**
     * Set by ExtractInformationFromDeviceSubscriber.onNext and read by onTurnOffIgnitionAccepted,
     * so that method needs a successful extraction first.
     */
    private VehicleDescriptor mExtractedVehicleDescriptor;

    @Inject
    public VehicleScanningPresenter(Context context, NgmmDeviceConnectionManager connectionManager, ScanDevicesUseCase scanDevicesUseCase, ScanningScreenTarget
            scanningScreenTarget)
    {
        mContext = context;
        mConnectionManager = connectionManager;
        mScanDevicesUseCase = scanDevicesUseCase;
        mScanningScreenTarget = scanningScreenTarget;
    }

    /**
     * Called after view is created.
     */
    @Override
    public void onViewCreated(VehicleScanningView viewToInitialize)
    {
        super.onViewCreated(viewToInitialize);
        Timber.d("Unmaning all using connection manager instance [%s].", System.identityHashCode
                (mConnectionManager));
        // Releases every device the connection manager holds each time the view is created. The
        // log above prints the manager's identity hash so separate instances can be told apart.
        mConnectionManager.unmanageAll();
        // Only prompts here. The scan itself starts from onScanningPermissionAllowed, not from
        // this method.
        if (mIsInitializing && !mIsScanningPermissionGranted)
        {
            getView().askScanningPermission();
        }
        // Refills a recreated view from the cache so earlier results show without a new scan.
        if (!mVehicles.isEmpty())
        {
            getView().addVehicles(mVehicles.values());
        }
        mIsInitializing = false;
    }

    // region Scanning permission
    public void onScanningPermissionAllowed()
    {
        Timber.d("Scanning permission has been granted, starting scanning");
        mIsScanningPermissionGranted = true;
        // Granting permission starts a scan right away, and it still stops early if Bluetooth is
        // off.
        startScan();
    }

    void startScan()
    {
        // With Bluetooth off, no dialog is shown and nothing is subscribed.
        if (!getView().isBluetoothEnabled())
        {
            getView().showBluetoothDisabledMessage();
            return;
        }
        Timber.d("Starting device scanning.");
        showLoading(VehicleScanningView.SCANNING_LOADING_DIALOG);
        // Only the DEBUG target scans unfiltered; every other target passes true to prepare.
        boolean isFiltered = mScanningScreenTarget != ScanningScreenTarget.DEBUG;
        mScanDevicesUseCase.prepare(isFiltered).execute(onSubscriber(new ScanDevicesSubscriber
                (getView().context())));
    }

    public void onScanningPermissionDenied()
    {
        Timber.d("Scanning permission has been denied, finishing activity.");
        getView().finish();
    }
    // endregion

    // region Scan refresh
    public void onScanRefresh()
    {
        // The refresh indicator is cleared at once, and progress is then shown by the scanning
        // dialog started in rescan.
        getView().clearRefreshingState();
        rescan();
    }

    /**
     * The order stop, clear, start empties both the cache and the list between the old scan and
     * the new one.
     */
    public void rescan()
    {
        stopScan();
        clearResults();
        startScan();
    }
    // endregion

    private void stopScan()
    {
        Timber.d("Stopping device scanning.");
        unsubscribeAll();
    }

    private void clearResults()
    {
        getView().clearAll();
        mVehicles.clear();
    }

    // region Vehicles from device data gathering
    public void onItemClicked(VehicleDescriptor vehicleDescriptor)
    {
        // Scanning stops on any click, but only the DEBUG target navigates from here.
        stopScan();
        if (ScanningScreenTarget.DEBUG == mScanningScreenTarget)
        {
            getView().navigateToBleDebug(convertVehicleDescriptorToVehicle(vehicleDescriptor));
        }
    }

    /**
     * Converts a vehicle descriptor to a vehicle.
     *
     * @param vehicleDescriptor Descriptor to use to initialize vehicle.
     * @return A vehicle instance representing vehicle descriptor.
     */
    private Vehicle convertVehicleDescriptorToVehicle(VehicleDescriptor vehicleDescriptor)
    {
        // Copies the fields one by one. getKitId() and getProductBrand() are dereferenced, so the
        // descriptor must carry both or this throws a NullPointerException.
        Vehicle vehicle = new Vehicle();
        vehicle.setId(vehicleDescriptor.getVehicleId());
        vehicle.setMake(vehicleDescriptor.getVehicleMake());
        vehicle.setModel(vehicleDescriptor.getVehicleModel());
        vehicle.setModelImageUri(vehicleDescriptor.getModelImageUri());
        vehicle.setNote(vehicleDescriptor.getVehicleNote());
        vehicle.setHasOemRemoteFunctionality(vehicleDescriptor.hasVehicleOemRemoteFunctionality());
        vehicle.setNgmmDeviceDescriptor(vehicleDescriptor.getDeviceDescriptor());
        vehicle.setVin(vehicleDescriptor.getVehicleVin());
        vehicle.setKitId(vehicleDescriptor.getKitId().getValue());
        vehicle.setYear(vehicleDescriptor.getVehicleYear());
        vehicle.setHasPreviousInstallation(vehicleDescriptor.hasPreviousInstallation());
        vehicle.setBrand(vehicleDescriptor.getProductBrand().getId());
        vehicle.setProduct(vehicleDescriptor.getProduct());
        vehicle.setBleCard(vehicleDescriptor.getBleCard());
        vehicle.setGeneralInfo(vehicleDescriptor.getGeneralInfo());
        return vehicle;
    }

    /**
     * Receives each scan result and routes it by screen target and by whether the device still
     * allows an installer.
     */
    @RxLogSubscriber
    private final class ScanDevicesSubscriber extends ErrorReportingSubscriber<NgmmDeviceScanner.Result>
    {
        public ScanDevicesSubscriber(Context context)
        {
            super(context);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            Timber.e(e, "Received an exception while trying to scan for NGMM devices.");
            // A scan failure closes the dialog, ends all subscriptions and shows the error. The
            // base onError runs first.
            hideLoading();
            stopScan();
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(NgmmDeviceScanner.Result scanResult)
        {
            Timber.d("Processing NGMM device result [%s].", scanResult);
            NgmmDevice ngmmDevice = mapToNgmmDevice(scanResult);
            // The device descriptor is rebuilt from the NgmmDevice's MAC address and broadcast
            // name for every result.
            processScanResult(scanResult, ngmmDevice, getNgmmDeviceDescriptor(ngmmDevice));
        }

        private void processScanResult(NgmmDeviceScanner.Result scanResult, NgmmDevice ngmmDevice, NgmmDeviceDescriptor deviceDescriptor)
        {
            // DEBUG lists every device with an otherwise empty vehicle descriptor, with no lookup
            // and no installer check.
            if (mScanningScreenTarget == ScanningScreenTarget.DEBUG)
            {
                VehicleDescriptor vehicleDescriptor = new VehicleDescriptor();
                vehicleDescriptor.setDeviceDescriptor(deviceDescriptor);
                onVehicleUnidentified(deviceDescriptor, vehicleDescriptor);
            }
            else if (scanResult.isInstallerAllowed())
            {
                // The view supplies a new lookup use case for each result. The subscriber keeps
                // this device's descriptor so the vehicles it returns attach to the right MAC
                // address.
                getView().createGetVehicleFromDeviceUseCase().prepare(ngmmDevice).execute
                        (onSubscriber(new GetVehicleFromDeviceSubscriber(getContext(),
                                deviceDescriptor)));
            }
            else
            {
                // A device that reports no installer access is dropped from the cache and the
                // view, even if it was listed before.
                onVehicleInstallerNotAllowedAnymore(deviceDescriptor);
            }
        }

        private NgmmDevice mapToNgmmDevice(NgmmDeviceScanner.Result scanResult)
        {
            // The raw scan record is logged as hex together with the RSSI for each sighting.
            Timber.d("Scan record for device [%s@%s] is [%s] with an RSSI of [%d db].", scanResult
                    .getBroadcastName(), scanResult.getMacAddress(), Bytes.bytesToHex
                    (scanResult.getScanRecord()), scanResult.getRssi());
            return new NgmmDevice(mContext, scanResult.getBleDevice());
        }
    }

    private void onVehicleInstallerNotAllowedAnymore(NgmmDeviceDescriptor deviceDescriptor)
    {
        // Removes every vehicle stored under that MAC address, not just one.
        mVehicles.removeAll(deviceDescriptor.getMacAddress());
        getView().removeVehicle(deviceDescriptor);
    }

    private NgmmDeviceDescriptor getNgmmDeviceDescriptor(NgmmDevice device)
    {
        return new NgmmDeviceDescriptor(device.getMacAddress(), device.getBroadcastName());
    }

    /**
     * Turns the vehicle list read from one device into list entries, then ends its own
     * subscription.
     */
    @RxLogSubscriber
    private final class GetVehicleFromDeviceSubscriber extends ErrorReportingSubscriber<List<Vehicle>>
    {
        NgmmDeviceDescriptor mNgmmDeviceDescriptor;

        private GetVehicleFromDeviceSubscriber(Context context, NgmmDeviceDescriptor
                ngmmDeviceDescriptor)
        {
            super(context);
            mNgmmDeviceDescriptor = ngmmDeviceDescriptor;
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            Timber.e(e, "An error occurred while retrieving vehicle from the device, this should " +
                    "never happen.");
        }

        @Override
        public void onNext(List<Vehicle> vehicles)
        {
            // Each vehicle is routed by isIdentified, and both paths end in the same add-or-update
            // step.
            for (Vehicle vehicle : vehicles)
            {
                VehicleDescriptor descriptor = toVehicleDescriptor(vehicle);
                if (vehicle.isIdentified())
                {
                    onVehicleIdentified(mNgmmDeviceDescriptor, descriptor);
                }
                else
                {
                    onVehicleUnidentified(mNgmmDeviceDescriptor, descriptor);
                }
            }
            // Unsubscribes after the first list, so any later emission from this lookup is
            // ignored.
            unsubscribe();
        }

        private VehicleDescriptor toVehicleDescriptor(Vehicle vehicle)
        {
            VehicleDescriptor vehicleDescriptor = new VehicleDescriptor();
            // This identifier is overwritten in onVehicleIdentified, which uses toString() instead
            // for DEBUG.
            vehicleDescriptor.setIdentifier(mNgmmDeviceDescriptor.getBroadcastName());
            vehicleDescriptor.setVehicleVin(vehicle.getVin());
            vehicleDescriptor.setVehicleId(vehicle.getId());
            vehicleDescriptor.setVehicleMake(vehicle.getMake());
            vehicleDescriptor.setVehicleModel(vehicle.getModel());
            vehicleDescriptor.setVehicleYear(vehicle.getYear());
            vehicleDescriptor.setVehicleNote(vehicle.getNote());
            vehicleDescriptor.setVehicleHasOemRemoteFunctionality(vehicle
                    .hasOemRemoteFunctionality());
            vehicleDescriptor.setModelImageUri(vehicle.getModelImageUri());
            vehicleDescriptor.setHasPreviousInstallation(vehicle.hasPreviousInstallation());
            vehicleDescriptor.setDeviceDescriptor(mNgmmDeviceDescriptor);
            return vehicleDescriptor;
        }
    }

    private void onVehicleUnidentified(NgmmDeviceDescriptor deviceDescriptor, VehicleDescriptor
            descriptor)
    {
        Timber.d("About to add an unidentified vehicle to scanning results.");
        // An unidentified vehicle takes the same path as an identified one; only the log message
        // differs.
        onVehicleIdentified(deviceDescriptor, descriptor);
    }

    private void onVehicleIdentified(NgmmDeviceDescriptor deviceDescriptor, VehicleDescriptor
            descriptor)
    {
        Timber.d("About to add an identified vehicle to scanning results.");
        descriptor.setDeviceDescriptor(deviceDescriptor);
        // DEBUG shows the full descriptor text, while other targets show only the broadcast name.
        descriptor.setIdentifier(mScanningScreenTarget == ScanningScreenTarget.DEBUG ?
                deviceDescriptor.toString() : deviceDescriptor.getBroadcastName());
        // The image URI is set only for identified vehicles. Otherwise the URI copied from the
        // vehicle is kept.
        if (descriptor.isIdentified())
        {
            String modelImageUrl = String.format(Locale.US, VEHICLE_IMAGE_URL_BASE,
                    descriptor.getVehicleId().value());
            descriptor.setModelImageUri(Uri.parse(modelImageUrl));
        }
        // Called on every addition, so the first result closes the scanning dialog while scanning
        // goes on.
        hideLoading();
        // The cache is updated before the view so both hold the same entry.
        addOrUpdateVehicle(descriptor);
        getView().addOrUpdateVehicle(descriptor);
    }

    private void addOrUpdateVehicle(VehicleDescriptor vehicleDescriptor)
    {
        String macAddress = vehicleDescriptor.getDeviceDescriptor().getMacAddress();
        Collection<VehicleDescriptor> vehicles = mVehicles.get(macAddress);
        // The first vehicle for a MAC address is stored as is.
        if (vehicles.isEmpty())
        {
            mVehicles.put(macAddress, vehicleDescriptor);
        }
        else if (vehicleDescriptor.getVehicleId() == null)
        {
            // A descriptor without a vehicle id cannot be matched by id, so it replaces an
            // existing entry instead.
            updateUnidentified(vehicles, vehicleDescriptor);
        }
        else
        {
            // An entry with the same id is replaced, and a new id is appended. For example, cached
            // ids [1, 2] plus a new id 2 give [1, new 2], and a new id 3 gives [1, 2, 3].
            Iterables.removeIf(vehicles, input -> vehicleDescriptor.getVehicleId().equals(input.getVehicleId()));
            vehicles.add(vehicleDescriptor);
        }
    }

    private void updateUnidentified(Collection<VehicleDescriptor> existingVehicles,
                                    VehicleDescriptor vehicleDescriptor)
    {
        // More than one candidate is logged as an error, but the update still goes ahead.
        if (existingVehicles.size() > 1)
        {
            Timber.e(new IllegalStateException(), "Impossible to find out item to update, " +
                    "descriptor does not have a vehicle id, this should not happen. Updating first " +
                    "one.");
        }
        // Replaces the first entry in iteration order. The caller only gets here when the
        // collection is non-empty, so next() has an element.
        existingVehicles.remove(existingVehicles.iterator().next());
        existingVehicles.add(vehicleDescriptor);
    }
    // endregion

    public void onTurnOffIgnitionAccepted()
    {
        Vehicle vehicle = convertVehicleDescriptorToVehicle(mExtractedVehicleDescriptor);
        // Identified vehicles go to the installation menu, and others go to VIN scanning with
        // VEHICLE_SELECTED as the next target.
        if (mExtractedVehicleDescriptor.isIdentified())
        {
            getView().navigateToInstallationMainMenu(vehicle);
        }
        else
        {
            getView().navigateToVehicleVinScanner(vehicle, PairingScreenTarget
                    .VEHICLE_SELECTED);
        }
    }

    /**
     * Hands the extracted descriptor on to the ignition warning dialog, or shows the error, and
     * closes the loading dialog either way.
     */
    @RxLogSubscriber
    private final class ExtractInformationFromDeviceSubscriber extends
            ErrorReportingSubscriber<VehicleDescriptor>
    {
        public ExtractInformationFromDeviceSubscriber(Context context)
        {
            super(context);
        }

        @Override
        public void onError(Throwable error)
        {
            super.onError(error);
            // The dialog is hidden before the error message so the two do not overlap.
            onFinish();
            Timber.e(error, "An error occurred while extracting information from vehicle.");
            showErrorMessage(new DefaultErrorBundle((Exception) error));
        }

        @Override
        public void onNext(VehicleDescriptor vehicleDescriptor)
        {
            onFinish();
            // Stored before the dialog opens because accepting the dialog reads this descriptor.
            mExtractedVehicleDescriptor = vehicleDescriptor;
            getView().showTurnIgnitionOffWarningDialog();
        }

        private void onFinish()
        {
            Timber.d("Finished extracting information from vehicle.");
            hideLoading();
        }
    }

}
