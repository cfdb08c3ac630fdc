/*
 * Reads the variable dump from a connected device, copies firmware, kit, brand, system type,
 * platform, BLE and temperature data into a caller-supplied VehicleDescriptor, uploads the
 * serialized dump through UpdateKitDumpUseCase, and then looks up the matching product with
 * GetProductUseCase. prepare must run before buildUseCaseObservable, and the connection,
 * descriptor and session it stores are shared by every step of the chain. Each emitted connection
 * flows through extractFromNvfsDump, which fills the descriptor and emits it once per upload
 * result. It then flows through extractProduct, which attaches the product and re-emits that same
 * descriptor instance.
 */
package co.renrorio.directed.directlink.data.interactor.vehicle;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetProductUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.UpdateKitDumpUseCase;
import co.renrorio.directed.directlink.data.model.device.BleCard;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.ProductBrand;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.kitdump.KitDumpSerializer;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleDescriptor;

import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * The use case that extracts all the data from the device and put it in
 * the {@link VehicleDescriptor}.
 */
public class ExtractDataFromDeviceUseCase extends UseCase<VehicleDescriptor> {

    private final GetProductUseCase mGetProductUseCase;
    private final UpdateKitDumpUseCase mUpdateKitDumpUseCase;

    /**
     * mVehicleDescriptor and mSession are read inside the chain's lambdas when it runs, not when
     * it is built, so calling prepare again before a built chain finishes changes which descriptor
     * and session that chain uses.
     */
    private Observable<NgmmDeviceConnection> mConnectionObservable;
    private VehicleDescriptor mVehicleDescriptor;
    private Session mSession;

    @Inject
    public ExtractDataFromDeviceUseCase(
            GetProductUseCase getProductUseCase,
            UpdateKitDumpUseCase updateKitDumpUseCase,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        mGetProductUseCase = getProductUseCase;
        mUpdateKitDumpUseCase = updateKitDumpUseCase;
    }

    /**
     * Prepare the use case.
     *
     * @param connectionObservable The connection to the device.
     * @param vehicleDescriptor    The vehicle descriptor to fill.
     * @param session              The session used to fetch the product.
     */
    public ExtractDataFromDeviceUseCase prepare(
            Observable<NgmmDeviceConnection> connectionObservable,
            VehicleDescriptor vehicleDescriptor,
            Session session
    ) {

        mConnectionObservable = Preconditions.checkNotNull(
                connectionObservable,
                "Connection observable must be set."
        );

        mVehicleDescriptor = Preconditions.checkNotNull(
                vehicleDescriptor,
                "VehicleDescriptor must be set."
        );

        // Unlike the other two arguments, the session is not null-checked here; it is handed as-is
        // to GetProductUseCase in extractProduct.
        mSession = session;

        return this;
    }

    @Override
    protected Observable<VehicleDescriptor> buildUseCaseObservable() {

        // These checks repeat those in prepare because an instance can have buildUseCaseObservable
        // called without ever being prepared.
        Preconditions.checkState(
                mConnectionObservable != null,
                "Connection observable must be set, did you call prepare?"
        );
        Preconditions.checkState(
                mVehicleDescriptor != null,
                "VehicleDescriptor must be set, did you call prepare?"
        );

        // The product lookup runs once for every descriptor the dump step emits, and each emission
        // is the same mutated descriptor object.
        return mConnectionObservable
                .flatMap(this::extractFromNvfsDump)
                .flatMap(this::extractProduct);
    }

    private Observable<VehicleDescriptor> extractFromNvfsDump(NgmmDeviceConnection connection) {

        // concatMap waits for each upload to finish before handling the next dump, which keeps
        // results in dump order; the descriptor is filled before the upload starts.
        return connection.nvfs().dump()
                .doOnSubscribe(() -> Timber.d("About to extract data from device."))
                .concatMap(dump -> {

                    // First update the vehicle descriptor with the data.
                    updateVehicleDescriptor(dump);

                    return updateKitDump(dump);
                })
                .doOnNext(this::logUpdateKitDumpResult)
                .map(updated -> mVehicleDescriptor);
    }

    private Observable<Boolean> updateKitDump(NvfsDumpResult dump) {

        String dumpContent = KitDumpSerializer.serialize(dump.getValues());
        // For example, a firmware name "ABC" and version "1.2" give the string "ABC 1.2".
        String firmwareInfo = String.format(
                "%s %s",
                dump.getFirmwareName(),
                dump.getFirmwareVersion()
        );
        // The kit ID is derived from the dump again, the same way updateVehicleDescriptor does,
        // rather than read from the descriptor.
        KitId kitId = extractKitId(dump);

        return mUpdateKitDumpUseCase.prepare(kitId, dumpContent, firmwareInfo)
                .buildUseCaseObservable();
    }

    /**
     * Update the vehicle descriptor with the data from the NVFS dump.
     *
     * @param dump The NVFS dump from the device.
     */
    private void updateVehicleDescriptor(NvfsDumpResult dump) {

        mVehicleDescriptor.setFirmwareName(dump.getFirmwareName());
        mVehicleDescriptor.setFirmwareVersion(dump.getFirmwareVersion());

        mVehicleDescriptor.setKitId(extractKitId(dump));
        mVehicleDescriptor.setHasPreviousInstallation(extractHasPreviousInstallation(dump));
        mVehicleDescriptor.setProductBrand(extractBrand(dump));
        mVehicleDescriptor.setSystemType(extractSystemType(dump));
        mVehicleDescriptor.setPlatform(extractPlatform(dump));

        mVehicleDescriptor.setBleCard(extractBleCard(dump));
        mVehicleDescriptor.setmTempSenseVariable(extractTempSenseVariable(dump));

        // The dump is stored only when a device descriptor exists; extractProduct reads the module
        // ID back from it, so without one the default module ID is used.
        NgmmDeviceDescriptor deviceDescriptor = mVehicleDescriptor.getDeviceDescriptor();
        if (deviceDescriptor != null) {
            deviceDescriptor.setNvfsDumpResult(dump);
        }
    }

    private void logUpdateKitDumpResult(Boolean updated) {
        if (!updated) {
            Timber.e("Error while updating kit dump.");
        } else {
            Timber.v("Kit dump updated successfully.");
        }
    }

    private Observable<VehicleDescriptor> extractProduct(VehicleDescriptor vehicleDescriptor) {
        NgmmDeviceDescriptor deviceDescriptor = vehicleDescriptor.getDeviceDescriptor();
        NvfsDumpResult dump = deviceDescriptor != null ? deviceDescriptor.getNvfsDumpResult() : null;
        // This default is kept when no dump is stored, neither key yields a string of at least six
        // characters, or reading the dump throws.
        String moduleId = "000000";
        if(dump != null) {
            try {
                String moduleIdString = null;
                // "ID2" takes priority; "ID" is read only when "ID2" is absent or reads as null.
                if (vehicleDescriptor.getDeviceDescriptor().getNvfsDumpResult().getValues().containsKey("ID2")) {
                    moduleIdString = vehicleDescriptor.getDeviceDescriptor().getNvfsDumpResult().getVariableAsString("ID2");
                }
                if (moduleIdString == null) {
                    moduleIdString = vehicleDescriptor.getDeviceDescriptor().getNvfsDumpResult().getVariableAsString("ID");
                }
                // Only the first six characters are kept: "1234567890" gives "123456", while
                // "12345" is too short and leaves the default.
                if (moduleIdString != null && moduleIdString.length() >= 6) {
                    moduleId = moduleIdString.substring(0, 6);
                }
            } catch(Throwable t) {
                Timber.e(t, "Trying to get the Module ID");
            }
        }
        return mGetProductUseCase.prepare(
                vehicleDescriptor.getKitId(),
                vehicleDescriptor.getProductBrand(),
                vehicleDescriptor.getPlatform(),
                vehicleDescriptor.getSystemType(),
                moduleId,
                mSession
        ).buildUseCaseObservable().map(product -> {

            // The product replaces whatever the descriptor held, and the same descriptor instance
            // is emitted downstream.
            vehicleDescriptor.setProduct(product);

            return vehicleDescriptor;
        });
    }

    private KitId extractKitId(NvfsDumpResult dump) {
        // Reads MODULE_ID as a string and lets NvfsVariable.extractKitId derive the kit ID from it
        // before wrapping it in KitId.
        return KitId.of(
                NvfsVariable.extractKitId(dump.getVariableAsString(NvfsVariable.MODULE_ID))
        );
    }

    private byte[] extractTempSenseVariable(NvfsDumpResult dump) {
        return dump.getVariable(NvfsVariable.TEMPSENS);
    }

    private boolean extractHasPreviousInstallation(NvfsDumpResult dump) {
        // The mere presence of XPRESSKIT_ID marks a previous installation; its value is never
        // read.
        return dump.hasVariable(NvfsVariable.XPRESSKIT_ID);
    }

    private ProductBrand extractBrand(NvfsDumpResult dump) {

        // A missing BRAND maps to NOT_SET; otherwise the raw bytes go through Bytes.asInt and the
        // resulting number is mapped by ProductBrand.of.
        if (!dump.hasVariable(NvfsVariable.BRAND)) {
            return ProductBrand.NOT_SET;
        }

        byte[] brandBytes = dump.getVariable(NvfsVariable.BRAND);
        return ProductBrand.of(Bytes.asInt(brandBytes));
    }

    private SystemType extractSystemType(NvfsDumpResult dump) {

        if (!dump.hasVariable(NvfsVariable.SYSTEM_TYPE)) {
            return SystemType.NOT_SET;
        }

        byte[] value = dump.getVariable(NvfsVariable.SYSTEM_TYPE);
        // An empty value is also treated as NOT_SET, and only the first byte is used to choose the
        // type.
        if (value.length <= 0) {
            return SystemType.NOT_SET;
        }

        return SystemType.fromValue(value[0]);
    }

    private BleCard extractBleCard(NvfsDumpResult dump) {

        // A missing BLE_INFO gives an empty BleCard rather than null, so callers always receive a
        // card object.
        if (!dump.hasVariable(NvfsVariable.BLE_INFO)) {
            return new BleCard();
        }

        byte[] bleInfoVar = dump.getVariable(NvfsVariable.BLE_INFO);
        return BleCard.Companion.from(bleInfoVar);
    }

    private Platform extractPlatform(NvfsDumpResult dump) {

        // A missing PLATFORM is reported through ErrorReporter but does not fail the chain; the
        // default platform is used instead.
        if (!dump.hasVariable(NvfsVariable.PLATFORM)) {

            ErrorReporter.illegalState(
                    getClass(),
                    "The device does not have a [%s] variable, assuming [%s].",
                    NvfsVariable.PLATFORM,
                    Platform.DEFAULT
            );

            return Platform.DEFAULT;
        }

        byte[] value = dump.getVariable(NvfsVariable.PLATFORM);
        // The bytes are decoded as US-ASCII text and matched by name in Platform.fromName.
        return Platform.fromName(new String(value, Charsets.US_ASCII));
    }
}
