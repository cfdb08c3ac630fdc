/*
 * Holds a sensor's report mode as one byte whose bits 0 to 3 flag the normal, warning, alarm and
 * test modes. Instances come from a hex payload, from a raw byte, or from the Builder, which
 * collects the four flags as booleans and packs them into the byte in build(). The byte can then
 * be read back flag by flag, as a raw value, or re-serialized to hex.
 */
package co.renrorio.directardware.protocol.sensor;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public final class SensorReportMode {
    byte mData;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Seeds a Builder with this mode's four flags, so further setters can only add flags to it.
     */
    public static Builder builderFrom(SensorReportMode reportMode) {
        return new Builder(reportMode);
    }

    public static SensorReportMode from(String payload) {

        // Only the first decoded byte is used, and any further bytes are ignored. A null payload
        // fails in checkNotNull before any decoding.
        byte[] data = Bytes.hexToBytes(Preconditions.checkNotNull(payload, "Payload data must be set."));

        byte mode = data[0];

        return from(mode);
    }

    public static SensorReportMode from(final byte data) {
        return new SensorReportMode(data);
    }

    /**
     * Parceler needs this constructor. mData stays at its Java default of 0 until the field is
     * filled from the parcel.
     */
    @ParcelConstructor
    public SensorReportMode() {
    }

    private SensorReportMode(final byte data) {
        mData = data;
    }

    public boolean isNormalModeSet() {
        return Bytes.isBitSet(mData, 0);
    }

    public boolean isWarningModeSet() {
        return Bytes.isBitSet(mData, 1);
    }

    public boolean isAlarmModeSet() {
        return Bytes.isBitSet(mData, 2);
    }

    public boolean isTestModeSet() {
        return Bytes.isBitSet(mData, 3);
    }

    public byte getValue() {
        return mData;
    }

    public String serialize() {
        return Bytes.byteToHex(mData);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SensorReportMode that = (SensorReportMode) o;

        if (mData != that.mData) return false;

        return true;
    }

    /**
     * The byte widens to int with its sign, which keeps the hash consistent with equals, since
     * both depend only on mData.
     */
    @Override
    public int hashCode() {
        return mData;
    }

    @Override
    public String toString() {
        return String.format("Normal %b, Warning %b, Alarm %b, Test %b",
                isNormalModeSet(),
                isWarningModeSet(),
                isAlarmModeSet(),
                isTestModeSet());
    }

    /**
     * The setters can only turn flags on, so a flag copied in through builderFrom cannot be
     * cleared.
     */
    public static class Builder {
        private boolean mIsNormalModeSet;
        private boolean mIsWarningModeSet;
        private boolean mIsAlarmModeSet;
        private boolean mIsTestModeSet;

        public Builder() {
        }

        public Builder(final SensorReportMode reportMode) {
            mIsNormalModeSet = reportMode.isNormalModeSet();
            mIsWarningModeSet = reportMode.isWarningModeSet();
            mIsAlarmModeSet = reportMode.isAlarmModeSet();
            mIsTestModeSet = reportMode.isTestModeSet();
        }

        public Builder setAll() {
            mIsNormalModeSet = true;
            mIsWarningModeSet = true;
            mIsAlarmModeSet = true;
            mIsTestModeSet = true;

            return this;
        }

        public Builder setNormalMode() {
            mIsNormalModeSet = true;
            return this;
        }

        public Builder setWarningMode() {
            mIsWarningModeSet = true;
            return this;
        }

        public Builder setAlarmMode() {
            mIsAlarmModeSet = true;
            return this;
        }

        public Builder setTestMode() {
            mIsTestModeSet = true;
            return this;
        }

        public SensorReportMode build() {
            // Starts from zero and sets one bit per enabled flag, so a Builder with no setters
            // called yields a zero byte.
            byte data = (byte) 0;

            if (mIsNormalModeSet) {
                data = Bytes.setBit(data, 0);
            }

            if (mIsWarningModeSet) {
                data = Bytes.setBit(data, 1);
            }

            if (mIsAlarmModeSet) {
                data = Bytes.setBit(data, 2);
            }

            if (mIsTestModeSet) {
                data = Bytes.setBit(data, 3);
            }

            return from(data);
        }
    }
}
