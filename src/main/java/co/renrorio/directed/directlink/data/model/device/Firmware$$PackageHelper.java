/*
 * Static getter and setter pairs reach every one of the 36 package-private fields of Firmware
 * through a passed-in instance. The "FG" methods return one field and the "FS" methods assign one.
 * Each method touches a single field and nothing else. The getters return raw stored values,
 * without the null-to -1 mapping that Firmware's own feature-version getters apply. The setters
 * can change fields that Firmware itself offers no setter for. The instance is the first argument
 * of every method and is never null-checked, so passing null throws NullPointerException.
 */
package co.renrorio.directed.directlink.data.model.device;

/**
 * Holds no state and declares only static methods, so it is used purely through calls like
 * accessFirmware$FG$mId(firmware).
 */
public class Firmware$$PackageHelper {
    /**
     * Returns the stored value as is. It stays 0 unless the matching setter below,
     * Firmware.setComputedMajorVersion or a parcel read assigns it, because no Firmware
     * constructor sets this field.
     */
    public static int accessFirmware$FG$mComputedMajorVersion(Firmware firmware) {
        return firmware.mComputedMajorVersion;
    }

    /**
     * Reads the same field as Firmware.getId, so the two always agree.
     */
    public static int accessFirmware$FG$mId(Firmware firmware) {
        return firmware.mId;
    }

    public static boolean accessFirmware$FG$mIs3xLockStartCompatible(Firmware firmware) {
        return firmware.mIs3xLockStartCompatible;
    }

    public static boolean accessFirmware$FG$mSupportsTemperatureSensor(Firmware firmware) {
        return firmware.mSupportsTemperatureSensor;
    }

    public static int accessFirmware$FG$mKeyAfterProgrammingCount(Firmware firmware) {
        return firmware.mKeyAfterProgrammingCount;
    }

    /**
     * Firmware exposes this field as supportsOEMRemotesFunctionality(); both read the same stored
     * boolean.
     */
    public static boolean accessFirmware$FG$mHasOEMRemoteFunctionality(Firmware firmware) {
        return firmware.mHasOEMRemoteFunctionality;
    }

    public static int accessFirmware$FG$mCategoryId(Firmware firmware) {
        return firmware.mCategoryId;
    }

    public static int accessFirmware$FG$mState(Firmware firmware) {
        return firmware.mState;
    }

    /**
     * May return null. Firmware.isTharnessCompatible treats null and "" alike as not compatible,
     * but this method returns the raw value.
     */
    public static String accessFirmware$FG$mTharnesses(Firmware firmware) {
        return firmware.mTharnesses;
    }

    public static boolean accessFirmware$FG$mIsSmartStartCompatible(Firmware firmware) {
        return firmware.mIsSmartStartCompatible;
    }

    public static String accessFirmware$FG$mOriginalInstallGuideUrl(Firmware firmware) {
        return firmware.mOriginalInstallGuideUrl;
    }

    public static boolean accessFirmware$FG$mSupportSecurityOnly(Firmware firmware) {
        return firmware.mSupportSecurityOnly;
    }

    public static boolean accessFirmware$FG$mIsAnalog(Firmware firmware) {
        return firmware.mIsAnalog;
    }

    public static boolean accessFirmware$FG$mIsCodeEntryCompatible(Firmware firmware) {
        return firmware.mIsCodeEntryCompatible;
    }

    /**
     * Returns the raw Integer, which may be null. Firmware.getAnalogFeaturesVersion maps null to
     * -1 instead, so callers of this method must handle null themselves.
     */
    public static Integer accessFirmware$FG$mAnalogFeaturesVersion(Firmware firmware) {
        return firmware.mAnalogFeaturesVersion;
    }

    public static int accessFirmware$FG$mFunctionCount(Firmware firmware) {
        return firmware.mFunctionCount;
    }

    /**
     * Like the computed major version, this flag is assigned by no Firmware constructor. It reads
     * false unless something has set it.
     */
    public static boolean accessFirmware$FG$mTakeOverCompatible(Firmware firmware) {
        return firmware.mTakeOverCompatible;
    }

    public static boolean accessFirmware$FG$mIs3xLockStopCompatible(Firmware firmware) {
        return firmware.mIs3xLockStopCompatible;
    }

    public static String accessFirmware$FG$mPrefix(Firmware firmware) {
        return firmware.mPrefix;
    }

    /**
     * Like the analog version above, this may be null. Unboxing the result into an int without a
     * check throws NullPointerException.
     */
    public static Integer accessFirmware$FG$mDigitFeaturesVersion(Firmware firmware) {
        return firmware.mDigitFeaturesVersion;
    }

    public static boolean accessFirmware$FG$mIsEipsCompatible(Firmware firmware) {
        return firmware.mIsEipsCompatible;
    }

    /**
     * Holds the value of the "sku" JSON key. Firmware's six-argument constructor fills it with
     * "DS4".
     */
    public static String accessFirmware$FG$mProductName(Firmware firmware) {
        return firmware.mProductName;
    }

    public static int accessFirmware$FG$mOrder(Firmware firmware) {
        return firmware.mOrder;
    }

    public static int accessFirmware$FG$mProductId(Firmware firmware) {
        return firmware.mProductId;
    }

    public static String accessFirmware$FG$mRxtInstallGuideUrl(Firmware firmware) {
        return firmware.mRxtInstallGuideUrl;
    }

    public static int accessFirmware$FG$mCompatibilityId(Firmware firmware) {
        return firmware.mCompatibilityId;
    }

    public static String accessFirmware$FG$mFilename(Firmware firmware) {
        return firmware.mFilename;
    }

    public static boolean accessFirmware$FG$mIsKey2GoCompatible(Firmware firmware) {
        return firmware.mIsKey2GoCompatible;
    }

    public static boolean accessFirmware$FG$mIsRsrCompatible(Firmware firmware) {
        return firmware.mIsRsrCompatible;
    }

    public static String accessFirmware$FG$mVersion(Firmware firmware) {
        return firmware.mVersion;
    }

    public static String accessFirmware$FG$mRsrInstallGuideUrl(Firmware firmware) {
        return firmware.mRsrInstallGuideUrl;
    }

    public static int accessFirmware$FG$mSortOrder(Firmware firmware) {
        return firmware.mSortOrder;
    }

    /**
     * The name feeds Firmware.getPrefixForRevisionHistory and toString, which read it on every
     * call. Changing it through the setter below changes both results.
     */
    public static String accessFirmware$FG$mName(Firmware firmware) {
        return firmware.mName;
    }

    public static boolean accessFirmware$FG$mIsPopup(Firmware firmware) {
        return firmware.mIsPopup;
    }

    public static boolean accessFirmware$FG$mIsRxtCompatible(Firmware firmware) {
        return firmware.mIsRxtCompatible;
    }

    public static int accessFirmware$FG$mKeyToProgramCount(Firmware firmware) {
        return firmware.mKeyToProgramCount;
    }

    /**
     * The setters from here on assign one field each with no validation. Any value, including
     * negative ints or null Strings, is stored exactly as given.
     */
    public static void accessFirmware$FS$mComputedMajorVersion(Firmware firmware, int mComputedMajorVersion) {
        firmware.mComputedMajorVersion = mComputedMajorVersion;
    }

    public static void accessFirmware$FS$mId(Firmware firmware, int mId) {
        firmware.mId = mId;
    }

    public static void accessFirmware$FS$mIs3xLockStartCompatible(Firmware firmware, boolean mIs3xLockStartCompatible) {
        firmware.mIs3xLockStartCompatible = mIs3xLockStartCompatible;
    }

    public static void accessFirmware$FS$mSupportsTemperatureSensor(Firmware firmware,
            boolean mSupportsTemperatureSensor) {
        firmware.mSupportsTemperatureSensor = mSupportsTemperatureSensor;
    }

    public static void accessFirmware$FS$mKeyAfterProgrammingCount(Firmware firmware, int mKeyAfterProgrammingCount) {
        firmware.mKeyAfterProgrammingCount = mKeyAfterProgrammingCount;
    }

    public static void accessFirmware$FS$mHasOEMRemoteFunctionality(Firmware firmware,
            boolean mHasOEMRemoteFunctionality) {
        firmware.mHasOEMRemoteFunctionality = mHasOEMRemoteFunctionality;
    }

    /**
     * Can set any category after construction, including on objects built with the six-argument
     * constructor, which fixes the category to 1.
     */
    public static void accessFirmware$FS$mCategoryId(Firmware firmware, int mCategoryId) {
        firmware.mCategoryId = mCategoryId;
    }

    public static void accessFirmware$FS$mState(Firmware firmware, int mState) {
        firmware.mState = mState;
    }

    /**
     * Setting null or "" makes Firmware.isTharnessCompatible return false. Any other string, even
     * " ", makes it return true.
     */
    public static void accessFirmware$FS$mTharnesses(Firmware firmware, String mTharnesses) {
        firmware.mTharnesses = mTharnesses;
    }

    public static void accessFirmware$FS$mIsSmartStartCompatible(Firmware firmware, boolean mIsSmartStartCompatible) {
        firmware.mIsSmartStartCompatible = mIsSmartStartCompatible;
    }

    public static void accessFirmware$FS$mOriginalInstallGuideUrl(Firmware firmware, String mOriginalInstallGuideUrl) {
        firmware.mOriginalInstallGuideUrl = mOriginalInstallGuideUrl;
    }

    public static void accessFirmware$FS$mSupportSecurityOnly(Firmware firmware, boolean mSupportSecurityOnly) {
        firmware.mSupportSecurityOnly = mSupportSecurityOnly;
    }

    /**
     * Firmware.isDigital is the negation of isAnalog, so flipping this field flips both answers at
     * once.
     */
    public static void accessFirmware$FS$mIsAnalog(Firmware firmware, boolean mIsAnalog) {
        firmware.mIsAnalog = mIsAnalog;
    }

    public static void accessFirmware$FS$mIsCodeEntryCompatible(Firmware firmware, boolean mIsCodeEntryCompatible) {
        firmware.mIsCodeEntryCompatible = mIsCodeEntryCompatible;
    }

    /**
     * Accepts null. Firmware.getAnalogFeaturesVersion reports null as -1, and the parcel writer
     * stores it as a single -1 marker.
     */
    public static void accessFirmware$FS$mAnalogFeaturesVersion(Firmware firmware, Integer mAnalogFeaturesVersion) {
        firmware.mAnalogFeaturesVersion = mAnalogFeaturesVersion;
    }

    public static void accessFirmware$FS$mFunctionCount(Firmware firmware, int mFunctionCount) {
        firmware.mFunctionCount = mFunctionCount;
    }

    public static void accessFirmware$FS$mTakeOverCompatible(Firmware firmware, boolean mTakeOverCompatible) {
        firmware.mTakeOverCompatible = mTakeOverCompatible;
    }

    public static void accessFirmware$FS$mIs3xLockStopCompatible(Firmware firmware, boolean mIs3xLockStopCompatible) {
        firmware.mIs3xLockStopCompatible = mIs3xLockStopCompatible;
    }

    public static void accessFirmware$FS$mPrefix(Firmware firmware, String mPrefix) {
        firmware.mPrefix = mPrefix;
    }

    /**
     * Handles null the same way as the analog setter: it reads back as -1 through
     * Firmware.getDigitFeaturesVersion.
     */
    public static void accessFirmware$FS$mDigitFeaturesVersion(Firmware firmware, Integer mDigitFeaturesVersion) {
        firmware.mDigitFeaturesVersion = mDigitFeaturesVersion;
    }

    public static void accessFirmware$FS$mIsEipsCompatible(Firmware firmware, boolean mIsEipsCompatible) {
        firmware.mIsEipsCompatible = mIsEipsCompatible;
    }

    public static void accessFirmware$FS$mProductName(Firmware firmware, String mProductName) {
        firmware.mProductName = mProductName;
    }

    public static void accessFirmware$FS$mOrder(Firmware firmware, int mOrder) {
        firmware.mOrder = mOrder;
    }

    public static void accessFirmware$FS$mProductId(Firmware firmware, int mProductId) {
        firmware.mProductId = mProductId;
    }

    public static void accessFirmware$FS$mRxtInstallGuideUrl(Firmware firmware, String mRxtInstallGuideUrl) {
        firmware.mRxtInstallGuideUrl = mRxtInstallGuideUrl;
    }

    public static void accessFirmware$FS$mCompatibilityId(Firmware firmware, int mCompatibilityId) {
        firmware.mCompatibilityId = mCompatibilityId;
    }

    public static void accessFirmware$FS$mFilename(Firmware firmware, String mFilename) {
        firmware.mFilename = mFilename;
    }

    public static void accessFirmware$FS$mIsKey2GoCompatible(Firmware firmware, boolean mIsKey2GoCompatible) {
        firmware.mIsKey2GoCompatible = mIsKey2GoCompatible;
    }

    public static void accessFirmware$FS$mIsRsrCompatible(Firmware firmware, boolean mIsRsrCompatible) {
        firmware.mIsRsrCompatible = mIsRsrCompatible;
    }

    public static void accessFirmware$FS$mVersion(Firmware firmware, String mVersion) {
        firmware.mVersion = mVersion;
    }

    public static void accessFirmware$FS$mRsrInstallGuideUrl(Firmware firmware, String mRsrInstallGuideUrl) {
        firmware.mRsrInstallGuideUrl = mRsrInstallGuideUrl;
    }

    public static void accessFirmware$FS$mSortOrder(Firmware firmware, int mSortOrder) {
        firmware.mSortOrder = mSortOrder;
    }

    /**
     * A null or blank name makes Firmware.getPrefixForRevisionHistory return null.
     */
    public static void accessFirmware$FS$mName(Firmware firmware, String mName) {
        firmware.mName = mName;
    }

    public static void accessFirmware$FS$mIsPopup(Firmware firmware, boolean mIsPopup) {
        firmware.mIsPopup = mIsPopup;
    }

    public static void accessFirmware$FS$mIsRxtCompatible(Firmware firmware, boolean mIsRxtCompatible) {
        firmware.mIsRxtCompatible = mIsRxtCompatible;
    }

    public static void accessFirmware$FS$mKeyToProgramCount(Firmware firmware, int mKeyToProgramCount) {
        firmware.mKeyToProgramCount = mKeyToProgramCount;
    }
}
