/*
 * Lists the system kinds, each carrying a one-byte code, and maps a raw code back to its constant.
 */
package co.renrorio.directed.directlink.data.model.device;

import com.google.common.collect.FluentIterable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public enum SystemType {
    NONE((byte) 0), REMOTE_START((byte) 1), SECURITY_SYSTEM((byte) 2), REMOTE_START_SECURITY((byte) 3), NOT_SET((byte) -1);

    @ParcelProperty("value")
    private final byte mValue;

    @ParcelConstructor
    SystemType(byte value) {
        mValue = value;
    }

    /**
     * Scans the constants in declaration order. For example, 3 gives REMOTE_START_SECURITY, while
     * 7 matches none and falls back to NOT_SET.
     */
    public static SystemType fromValue(byte value) {
        return FluentIterable.from(SystemType.values())
                             .firstMatch(systemType -> systemType != null && systemType.getValue() == value)
                             .or(NOT_SET);
    }

    public byte getValue() {
        return mValue;
    }
}
