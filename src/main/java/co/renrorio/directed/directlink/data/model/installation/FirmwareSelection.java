/*
 * An immutable-looking snapshot of one firmware's identity, version numbers and capability flags,
 * copied from a Firmware by fromFirmware and carried through Parcels by its wrapper. The vehicle
 * code name is not stored but worked out from the name each time it is asked for. The
 * security-only flag is the only field that can change after construction.
 */
package co.renrorio.directed.directlink.data.model.installation;

import co.renrorio.directed.directlink.data.model.device.Firmware;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import org.parceler.Parcel;

@Parcel
public class FirmwareSelection {

    // Firmware id
    int mId;

    // Name
    String mName;

    // Version
    String mVersion;

    // Whether in analog mode or not
    boolean mIsAnalog;

    // Whether compatible with Key2Go
    boolean mIsKey2GoCompatible;

    // Analog features version
    int mAnalogFeaturesVersion;

    // Digital features version
    int mDigitalFeaturesVersion;

    boolean mIs3xLockStartCompatible;

    boolean mSupportSecurityOnly;

    boolean mHasOEMRemoteFunctionality;

    boolean mSupportsTemperatureSensor;

    /**
     * Package-private empty constructor. The Parcelable wrapper's read uses it and then fills
     * every field itself.
     */
    FirmwareSelection() {
    }

    public FirmwareSelection(int id, String name, String version, boolean isAnalog, boolean isKey2GoCompatible,
                             int analogFeaturesVersion, int digitalFeaturesVersion, boolean is3xLockStartCompatible,
                             boolean supportSecurityOnly, boolean hasOEMRemoteFunctionality, boolean
                                     supportsTemperatureSensor) {
        mId = id;
        mName = name;
        mVersion = version;
        mIsAnalog = isAnalog;
        mIsKey2GoCompatible = isKey2GoCompatible;
        mAnalogFeaturesVersion = analogFeaturesVersion;
        mDigitalFeaturesVersion = digitalFeaturesVersion;
        mIs3xLockStartCompatible = is3xLockStartCompatible;
        mSupportSecurityOnly = supportSecurityOnly;
        mHasOEMRemoteFunctionality = hasOEMRemoteFunctionality;
        mSupportsTemperatureSensor = supportsTemperatureSensor;
    }

    /**
     * Arguments go in constructor order. Several neighbouring parameters share a type (ints, and
     * runs of booleans), so a swap would still compile but store values in the wrong fields.
     */
    public static FirmwareSelection fromFirmware(Firmware firmware) {
        return new FirmwareSelection(
                firmware.getId(),
                firmware.getName(),
                firmware.getVersion(),
                firmware.isAnalog(),
                firmware.isKey2GoCompatible(),
                firmware.getAnalogFeaturesVersion(),
                firmware.getDigitFeaturesVersion(),
                firmware.is3xLockStartCompatible(),
                firmware.supportSecurityOnly(),
                firmware.supportsOEMRemotesFunctionality(),
                firmware.supportsTemperatureSensor()
        );
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getVehicleCodeName() {
        return extractVehicleCodeName();
    }

    /**
     * Takes the first word of the name, requires a dot in it, and returns its last non-empty
     * dot-separated piece. For example, "X1.ABC 2.0" gives "X1.ABC", then "ABC". "X1." gives "X1",
     * because empty pieces are dropped. A first word with no dot gives null.
     */
    private String extractVehicleCodeName() {
        String vehiclePlatformAndCodeName = extractPlatformAndVehicleCodeNamePart();
        if (vehiclePlatformAndCodeName == null) {
            return null;
        }
        if (!vehiclePlatformAndCodeName.contains(".")) {
            return null;
        }
        return Iterables.getLast(Splitter
                .on(".")
                .omitEmptyStrings()
                .trimResults()
                .splitToList(vehiclePlatformAndCodeName), null);
    }

    private String extractPlatformAndVehicleCodeNamePart() {
        // A null, empty or all-space name yields null. Otherwise the first non-empty, trimmed
        // space-separated word is returned.
        if (Strings.nullToEmpty(mName).trim().isEmpty()) {
            return null;
        }
        return Iterables.getFirst(Splitter
                .on(" ")
                .omitEmptyStrings()
                .trimResults()
                .splitToList(mName), null);
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * There is no separate digital flag; it is always the opposite of mIsAnalog.
     */
    public boolean isDigital() {
        return !isAnalog();
    }

    public boolean isAnalog() {
        return mIsAnalog;
    }

    public boolean isKey2GoCompatible() {
        return mIsKey2GoCompatible;
    }

    public int getAnalogFeaturesVersion() {
        return mAnalogFeaturesVersion;
    }

    public int getDigitalFeaturesVersion() {
        return mDigitalFeaturesVersion;
    }

    public boolean is3xLockstartCompatible() {
        return mIs3xLockStartCompatible;
    }

    public boolean supportSecurityOnly() {
        return mSupportSecurityOnly;
    }

    public void setSupportSecurityOnly(boolean supportSecurityOnly) {
        mSupportSecurityOnly = supportSecurityOnly;
    }
}
