/*
 * Holds what the app knows about one vehicle: identity (id, VIN, make id), descriptive text, image
 * URIs, capability flags and attached device data. Boxed fields let null mean not yet known, and
 * getters turn that into 0, false, empty text or a default product. mergeWith folds a second
 * Vehicle into this one, while equals and hashCode compare only the identity and descriptive
 * subset. Instances cross Android components as parcels through Vehicle$$Parcelable, which reads
 * and writes these package-private fields directly.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.net.Uri;

import co.renrorio.directed.directlink.data.model.device.BleCard;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.device.Product;

import com.norlera.directfirmware.api.models.res.ProductInfoResModel;
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel;

import java.util.Locale;
import java.util.Objects;

import org.parceler.Parcel;

import timber.log.Timber;

/**
 * Fields stay package-private so the parcel wrapper in this package can set them without setters.
 */
@Parcel
public class Vehicle {
    /**
     * Boxed types let null mark a value not yet received, separate from 0 or false.
     */
    VehicleId mId;
    Integer mKitId;
    Integer mYear;
    String mMake;
    String mModel;
    String mNote;
    VehicleVin mVin;
    VehicleMakeId mMakeId;
    Uri mModelImageUri;
    Uri mMakeImageUri;
    Integer mBrand;
    Boolean mHasOemRemoteFunctionality;
    Boolean mHasPreviousInstallation;
    ProductInfoResModel mProductInfo;
    GeneralInfoResModel mGeneralInfo;
    BleCard mBleCard;
    Product mProduct;
    NgmmDeviceDescriptor mNgmmDeviceDescriptor;

    public Vehicle() {
        // Required parcel constructor
    }

    public Vehicle(NgmmDeviceDescriptor descriptor) {
        mNgmmDeviceDescriptor = descriptor;
    }

    /**
     * True only with an id, make, model and a year above zero; a vehicle with year 0 or no model,
     * such as one built from only a device descriptor, is not identified.
     */
    public boolean isIdentified() {
        return mId != null && mMake != null && mModel != null && mYear != null && mYear > 0;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public VehicleId getId() {
        return mId;
    }

    public void setId(VehicleId id) {
        mId = id;
    }

    public boolean hasNote() {
        return mNote != null && !mNote.isEmpty();
    }

    public VehicleMakeId getMakeId() {
        return mMakeId;
    }

    public void setMakeId(VehicleMakeId makeId) {
        this.mMakeId = makeId;
    }

    public VehicleVin getVin() {
        return mVin;
    }

    public void setVin(VehicleVin vin) {
        this.mVin = vin;
    }

    /**
     * Formats from the raw fields, e.g. year 2019, make "Make", model "Model" gives "2019 Make
     * Model"; Locale.US keeps the digits in ASCII.
     */
    public String getDisplayName() {
        return String.format(Locale.US, "%d %s %s", mYear, mMake, mModel);
    }

    /**
     * Null is reported as an empty string so callers can concatenate without checks.
     */
    public String getMake() {
        return (mMake == null) ? "" : mMake;
    }

    public void setMake(String make) {
        mMake = make;
    }

    public String getModel() {
        return (mModel == null) ? "" : mModel;
    }

    /**
     * An unknown year reads as 0, the same value isIdentified rejects.
     */
    public int getYear() {
        return (mYear == null) ? 0 : mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setMakeImageUri(Uri makeImageUri) {
        mMakeImageUri = makeImageUri;
    }

    public Uri getModelImageUri() {
        return mModelImageUri;
    }

    public void setModelImageUri(Uri modelImageUri) {
        this.mModelImageUri = modelImageUri;
    }

    public NgmmDeviceDescriptor getNgmmDeviceDescriptor() {
        return mNgmmDeviceDescriptor;
    }

    public void setNgmmDeviceDescriptor(NgmmDeviceDescriptor ngmmDeviceDescriptor) {
        mNgmmDeviceDescriptor = ngmmDeviceDescriptor;
    }

    public boolean hasOemRemoteFunctionality() {
        // An unknown capability counts as absent.
        return mHasOemRemoteFunctionality == null ? false : mHasOemRemoteFunctionality;
    }

    public void setHasOemRemoteFunctionality(boolean hasOemRemoteFunctionality) {
        mHasOemRemoteFunctionality = hasOemRemoteFunctionality;
    }

    public Integer getKitId() {
        return mKitId;
    }

    public void setKitId(Integer kitId) {
        mKitId = kitId;
    }

    public boolean hasPreviousInstallation() {
        return mHasPreviousInstallation == null ? false : mHasPreviousInstallation;
    }

    public void setHasPreviousInstallation(boolean hasPreviousInstallation) {
        mHasPreviousInstallation = hasPreviousInstallation;
    }

    public Integer getBrand() {
        return mBrand;
    }

    public void setBrand(int brand) {
        mBrand = brand;
    }

    /**
     * Falls back to Product.DS4P without storing it, so mProduct stays null, the log line repeats
     * on each call, and mergeWith still sees the product as missing.
     */
    public Product getProduct() {
        Product product = mProduct;
        if (product == null) {
            Timber.d("Vehicle product is null, returning default product.");
            product = Product.DS4P;
        }
        return product;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setBleCard(BleCard bleCard) {
        mBleCard = bleCard;
    }

    public BleCard getBleCard() {
        return mBleCard;
    }

    public void setGeneralInfo(GeneralInfoResModel generalInfoResModel) {
        mGeneralInfo = generalInfoResModel;
    }

    public GeneralInfoResModel getGeneralInfo() {
        return mGeneralInfo;
    }

    public void setProductInfo(ProductInfoResModel productInfoResModel) {
        mProductInfo = productInfoResModel;
    }

    public ProductInfoResModel getProductInfo() {
        return mProductInfo;
    }

    /**
     * Precondition: future is non-null. Id, make id and VIN are replaced whenever future has one,
     * each rebuilt through its of(value()) factory, and year is replaced when future's is
     * positive. The other merged fields keep the current value and only fill gaps, e.g. current
     * make null and future make "X" gives "X", but current "A" stays "A". General info, product
     * info and BLE card are not touched.
     */
    public void mergeWith(Vehicle future) {
        if (future.mId != null) {
            mId = VehicleId.of(future.mId.value());
        }
        if (future.mMakeId != null) {
            mMakeId = VehicleMakeId.of(future.mMakeId.value());
        }
        mMake = mergeField(mMake, future.mMake);
        mModel = mergeField(mModel, future.mModel);
        mNote = mergeField(mNote, future.mNote);
        if (future.mYear != null && future.mYear > 0) {
            mYear = future.mYear;
        }
        if (future.mVin != null) {
            mVin = VehicleVin.of(future.mVin.value());
        }
        mMakeImageUri = mergeField(mMakeImageUri, future.mMakeImageUri);
        mModelImageUri = mergeField(mModelImageUri, future.mModelImageUri);
        mHasOemRemoteFunctionality = mergeField(mHasOemRemoteFunctionality, future.mHasOemRemoteFunctionality);
        mNgmmDeviceDescriptor = mergeField(mNgmmDeviceDescriptor, future.mNgmmDeviceDescriptor);
        mKitId = mergeField(mKitId, future.mKitId);
        mHasPreviousInstallation = mergeField(mHasPreviousInstallation, future.mHasPreviousInstallation);
        mBrand = mergeField(mBrand, future.mBrand);
        mProduct = mergeField(mProduct, future.mProduct);
    }

    /**
     * Returns current unless it is null, so a non-null future value never overrides it.
     */
    private <T> T mergeField(T current, T future) {
        if (current == null) return future;
        return current;
    }

    /**
     * Uses exactly the fields equals compares, keeping equal objects at equal hashes; kit id,
     * brand, note, previous installation, product, BLE card, product info and general info affect
     * neither.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mId, mMakeId, mMake, mModel, mYear, mVin, mMakeImageUri,
                mModelImageUri, mHasOemRemoteFunctionality, mNgmmDeviceDescriptor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Vehicle vehicle = (Vehicle) o;
        return Objects.equals(mYear, vehicle.mYear) &&
                Objects.equals(mHasOemRemoteFunctionality, vehicle.mHasOemRemoteFunctionality) &&
                Objects.equals(mId, vehicle.mId) &&
                Objects.equals(mMakeId, vehicle.mMakeId) &&
                Objects.equals(mMake, vehicle.mMake) &&
                Objects.equals(mModel, vehicle.mModel) &&
                Objects.equals(mVin, vehicle.mVin) &&
                Objects.equals(mMakeImageUri, vehicle.mMakeImageUri) &&
                Objects.equals(mModelImageUri, vehicle.mModelImageUri) &&
                Objects.equals(mNgmmDeviceDescriptor, vehicle.mNgmmDeviceDescriptor);
    }

    @Override
    public String toString() {
        // Raw fields go to the formatter, so missing values print as null.
        return String.format(Locale.US, "%s %s %d (%s)", mMake, mModel, mYear, mId);
    }
}
