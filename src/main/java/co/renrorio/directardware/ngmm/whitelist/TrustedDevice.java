/*
 * Models one whitelist entry: a phone or remote stored at a slot index, with its phone id, name
 * and attribute bytes. The index and the name prefix decide how the entry may be treated. The
 * request classes share the static index check to validate slot numbers before encoding them. Name
 * rules compare an upper-cased copy of the name against fixed prefixes, so matching ignores case.
 */
package co.renrorio.directardware.ngmm.whitelist;

import android.text.TextUtils;

import co.renrorio.directardware.ngmm.security.PhoneId;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public class TrustedDevice {

    private static final int MINIMUM_INDEX = 0;
    /**
     * Both bounds are inclusive, so the 17 values from 0 to 16 pass checkIndex.
     */
    private static final int MAXIMUM_INDEX = 16;

    private static final String PERIPHERAL_DEVICES = "DEIP";
    private static final String SYSTEM_DEVICES = "DEI-";
    private static final String VIPER_CONNECT = "VCM550-";
    /**
     * isNamePrefixValid, and therefore isRenamable, refuses any name that starts with one of these
     * prefixes.
     */
    private static final String[] INVALID_PREFIX_LIST = {
            PERIPHERAL_DEVICES, SYSTEM_DEVICES, VIPER_CONNECT};

    public enum Type {
        PHONE, REMOTE
    }

    private final int mIndex;
    private final Type mType;
    private final PhoneId mPhoneId;
    private final String mName;
    private final byte[] mAttributes;

    public static int checkIndex(int index) {
        return checkIndex(null, index);
    }

    /**
     * Throws IllegalArgumentException when the index is out of range, and puts the optional name
     * into the message: checkIndex("start", 17) reports "Index [start] must be ...". Returns the
     * index unchanged so callers can assign it inline.
     */
    public static int checkIndex(String indexName, int index) {
        Preconditions.checkArgument(index >= MINIMUM_INDEX && index <= MAXIMUM_INDEX,
                "Index%s must be between [%s] and [%s] inclusively, got [%s].",
                (indexName == null ? "" : String.format(" [%s]", indexName)),
                MINIMUM_INDEX, MAXIMUM_INDEX, index);
        return index;
    }

    public TrustedDevice(int index, Type type, PhoneId phoneId, String name, byte[] attributes) {
        mIndex = checkIndex(index);
        mType = type;
        mPhoneId = phoneId;
        mName = name;
        // The attributes are copied, so later changes to the caller's array do not reach this
        // entry.
        mAttributes = Arrays.copyOf(attributes, attributes.length);
    }

    public boolean isPrimary() {
        // Only slot 1 is primary; every other index, including 0, counts as secondary.
        return mIndex == 1;
    }

    public boolean isSecondary() {
        return !isPrimary();
    }

    public int getIndex() {
        return mIndex;
    }

    public Type getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getDisplayName() {
        // Falls back to the phone id text when the name is empty.
        return hasName() ? getName() : getPhoneId().getValueAsString();
    }

    public boolean hasName() {
        return !mName.isEmpty();
    }

    public PhoneId getPhoneId() {
        return mPhoneId;
    }

    public byte[] getAttributes() {
        return mAttributes;
    }

    public boolean isPeripheral() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase().startsWith(PERIPHERAL_DEVICES);
    }

    public boolean isViperConnect() {
        return !TextUtils.isEmpty(mName) && mName.toUpperCase().startsWith(VIPER_CONNECT);
    }

    public static boolean isNamePrefixValid(String name) {
        name = name.toUpperCase();
        for (int i = 0; i < INVALID_PREFIX_LIST.length; i++) {
            if (name.startsWith(INVALID_PREFIX_LIST[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * An entry is deletable only when its name starts with neither the peripheral nor the system
     * prefix and its phone id bytes differ from the given id. The given phone's own entry is
     * therefore never deletable. Example: the name "dei-x" upper-cases to "DEI-X" and is kept.
     */
    public boolean isDeletable(PhoneId phoneId) {
        return !mName.toUpperCase().startsWith(PERIPHERAL_DEVICES)
                && !mName.toUpperCase().startsWith(SYSTEM_DEVICES)
                && !Arrays.equals(mPhoneId.getValue(), phoneId.getValue());
    }

    public boolean isRenamable() {
        return isNamePrefixValid(mName);
    }

    @Override
    public String toString() {
        return String.format("%s (%s) %s %s", mName, mPhoneId, mType, mIndex);
    }
}
