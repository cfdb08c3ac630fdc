/*
 * Describes one firmware entry: its identifiers, file and version names, compatibility flags,
 * counts and install guide URLs. Gson's SerializedName maps each field from a JSON key, and
 * Parceler's @Parcel makes the class parcelable. The fields are package-private, so
 * Firmware$$Parcelable and Firmware$$PackageHelper read and write them directly and bypass the
 * constructors. Firmware itself has setters only for the computed major version, the take-over
 * flag and the security-only flag. Getters return stored values, except the two feature-version
 * getters, which map null to -1, and the derived isDigital, isTharnessCompatible and
 * revision-history prefix.
 */
package co.renrorio.directed.directlink.data.model.device;

import co.renrorio.directed.directlink.data.model.DisplayableItem;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler's parcel wrapper. The public no-argument constructor below is what
 * Firmware$$Parcelable.read uses to create the empty instance it then fills.
 */
@Parcel
public class Firmware implements DisplayableItem, Serializable {

    /**
     * Each SerializedName value is the JSON key Gson uses for its field. Renaming the Java field
     * is harmless, but changing a key string breaks matching with incoming data.
     */
    @SerializedName("FirmwareID")
    int mId;
    @SerializedName("category")
    int mCategoryId;
    @SerializedName("CompatibilityID")
    int mCompatibilityId;
    @SerializedName("firmwarename")
    String mName;
    @SerializedName("FileName")
    String mFilename;
    @SerializedName("FirmwarePrefix")
    String mPrefix;
    @SerializedName("firmwareVersion")
    String mVersion;
    @SerializedName("sku")
    String mProductName;
    @SerializedName("IsAnalogFirmware")
    boolean mIsAnalog;
    @SerializedName("isK2G")
    boolean mIsKey2GoCompatible;

    @SerializedName("FirmwareOrder")
    int mOrder;
    @SerializedName("sortorder")
    int mSortOrder;
    @SerializedName("KTP")
    int mKeyToProgramCount;
    @SerializedName("KAP")
    int mKeyAfterProgrammingCount;
    @SerializedName("FirmwareState")
    int mState;
    @SerializedName("isRSR")
    boolean mIsRsrCompatible;
    @SerializedName("isRXT")
    boolean mIsRxtCompatible;
    @SerializedName("isSS")
    boolean mIsSmartStartCompatible;
    @SerializedName("is3LS")
    boolean mIs3xLockStartCompatible;
    @SerializedName("ThreexlStopCompatible")
    boolean mIs3xLockStopCompatible;
    @SerializedName("isCodeEntry")
    boolean mIsCodeEntryCompatible;
    @SerializedName("isEIPS")
    boolean mIsEipsCompatible;
    @SerializedName("Popup")
    boolean mIsPopup;

    @SerializedName("totalFunctions")
    int mFunctionCount;
    /**
     * A boxed Integer, so a missing JSON value stays null rather than 0. getAnalogFeaturesVersion
     * turns that null into -1.
     */
    @SerializedName("analogfeaturesversion")
    Integer mAnalogFeaturesVersion;
    /**
     * Also boxed so it can stay null. getDigitFeaturesVersion reports null as -1.
     */
    @SerializedName("digitalfeaturesrsrversion")
    Integer mDigitFeaturesVersion;
    @SerializedName("filenameORI")
    String mOriginalInstallGuideUrl;
    @SerializedName("filenameRSR")
    String mRsrInstallGuideUrl;
    @SerializedName("filenameRXT")
    String mRxtInstallGuideUrl;
    @SerializedName("productid")
    int mProductId;
    @SerializedName("SupportSecurityOnly")
    boolean mSupportSecurityOnly;
    @SerializedName("Tharnesses")
    String mTharnesses;
    @SerializedName("HasOEMRemoteFunctionality")
    boolean mHasOEMRemoteFunctionality;
    @SerializedName("SupportsTemperatureSensor")
    boolean mSupportsTemperatureSensor;
    /**
     * No constructor sets this field. It keeps 0 until setComputedMajorVersion, a parcel read or a
     * JSON read assigns it.
     */
    @SerializedName("ComputedMajorVersion")
    int mComputedMajorVersion;
    /**
     * Also absent from every constructor, so it is false unless a setter or a read assigns it.
     */
    @SerializedName("TakeOverCompatible")
    boolean mTakeOverCompatible;

    /**
     * The shortest form delegates with category 1, product name "DS4" and not analog, and the next
     * constructor passes false for isKey2GoCompatible. Every other field keeps its Java default of
     * 0, false or null, so both feature versions read back as -1.
     */
    public Firmware(int id, int compatibilityId, String name, String filename, String prefix, String version) {
        this(id, 1, compatibilityId, name, filename, prefix, version, "DS4", false);
    }

    /**
     * Takes category, product name and analog flag from the caller, and passes false for
     * isKey2GoCompatible.
     */
    public Firmware(int id, int categoryId, int compatibilityId, String name, String filename, String prefix, String version, String productName, boolean isAnalog) {
        this(id, categoryId, compatibilityId, name, filename, prefix, version, productName, isAnalog, false);
    }

    /**
     * Ends the short chain by assigning ten fields. Order, counts, the other compatibility flags,
     * the URLs and the feature versions stay at their defaults.
     */
    public Firmware(int id, int categoryId, int compatibilityId, String name, String filename, String prefix, String version, String productName, boolean isAnalog, boolean isKey2GoCompatible) {
        mId = id;
        mCategoryId = categoryId;
        mCompatibilityId = compatibilityId;
        mName = name;
        mFilename = filename;
        mPrefix = prefix;
        mVersion = version;
        mProductName = productName;
        mIsAnalog = isAnalog;
        mIsKey2GoCompatible = isKey2GoCompatible;
    }

    /**
     * Assigns every field except mComputedMajorVersion and mTakeOverCompatible, which stay 0 and
     * false until their setters run. Some parameter names follow the JSON side: sku goes to
     * mProductName, and the three install guide file names go to the Url fields.
     */
    public Firmware(int firmwareId, int compatibilityId, String firmwareName, String filename,
                    String prefix, String version, int order, int sortOrder, int keyToProgramCount,
                    int keyAfterProgrammingCount, int categoryId, int state, boolean isRsrCompatible,
                    boolean isRxtCompatible, boolean isSmartStartCompatible,
                    boolean is3xLockStartCompatible, boolean is3xLockStopCompatible,
                    boolean isKey2GoCompatible, boolean isCodeEntryCompatible,
                    boolean isEipsCompatible, boolean popup, boolean isAnalogFirmware,
                    int totalFunctions, Integer analogFeaturesVersion, Integer digitalFeaturesVersion,
                    String originalInstallGuideFileName, String rsrInstallGuideFileName,
                    String rxtInstallGuideFileName, String sku, int productId, boolean supportSecurityOnly,
                    String tharnesses, boolean hasOEMRemoteFunctionality, boolean supportsTemperatureSensor) {
        mId = firmwareId;
        mCompatibilityId = compatibilityId;
        mName = firmwareName;
        mFilename = filename;
        mPrefix = prefix;
        mVersion = version;
        mOrder = order;
        mSortOrder = sortOrder;
        mKeyToProgramCount = keyToProgramCount;
        mKeyAfterProgrammingCount = keyAfterProgrammingCount;
        mCategoryId = categoryId;
        mState = state;
        mIsRsrCompatible = isRsrCompatible;
        mIsRxtCompatible = isRxtCompatible;
        mIsSmartStartCompatible = isSmartStartCompatible;
        mIs3xLockStartCompatible = is3xLockStartCompatible;
        mIs3xLockStopCompatible = is3xLockStopCompatible;
        mIsKey2GoCompatible = isKey2GoCompatible;
        mIsCodeEntryCompatible = isCodeEntryCompatible;
        mIsEipsCompatible = isEipsCompatible;
        mIsPopup = popup;
        mIsAnalog = isAnalogFirmware;
        mFunctionCount = totalFunctions;
        mAnalogFeaturesVersion = analogFeaturesVersion;
        mDigitFeaturesVersion = digitalFeaturesVersion;
        mOriginalInstallGuideUrl = originalInstallGuideFileName;
        mRsrInstallGuideUrl = rsrInstallGuideFileName;
        mRxtInstallGuideUrl = rxtInstallGuideFileName;
        mProductName = sku;
        mProductId = productId;
        mSupportSecurityOnly = supportSecurityOnly;
        mTharnesses = tharnesses;
        mHasOEMRemoteFunctionality = hasOEMRemoteFunctionality;
        mSupportsTemperatureSensor = supportsTemperatureSensor;
    }

    /**
     * Required by the parcel reader, which creates an empty instance and then assigns fields
     * directly. All fields start at 0, false or null.
     */
    public Firmware() {
    }

    public int getId() {
        return mId;
    }

    public int getCompatibilityId() {
        return mCompatibilityId;
    }

    public String getName() {
        return mName;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getVersion() {
        return mVersion;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public int getKeyToProgramCount() {
        return mKeyToProgramCount;
    }

    public int getKeyAfterProgrammingCount() {
        return mKeyAfterProgrammingCount;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public int getState() {
        return mState;
    }

    public boolean isRsrCompatible() {
        return mIsRsrCompatible;
    }

    public boolean isRxtCompatible() {
        return mIsRxtCompatible;
    }

    public boolean isSmartStartCompatible() {
        return mIsSmartStartCompatible;
    }

    public boolean is3xLockStartCompatible() {
        return mIs3xLockStartCompatible;
    }

    public boolean is3xLockStopCompatible() {
        return mIs3xLockStopCompatible;
    }

    public boolean isKey2GoCompatible() {
        return mIsKey2GoCompatible;
    }

    public boolean isCodeEntryCompatible() {
        return mIsCodeEntryCompatible;
    }

    public boolean isEipsCompatible() {
        return mIsEipsCompatible;
    }

    public boolean isPopup() {
        return mIsPopup;
    }

    /**
     * Exactly one of isDigital and isAnalog is true for any instance, because this is the negation
     * of the stored flag.
     */
    public boolean isDigital() {
        return !isAnalog();
    }

    public boolean isAnalog() {
        return mIsAnalog;
    }

    /**
     * True when mTharnesses is non-null and non-empty. The value is not trimmed, so " " counts as
     * compatible while null and "" do not.
     */
    public boolean isTharnessCompatible(){
        return !Strings.nullToEmpty(mTharnesses).isEmpty();
    }

    public int getFunctionCount() {
        return mFunctionCount;
    }

    /**
     * Maps a missing version to -1 so callers always get an int. A stored -1 and a null cannot be
     * told apart here.
     */
    public int getAnalogFeaturesVersion() {
        return mAnalogFeaturesVersion == null ? -1 : mAnalogFeaturesVersion;
    }

    /**
     * Maps null to -1, the same as the analog version.
     */
    public int getDigitFeaturesVersion() {
        return mDigitFeaturesVersion == null ? -1 : mDigitFeaturesVersion;
    }

    public String getOriginalInstallGuideUrl() {
        return mOriginalInstallGuideUrl;
    }

    public String getRsrInstallGuideUrl() {
        return mRsrInstallGuideUrl;
    }

    public String getRxtInstallGuideUrl() {
        return mRxtInstallGuideUrl;
    }

    /**
     * Returns the first space-separated word of the firmware name, or null if the name is blank.
     */
    public String getPrefixForRevisionHistory() {
        return extractPlatformAndVehicleCodeNamePart();
    }

    /**
     * First rejects a null or whitespace-only name with null. It then splits on single spaces,
     * dropping empty pieces and trimming each one, so "  ABC 12 X " yields ["ABC", "12", "X"] and
     * returns "ABC". Tabs are not split points, so "ABC\t12" comes back whole. getFirst's null
     * default applies only if the split yields nothing.
     */
    private String extractPlatformAndVehicleCodeNamePart() {
        if (Strings.nullToEmpty(mName)
                .trim()
                .isEmpty()) {
            return null;
        }
        return Iterables.getFirst(Splitter.on(" ")
                .omitEmptyStrings()
                .trimResults()
                .splitToList(mName), null);
    }

    public String getProductName() {
        return mProductName;
    }

    public int getProductId() {
        return mProductId;
    }

    public int getComputedMajorVersion() {
        return mComputedMajorVersion;
    }

    /**
     * Overwrites the value with no range check. This field is also carried through the parcel.
     */
    public void setComputedMajorVersion(int computedMajorVersion) {
        mComputedMajorVersion = computedMajorVersion;
    }

    public boolean isTakeOverCompatible() {
        return mTakeOverCompatible;
    }

    /**
     * Overwrites the flag that no constructor sets. The new value is carried through the parcel
     * with the other fields.
     */
    public void setTakeOverCompatible(boolean takeOverCompatible) {
        mTakeOverCompatible = takeOverCompatible;
    }

    public boolean supportSecurityOnly() {
        return mSupportSecurityOnly;
    }

    /**
     * Lets callers change the flag after construction; only the full constructor otherwise sets
     * it.
     */
    public void setSupportSecurityOnly(boolean supportSecurityOnly){
        mSupportSecurityOnly = supportSecurityOnly;
    }

    /**
     * Returns the raw value, possibly null, unlike isTharnessCompatible, which treats null as
     * empty.
     */
    public String getTharness(){
        return mTharnesses;
    }

    public boolean supportsOEMRemotesFunctionality() {
        return mHasOEMRemoteFunctionality;
    }

    public boolean supportsTemperatureSensor() {
        return mSupportsTemperatureSensor;
    }

    @Override
    public String toString() {
        // Produces "Firmware " followed by the name, so a null name gives "Firmware null".
        return String.format("Firmware %s", mName);
    }
}
