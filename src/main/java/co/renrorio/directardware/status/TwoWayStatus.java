package co.renrorio.directardware.status;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Holds four status bytes. Only bytes 0 to 2 have accessors, yet byte 3 still counts in serialize,
 * equals and hashCode.
 */
public final class TwoWayStatus {
    private byte[] mData;

    public static TwoWayStatus from(String payload) {
        byte[] data = Bytes.hexToBytes(Preconditions.checkNotNull(payload, "Payload data must be set."));

        return from(data);
    }

    /**
     * Logs a debug line on every call. A length other than 4 is logged and null is returned
     * instead of an exception, so callers must check for null. A null array throws
     * NullPointerException.
     */
    public static TwoWayStatus from(byte[] data) {
        Timber.d("TwoWayStatus-From");
        Preconditions.checkNotNull(data, "Payload data must be set.");

        if (data.length != 4) {
            Timber.e(new IllegalArgumentException(), "Payload data length should equal 4, got [%s].", data.length);
            return null;
        }

        return new TwoWayStatus(data);
    }

    private TwoWayStatus(final byte[] data) {
        // Copied so later changes to the caller's array do not alter this status.
        mData = Arrays.copyOf(data, data.length);
    }

    /**
     * byte 0
     * -------
     * bit 0: Car Locked | 1 = Locked | 0 = Unlocked
     * bit 1: Car Arming | 1 = Arming | 0 = Unarming
     * bit 2: Ignition | 1 = On | 0 = Off
     * bit 3: Parking Lights | 1 = On | 0 = Off
     * bit 4: Siren | 1 = On | 0 = Off
     * bit 5: Valet Mode | 1 = Enable | 0 = Disable
     * bit 6: Remote Start/Stop | 1 = Started Successfully | 0 = Status "Unknown"
     * bit 7: Paging | 1 = Enable | 0 = Disable
     */
    public boolean isLocked() {
        return Bytes.isBitSet(mData[0], 0);
    }

    public boolean isArmed() {
        return Bytes.isBitSet(mData[0], 1);
    }

    public boolean isIgnitionOn() {
        return Bytes.isBitSet(mData[0], 2);
    }

    public boolean isParkingLightOn() {
        return Bytes.isBitSet(mData[0], 3);
    }

    public boolean isSirenOn() {
        return Bytes.isBitSet(mData[0], 4);
    }

    public boolean isValetModeActivated() {
        return Bytes.isBitSet(mData[0], 5);
    }

    public boolean isStartedSuccessfully() {
        return Bytes.isBitSet(mData[0], 6);
    }

    public boolean isPagingOrCarFindOrPanicOn() {
        return Bytes.isBitSet(mData[0], 7);
    }

    /**
     * byte 1
     * -------
     * bit 0: Door Trigger | 1 = Open | 0 = Closed
     * bit 1: Trunk Trigger | 1 = Open | 0 = Closed
     * bit 2: Hood Trigger | 1 = Open | 0 = Closed
     * bit 3: Warn-Away Triggered | 1 = Enable | 0 = Disable
     * bit 4: Shock Sensor Triggered | 1 = Enable | 0 = Disable
     * bit 5: Time
     * bit 6: Temperature
     * bit 7: Format | 1 = Send Temperature in Fahrenheit | 0 = send in Celsius
     */
    public boolean isDoorTriggerOpen() {
        return Bytes.isBitSet(mData[1], 0);
    }

    public boolean isTrunkTriggerOpen() {
        return Bytes.isBitSet(mData[1], 1);
    }

    public boolean isHoodTriggerOpen() {
        return Bytes.isBitSet(mData[1], 2);
    }

    public boolean isWarnAwayTriggered() {
        return Bytes.isBitSet(mData[1], 3);
    }

    public boolean isShockSensorTriggered() {
        return Bytes.isBitSet(mData[1], 4);
    }

    public boolean isTime() {
        return Bytes.isBitSet(mData[1], 5);
    }

    public boolean isTemperature() {
        return Bytes.isBitSet(mData[1], 6);
    }

    /**
     * A set bit means Fahrenheit and a clear bit means Celsius.
     */
    public boolean isTemperatureFahrenheit() {
        return Bytes.isBitSet(mData[1], 7);
    }

    /**
     * byte 2
     * -------
     * bit 0: Ready Mode | 1 = ON | 0 = OFF
     */
    public boolean isReadyModeOn() {
        return Bytes.isBitSet(mData[2], 0);
    }

    public String serialize() {
        return Bytes.bytesToHex(mData);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TwoWayStatus that = (TwoWayStatus) o;

        if (!Arrays.equals(mData, that.mData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mData);
    }

    @Override
    public String toString() {
        // "Running" here reports byte 0 bit 6, the started-successfully flag.
        return String.format("Armed %b, Locked %b, " +
                        "Running %b, Trunk Open %b, Panic On %b",
                isArmed(),
                isLocked(),
                isStartedSuccessfully(),
                isTrunkTriggerOpen(),
                isPanicOn());
    }

    /**
     * Reads only byte 0 bit 7. Unlike ExtendedStatus, no remote-start panic bit is consulted.
     */
    public boolean isPanicOn() {
        return isPagingOrCarFindOrPanicOn();
    }
}
