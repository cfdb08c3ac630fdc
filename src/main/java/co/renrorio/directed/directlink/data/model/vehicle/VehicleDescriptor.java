/*
 * Holds what is known about one vehicle and the device installed in it, in a single mutable
 * object. It covers display data, VIN and vehicle id, firmware, kit and product classification,
 * the BLE card, and responses read from the device. Callers fill it through setters in any order.
 * getDisplayName depends on isIdentified, which looks only at the vehicle id. The kit id, product
 * brand and system type setters swap null for a default constant, so those three getters never
 * return null. Every other reference field starts null and may stay null.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.net.Uri;

import co.renrorio.directed.directlink.data.model.device.BleCard;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.device.NgmmDeviceDescriptor;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.device.ProductBrand;
import co.renrorio.directed.directlink.data.model.device.SystemType;

import com.norlera.directfirmware.api.models.res.ProductInfoResModel;
import com.norlera.directfirmware.bluetooth.model.res.GeneralInfoResModel;

import java.util.Locale;

public class VehicleDescriptor {

    /**
     * Raw bytes kept by reference: the getter returns the very array the setter received, so a
     * change made by one holder is seen by the other.
     */
    private byte[] mTempSenseVariable;
    public byte[] getmTempSenseVariable(){
        return mTempSenseVariable;
    }

    public void setmTempSenseVariable(byte[] tempSenseVariable){
        mTempSenseVariable = tempSenseVariable;
    }

    /**
     * Fallback text that getDisplayName returns while the vehicle id is missing or not positive;
     * it may itself be null.
     */
    private String mIdentifier;

    private boolean mVehicleHasOemFunctionality;

    private String mVehicleMake;
    private String mVehicleModel;
    /**
     * Primitive, so it reads 0 until set, and getDisplayName prints it unchanged.
     */
    private int mVehicleYear;
    private String mVehicleNote;
    private VehicleVin mVehicleVin;
    private VehicleId mVehicleId;

    private Uri mModelImageUri;

    private Integer mFirmwareId;
    private String mFirmwareName;
    private String mFirmwareVersion;

    /**
     * These three start at their defaults and are kept non-null by their setters through
     * nonNullValueOr.
     */
    private KitId mKitId = KitId.DEFAULT;
    private ProductBrand mProductBrand = ProductBrand.NOT_SET;
    private SystemType mSystemType = SystemType.NOT_SET;
    private Platform mPlatform;
    private Product mProduct;

    private NgmmDeviceDescriptor mDeviceDescriptor;

    private boolean mHasPreviousInstallation;

    private BleCard mBleCard;

    private GeneralInfoResModel mGeneralInfo;
    private ProductInfoResModel mProductInfo;

    public VehicleDescriptor() {
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    /**
     * Once isIdentified holds, this returns year, make and model joined by single spaces; for
     * example 2018, Honda and Civic give "2018 Honda Civic". Locale.US keeps the year in ASCII
     * digits, and a null make or model prints as "null". Otherwise it returns the raw identifier.
     */
    public String getDisplayName() {
        if (isIdentified()) {
            return String.format(Locale.US, "%d %s %s", mVehicleYear, mVehicleMake, mVehicleModel);
        } else {
            return mIdentifier;
        }
    }

    /**
     * An id of 0 or below counts as unidentified, the same as having no id at all.
     */
    public boolean isIdentified() {
        return mVehicleId != null && mVehicleId.value() > 0;
    }

    public String getVehicleMake() {
        return mVehicleMake;
    }

    public void setVehicleMake(String make) {
        mVehicleMake = make;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public void setVehicleModel(String model) {
        mVehicleModel = model;
    }

    public int getVehicleYear() {
        return mVehicleYear;
    }

    public void setVehicleYear(int year) {
        mVehicleYear = year;
    }

    public boolean hasVin() {
        return mVehicleVin != null;
    }

    public VehicleVin getVehicleVin() {
        return mVehicleVin;
    }

    /**
     * A null string is ignored and leaves any earlier VIN in place; only the VehicleVin overload
     * can clear the field.
     */
    public void setVehicleVin(String vin) {
        if (vin != null) {
            mVehicleVin = VehicleVin.of(vin);
        }
    }

    public void setVehicleVin(VehicleVin vin) {
        mVehicleVin = vin;
    }

    public VehicleId getVehicleId() {
        return mVehicleId;
    }

    /**
     * A null Integer is ignored, so an existing id survives. Passing a null VehicleId to the other
     * overload clears the id and makes isIdentified false.
     */
    public void setVehicleId(Integer vehicleId) {
        if (vehicleId != null) {
            mVehicleId = VehicleId.of(vehicleId);
        }
    }

    public void setVehicleId(VehicleId vehicleId) {
        mVehicleId = vehicleId;
    }

    public boolean hasModelImageUri() {
        return mModelImageUri != null;
    }

    public Uri getModelImageUri() {
        return mModelImageUri;
    }

    public void setModelImageUri(Uri imageUri) {
        mModelImageUri = imageUri;
    }

    public Integer getFirmwareId() {
        return mFirmwareId;
    }

    public void setFirmwareId(Integer firmwareId) {
        mFirmwareId = firmwareId;
    }

    public String getFirmwareName() {
        return mFirmwareName;
    }

    public void setFirmwareName(String firmwareName) {
        mFirmwareName = firmwareName;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    public KitId getKitId() {
        return mKitId;
    }

    public void setKitId(KitId kitId) {
        // A null argument resets the field to KitId.DEFAULT instead of being stored.
        mKitId = nonNullValueOr(kitId, KitId.DEFAULT);
    }

    public ProductBrand getProductBrand() {
        return mProductBrand;
    }

    public void setProductBrand(ProductBrand productBrand) {
        // A null argument resets the field to ProductBrand.NOT_SET.
        mProductBrand = nonNullValueOr(productBrand, ProductBrand.NOT_SET);
    }

    public SystemType getSystemType() {
        return mSystemType;
    }

    public void setSystemType(SystemType type) {
        // A null argument resets the field to SystemType.NOT_SET.
        mSystemType = nonNullValueOr(type, SystemType.NOT_SET);
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    public void setPlatform(Platform platform) {
        mPlatform = platform;
    }

    public Product getProduct() {
        return mProduct;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public NgmmDeviceDescriptor getDeviceDescriptor() {
        return mDeviceDescriptor;
    }

    public void setDeviceDescriptor(NgmmDeviceDescriptor deviceDescriptor) {
        mDeviceDescriptor = deviceDescriptor;
    }

    public boolean hasPreviousInstallation() {
        return mHasPreviousInstallation;
    }

    public void setHasPreviousInstallation(boolean hasPreviousInstallation) {
        mHasPreviousInstallation = hasPreviousInstallation;
    }

    public String getVehicleNote() {
        return mVehicleNote;
    }

    public void setVehicleNote(String note) {
        mVehicleNote = note;
    }

    public boolean hasVehicleOemRemoteFunctionality() {
        return mVehicleHasOemFunctionality;
    }

    public void setVehicleHasOemRemoteFunctionality(boolean hasRemoteOemFunc) {
        mVehicleHasOemFunctionality = hasRemoteOemFunc;
    }

    public void setBleCard(BleCard bleCard) {
        mBleCard = bleCard;
    }

    public BleCard getBleCard() {
        return mBleCard;
    }

    public void setGeneralInfo(GeneralInfoResModel generalInfo) {
        mGeneralInfo = generalInfo;
    }

    public GeneralInfoResModel getGeneralInfo() {
        return mGeneralInfo;
    }

    public void setProductInfo(ProductInfoResModel productInfo) {
        mProductInfo = productInfo;
    }

    public ProductInfoResModel getProductInfo() {
        return mProductInfo;
    }

    /**
     * Returns value unless it is null, in which case it returns the fallback; used by the three
     * classification setters.
     */
    private <T> T nonNullValueOr(T value, T or) {
        return value == null ? or : value;
    }

}
