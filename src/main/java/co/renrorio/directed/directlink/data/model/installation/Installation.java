package co.renrorio.directed.directlink.data.model.installation;

import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Data model for an installation. Holds its configuration settings.
 */
@Parcel
public class Installation {

    int mId;
    SystemType mSystemType;
    List<ConfigurationFeature> mFeatures = new ArrayList<>();
    RemoteBrand mRemoteBrand;
    Remote mRemote;       // can be null
    VehicleTransmission mVehicleTransmission;
    TempSensorSelection mTempSenseSelection;
    FirmwareSelection mFirmwareSelection;
    /**
     * The ports of the installation.
     */
    ArrayList<Byte> mPorts;
    Type mType = Type.NEW;
    boolean mHasFeaturesDivergedFromDefaults;
    boolean mHasFirmwareChanged;

    public Installation() {
        // The default is three ports, each 2. Reading from a parcel replaces this list.
        mPorts = Lists.newArrayList(new Byte[] {2, 2, 2});
        /**
         * <code>mHasFeaturesDivergedFromDefaults</code> is false by default.
         *
         * Only when setting the features will it change to true.
         */
        mHasFeaturesDivergedFromDefaults = false;

        /**
         * <code>mHasFirmwareChanged</code> is false by default.
         *
         * It changes to true when an existing firmware selection is replaced by a different one.
         */
        mHasFirmwareChanged = false;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * This marks divergence even if the new value equals the current one.
     */
    public void changeConfigurationValue(ConfigurationValue configurationValue) {
        Configurations.updateSingleConfigurationValue(configurationValue, mFeatures);
        mHasFeaturesDivergedFromDefaults = true;
    }

    /**
     * Same rule: any call marks the features as diverged.
     */
    public void changeConfigurationFeatures(List<ConfigurationFeature> features) {
        Configurations.updateInstallationModelSelectedValueIndices(features, mFeatures);
        mHasFeaturesDivergedFromDefaults = true;
    }

    /**
     * Convenience method for when resetting features and not adding a divergence.
     */
    public void resetConfigurationFeatures(List<ConfigurationFeature> features) {
        // Only the list is copied. The ConfigurationFeature objects stay shared with the caller.
        mFeatures = Lists.newArrayList(features);
        mHasFeaturesDivergedFromDefaults = false;
    }

    public List<ConfigurationFeature> getFeatures() {
        // Returns the live list, so edits through it change this installation without touching the
        // divergence flag.
        return mFeatures;
    }

    public void setConfigurationFeatures(List<ConfigurationFeature> features) {
        mFeatures = Lists.newArrayList(features);
        mHasFeaturesDivergedFromDefaults = true;
    }

    /**
     * The feature is identified by the parameter's exact category id and name. The value is set by
     * index. Only the first matching feature is updated.
     *
     * @param feature
     *     feature to change the value to
     * @param valueIndex
     *     value index to change the feature to
     */
    public void updateConfigurationFeature(ConfigurationFeature feature, int valueIndex) {
        if (feature == null) {
            throw new IllegalArgumentException("Feature cannot be null.");
        }

        // If no feature matches, nothing changes and no error is raised.
        for (ConfigurationFeature f : mFeatures) {
            boolean hasSameCategory = f.mCategoryId == feature.mCategoryId;
            boolean hasSameName = f.mName.equals(feature.mName);
            if (hasSameCategory && hasSameName) {
                f.setSelectedValueIndex(valueIndex);
                break;
            }
        }
    }

    public List<ConfigurationFeature> getConfigurations() {
        return mFeatures;
    }

    public VehicleTransmission getVehicleTransmission() {
        return mVehicleTransmission;
    }

    public TempSensorSelection getTempSenseSelection() {
        // A null selection reads as NONE, so callers never get null here.
        return mTempSenseSelection != null ? mTempSenseSelection : TempSensorSelection.NONE;
    }

    public void setVehicleTransmission(VehicleTransmission vehicleTransmission) {
        mVehicleTransmission = vehicleTransmission;
    }

    public void setValueOfTempSensorSelection(TempSensorSelection value){
        mTempSenseSelection = value;
    }

    public FirmwareSelection getFirmwareSelection() {
        return mFirmwareSelection;
    }

    public void setFirmwareSelection(FirmwareSelection firmwareSelection) {

        /**
         * Only verify if firmware selections are different if there was a previous firmware.
         */
        if (mFirmwareSelection != null && firmwareSelection != null &&
                //check if there is a change
                mFirmwareSelection.getId() != firmwareSelection.getId()) {
            // Once true, no method in this class sets it back to false.
            mHasFirmwareChanged = true;
        }
        mFirmwareSelection = firmwareSelection;
    }

    public SystemType getSystemType() {
        return mSystemType != null ? mSystemType : SystemType.NOT_SET;
    }

    public void setSystemType(SystemType systemType) {
        mSystemType = systemType;
    }

    public boolean is3xLockStartEnabled() {
        Optional<ConfigurationFeature> optional = get3xLockStartFeature();
        // Enabled means the selected index differs from the default index. A missing 3x feature
        // gives false.
        return optional.isPresent() &&
                optional.get().getSelectedValueIndex() != optional.get().getDefaultValueIndex();
    }

    public boolean isTemperatureSensorCompatible(){
        return mFirmwareSelection != null && mFirmwareSelection.mSupportsTemperatureSensor;
    }

    public Optional<ConfigurationFeature> get3xLockStartFeature() {
        // Returns the first feature, in list order, whose category is THREE_X_LOCK_START, or
        // absent.
        return Iterables.tryFind(
                mFeatures,
                configurationFeature -> configurationFeature.getCategoryId() ==
                        FeatureCategory.THREE_X_LOCK_START.getId()
        );
    }

    public RemoteBrand getRemoteBrand() {
        return mRemoteBrand;
    }

    public void setRemoteBrand(RemoteBrand remoteBrand) {
        mRemoteBrand = remoteBrand;
    }

    public Remote getRemote() {
        return mRemote;
    }

    public void setRemote(Remote remote) {
        mRemote = remote;
    }

    /**
     * The flag is 'true' once the features have been changed or set, and 'false' after they
     * have been reset.
     *
     * @return true if the features diverged from the defaults
     */
    public boolean hasFeaturesDivergedFromDefaults() {
        return mHasFeaturesDivergedFromDefaults;
    }

    /**
     * Convenience method to decide if the firmware should be flashed.
     *
     * @return true if loading or doing a new installation or editing with a changed firmware.
     */
    public boolean shouldFlashFirmware() {
        // For EDIT, only a firmware replaced by one with a different id triggers flashing. A first
        // selection does not.
        return isLoad() || isNew() || (isEdit() && mHasFirmwareChanged);
    }

    public boolean isNew() {
        return mType == Type.NEW;
    }

    public boolean isEdit() {
        return mType == Type.EDIT;
    }

    public boolean isLoad() {
        return mType == Type.LOAD;
    }

    public Type getType() {
        return mType;
    }

    /**
     * @return the ports of the installation
     */
    public ArrayList<Byte> getPorts() {
        return mPorts;
    }

    public void setPorts(ArrayList<Byte> ports) {
        mPorts = ports;
    }

    public void setType(Type type) {
        mType = type;
    }

    /**
     * The type of installation.
     */
    public enum Type {
        LOAD,
        EDIT,
        NEW,
    }

    /**
     * Copies field by field through setters. Ports share the same list, and features get a new
     * list holding the same objects. The target is always marked diverged. Its own firmware flag
     * may turn true if it held a different firmware, and the source's firmware flag is not copied.
     */
    public static void copy(Installation from, Installation to) {
        to.setId(from.getId());
        to.setFirmwareSelection(from.getFirmwareSelection());
        to.setPorts(from.getPorts());
        to.setType(from.getType());
        to.setRemote(from.getRemote());
        to.setRemoteBrand(from.getRemoteBrand());
        to.setConfigurationFeatures(from.getConfigurations());
        to.setVehicleTransmission(from.getVehicleTransmission());
        // The getters map null to NOT_SET and NONE, so the target never receives null for these
        // two fields.
        to.setSystemType(from.getSystemType());
        to.setValueOfTempSensorSelection(from.getTempSenseSelection());
    }

}
