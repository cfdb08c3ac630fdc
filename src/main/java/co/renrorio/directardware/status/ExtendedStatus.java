package co.renrorio.directardware.status;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Holds three status bytes: car state, car warn and remote start flags. Equality, hash and
 * serialize use these bytes only, and ignore the battery voltage and DTC flag set afterwards.
 */
public final class ExtendedStatus implements DeviceStatus {
    private byte[] mData;

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative, and here it marks "no
     * reading". A voltage of 0.0 counts as valid.
     */
    private float batteryVoltage = Float.MIN_VALUE;
    private boolean hasDtcCode = false;

    public static ExtendedStatus from(String payload) {
        byte[] data = Bytes.hexToBytes(Preconditions.checkNotNull(payload, "Payload data must be set."));

        return from(data);
    }

    /**
     * A wrong length is logged and null is returned instead of an exception, so callers must check
     * for null. A null array still throws NullPointerException.
     */
    public static ExtendedStatus from(byte[] data) {
        Preconditions.checkNotNull(data, "Payload data must be set.");

        if (data.length != 3) {
            Timber.e(new IllegalArgumentException(), "Payload data length should equal 3, got [%s].", data.length);
            return null;
        }

        return new ExtendedStatus(data);
    }

    private ExtendedStatus(final byte[] data) {
        // Copied so later changes to the caller's array do not alter this status.
        mData = Arrays.copyOf(data, data.length);
    }

    /**
     * Car State Flags byte 0
     * -----------------------
     * bit 0: Car Locked | 1 = Locked | 0 = Unlocked
     * bit 1: Car Arming | 1 = Arming | 0 = Unarming
     * bit 2: Ignition | 1 = On | 0 = Off
     * bit 3: Parking Lights | 1 = On | 0 = Off
     * bit 4: Siren | 1 = On | 0 = Off
     * bit 5: Valet Mode | 1 = Enable | 0 = Disable
     * bit 6: Remote Start | 1 = ON | 0 = OFF
     * bit 7: Paging | 1 = Enable | 0 = Disable
     *
     * @return true if car is locked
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

    public boolean isRemoteStarterRunning() {
        return Bytes.isBitSet(mData[0], 6);
    }

    public boolean isPagingOrCarFindOrPanicOn() {
        return Bytes.isBitSet(mData[0], 7);
    }

    /**
     * Car Warn Flags: byte 1
     * -----------------------
     * bit 0: Door Trigger | 1 = Open | 0 = Closed
     * bit 1: Trunk Trigger | 1 = Open | 0 = Closed
     * bit 2: Hood Trigger | 1 = Open | 0 = Closed
     * bit 3: Warn-Away Triggered | 1 = Enable | 0 = Disable
     * bit 4: Shock Sensor Triggered | 1 = Enable | 0 = Disable
     * bit 5: Ready Mode | 1 = ON | 0 = OFF
     * bit 6: Reserved for Future
     * bit 7: Reserved for Future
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

    public boolean isReadyModeOn() {
        return Bytes.isBitSet(mData[1], 5);
    }

    public boolean isReservedForFuture1Set() {
        return Bytes.isBitSet(mData[1], 6);
    }

    public boolean isReservedForFuture2Set() {
        return Bytes.isBitSet(mData[1], 7);
    }

    /**
     * Remote Start Flags: byte 2
     * -----------------------
     * bit 0: DTC Code Present | 1 = Card and State Data | 0 = Temp and Battery Voltage Data (if available)
     * bit 1: Alert Condition | 1 = new alarm data present | 0 = no new alarm present
     * bit 2: Engine State | 1 = engine ON | 0 = engine OFF
     * bit 3: Panic On | 1 = Panic On | 0 = Panic Off
     * bit 4: Remote Start Armed | 1 = RS Armed | 0 = RS Disarmed
     * bit 5: Remote Start Alarm Triggered | 1 = RS Alarm triggered | 0 = RS Alarm OFF
     * bit 6: Remote Start Panic On | 1 = RS Panic On | 0 = RS Panic Off
     * bit 7: Clutch Brake Support (Support for clutch and brake status reporting via data flags)
     * | 1 = CB Present | 0 = CB Not Present
     */
    public boolean isDtcCodePresent() {
        return Bytes.isBitSet(mData[2], 0);
    }

    public boolean isAlertConditionPresent() {
        return Bytes.isBitSet(mData[2], 1);
    }

    public boolean hasEngineStateChanged() {
        return Bytes.isBitSet(mData[2], 2);
    }

    public boolean hasPanicStateChanged() {
        return Bytes.isBitSet(mData[2], 3);
    }

    public boolean isRemoteStarterArmed() {
        return Bytes.isBitSet(mData[2], 4);
    }

    public boolean isRemoteStarterAlarmTriggered() {
        return Bytes.isBitSet(mData[2], 5);
    }

    public boolean isRemoteStarterPanicOn() {
        return Bytes.isBitSet(mData[2], 6);
    }

    public boolean hasSupportStateChanged() {
        return Bytes.isBitSet(mData[2], 7);
    }

    /**
     * The four engine checks combine byte 0 bit 6 (running) with byte 2 bit 2 (changed), so
     * exactly one of them is true for any status. Both set means started, neither set means start
     * failed, changed alone means stopped, and running alone means stop failed.
     */
    public boolean hasEngineStarted() {
        return isRemoteStarterRunning() && hasEngineStateChanged();
    }

    public boolean hasEngineStartFailed() {
        return !isRemoteStarterRunning() && !hasEngineStateChanged();
    }

    public boolean hasEngineStopped() {
        return !isRemoteStarterRunning() && hasEngineStateChanged();
    }

    public boolean hasEngineStopFailed() {
        return isRemoteStarterRunning() && !hasEngineStateChanged();
    }

    public String serialize() {
        return Bytes.bytesToHex(mData);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtendedStatus that = (ExtendedStatus) o;

        if (!Arrays.equals(mData, that.mData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mData);
    }

    @Override
    public String toString() {
        return String.format("Armed %b, Locked %b, " +
                        "Running %b, Trunk Open %b, Panic On %b, " +
                        "Engine State Changed: %b",
                isArmed(),
                isLocked(),
                isRemoteStarterRunning(),
                isTrunkTriggerOpen(),
                isPanicOn(),
                hasEngineStateChanged());
    }

    /**
     * Panic counts as on if either byte 0 bit 7 or byte 2 bit 6 is set.
     */
    public boolean isPanicOn() {
        return isPagingOrCarFindOrPanicOn() || isRemoteStarterPanicOn();
    }

    public boolean isBatteryVoltageValid() {
        return batteryVoltage != Float.MIN_VALUE;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(final float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    /**
     * Set only through setDtcCodeIsAvailable. It is independent of the byte 2 bit read by
     * isDtcCodePresent.
     */
    public boolean hasDtcCode() {
        return hasDtcCode;
    }

    public void setDtcCodeIsAvailable(final boolean dtcCodeIsAvailable) {
        this.hasDtcCode = dtcCodeIsAvailable;
    }
}
