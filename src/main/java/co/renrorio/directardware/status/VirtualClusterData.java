package co.renrorio.directardware.status;

import com.google.common.base.Optional;

/**
 * One value shown by the virtual cluster: its type and whichever of value, VIN, success flag or
 * status that type carries.
 */
public final class VirtualClusterData {

    public enum Type {
        BATTERY, ENGINE_TEMP, SENSOR_TEMP, FUEL, ODOMETER, RPM, SPEED, VIN, DTC, CLEAR_DTC_CODE,
        EXTENDED_STATUS, INPUT_STATUS,
        FN_AUX1_REM1_ON, FN_AUX2_REM1_ON, FN_LOCK_REM1_ON, FN_PANIC_REM1_ON, FN_START_REM,
        FN_TRUNK_REM1_ON, FN_UNLOCK_ALL_REM1_ON;

        public boolean isD2DControlType() {
            return name().startsWith("FN_");
        }
    }

    private final Type mType;
    private Optional<Integer> mValue = Optional.absent();
    private Optional<String> mVin = Optional.absent();
    private boolean mSuccess;
    private ExtendedStatus mExtendedStatus;
    private InputStatus mInputStatus;

    private VirtualClusterData(Type type) {
        mType = type;
    }

    public static VirtualClusterData fromIntegral(Optional<Integer> value, Type type) {
        VirtualClusterData data = new VirtualClusterData(type);
        data.mValue = value;
        return data;
    }

    public static VirtualClusterData fromIntegral(boolean success, Type type) {
        VirtualClusterData data = new VirtualClusterData(type);
        data.mSuccess = success;
        return data;
    }

    public static VirtualClusterData fromIntegral(ExtendedStatus status, Type type) {
        VirtualClusterData data = new VirtualClusterData(type);
        data.mExtendedStatus = status;
        return data;
    }

    public static VirtualClusterData fromIntegral(InputStatus status, Type type) {
        VirtualClusterData data = new VirtualClusterData(type);
        data.mInputStatus = status;
        return data;
    }

    public static VirtualClusterData fromVin(Optional<String> vin, Type type) {
        VirtualClusterData data = new VirtualClusterData(type);
        data.mVin = vin;
        return data;
    }

    public Type getType() {
        return mType;
    }

    public Optional<Integer> getValue() {
        return mValue;
    }

    public Optional<String> getVin() {
        return mVin;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public ExtendedStatus getExtendedStatus() {
        return mExtendedStatus;
    }

    public InputStatus getInputStatus() {
        return mInputStatus;
    }

    public boolean isBatteryType() {
        return mType == Type.BATTERY;
    }

    public boolean isEngineTempType() {
        return mType == Type.ENGINE_TEMP;
    }

    public boolean isSensorTempType() {
        return mType == Type.SENSOR_TEMP;
    }

    public boolean isFuelType() {
        return mType == Type.FUEL;
    }

    public boolean isRpmType() {
        return mType == Type.RPM;
    }

    public boolean isSpeedType() {
        return mType == Type.SPEED;
    }

    public boolean isVinType() {
        return mType == Type.VIN;
    }

    public boolean isExtendedStatusType() {
        return mType == Type.EXTENDED_STATUS;
    }

    public boolean isInputStatusType() {
        return mType == Type.INPUT_STATUS;
    }

    public boolean isDtcType() {
        return mType == Type.DTC;
    }

    public boolean isClearDtcCodeType() {
        return mType == Type.CLEAR_DTC_CODE;
    }

    @Override
    public String toString() {
        return String.format("%s value [%s] vin [%s] success [%s] extended [%s] input [%s]",
                mType, mValue, mVin, mSuccess, mExtendedStatus, mInputStatus);
    }
}
