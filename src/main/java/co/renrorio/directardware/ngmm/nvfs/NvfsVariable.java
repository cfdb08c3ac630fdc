/*
 * Lists the NVFS variables the app knows, each pairing the name stored on the device with a
 * read-only flag. Static helpers build digital feature names, decide whether a name may be deleted
 * and pull numeric identifiers out of raw variable values. Boot version bytes yield a firmware id
 * from bytes 0 and 1 and a vehicle id from bytes 2 and 3. The kit id comes from the trailing
 * digits of the module id.
 */
package co.renrorio.directardware.ngmm.nvfs;

import co.renrorio.directardware.helper.Bytes;

import java.util.Arrays;

import timber.log.Timber;

public enum NvfsVariable {

    ANALOG_FEATURES("FEAT_DEI", false),
    ANALOG_FEATURES_VERSION("FEAT_DEI_VER", false),
    BRAND("BRAND", true),
    CONFIG_PORT("CONFIG_PORT", false),
    FIRMWARE_VERSION("BOOT_VER", true),
    HARDWARE_ID("HW_ID", true),
    HARDWARE_VERSION("HW_VER", true),
    LOCK_START_3X("FOB_CTRL", false),
    MODULE_ID("ID", true),
    PLATFORM("PLATFORM", true),
    REMOTE_ID("RFID", false),
    SERIAL_NUMBER("SERNUM", true),
    SYSTEM_TYPE("SYS_TYPE", false),
    TRANSMISSION_TYPE("_MANUAL", false),
    XPRESSKIT_ID("XPRESSKIT_ID", false),
    BLE_INFO("BLE_INFO", true),
    TEMPSENS("TEMPSENS", false);

    public static final String DIGITAL_FEATURES_PREFIX = "FEAT_FW_";

    public static final String DIGITAL_FEATURES_VERSION_SUFFIX = "_VER";

    private static final int KIT_ID_LENGTH = 7;

    private static final int XPRESSKIT_ID_LENGTH = 4;

    public static String buildDigitalFeaturesName(final String name) {
        return DIGITAL_FEATURES_PREFIX + name;
    }

    /**
     * For example, "X" becomes "FEAT_FW_X_VER".
     */
    public static String buildDigitalFeaturesVersionName(final String name) {
        return DIGITAL_FEATURES_PREFIX + name + DIGITAL_FEATURES_VERSION_SUFFIX;
    }

    /**
     * Only a known variable flagged read-only is refused. Names not in the enum, such as built
     * digital feature names, are treated as deletable.
     */
    public static boolean isDeletable(final String name) {
        for (NvfsVariable variable : NvfsVariable.values()) {
            if (variable.getInternalName().equals(name)) {
                if (!variable.isReadOnly()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    public static Integer extractFirmwareId(final byte[] bootVersion) {
        // Two first bytes are the firmware id.
        if (bootVersion == null || bootVersion.length < (Integer.SIZE / 8)) {
            // A null array or one shorter than four bytes (Integer.SIZE / 8) gives null, which is
            // the same minimum extractVehicleId needs to read bytes 2 and 3.
            return null;
        }

        return Bytes.asInt(Arrays.copyOfRange(bootVersion, 0, 2));
    }

    public static Integer extractKitId(final String moduleId) {
        if (moduleId == null || moduleId.length() < KIT_ID_LENGTH) {
            return null;
        }

        try {
            // Parses the last seven characters, so "AB1234567" gives 1234567. A suffix that is not
            // an integer is logged and yields null.
            return Integer.parseInt(moduleId.substring(moduleId.length() - KIT_ID_LENGTH));
        } catch (Exception exception) {
            Timber.d("Wasn't able to correctly extract kit id from module id [%s].", moduleId);
            return null;
        }
    }

    public static Integer extractVehicleId(final byte[] bootVersion) {
        // Two second bytes are the vehicle id.
        if (bootVersion == null || bootVersion.length < (Integer.SIZE / 8)) {
            return null;
        }

        return Bytes.asInt(Arrays.copyOfRange(bootVersion, 2, 4));
    }

    private final String mInternalName;
    private final boolean mIsReadOnly;

    NvfsVariable(String internalName, boolean isReadOnly) {
        mInternalName = internalName;
        mIsReadOnly = isReadOnly;
    }

    public String getInternalName() {
        return mInternalName;
    }

    public boolean isReadOnly() {
        return mIsReadOnly;
    }
}
