/*
 * Represents one stage of a device reset as an event that holds a single Stage. Each of the four
 * static factories wraps one fixed Stage, and toString returns that Stage's constant name.
 */
package co.renrorio.directed.directlink.data.model.device;

public class ResetDeviceProgressEvent {

    private Stage mStage;

    /**
     * The stage may be null, but toString then throws NullPointerException.
     */
    public ResetDeviceProgressEvent(Stage stage) {
        mStage = stage;
    }

    public static ResetDeviceProgressEvent connectingToDevice() {
        return new ResetDeviceProgressEvent(Stage.CONNECTING);
    }

    public static ResetDeviceProgressEvent clearingConfiguration() {
        return new ResetDeviceProgressEvent(Stage.CLEARING_CONFIGURATION);
    }

    public static ResetDeviceProgressEvent flashingFirmware() {
        return new ResetDeviceProgressEvent(Stage.FLASHING_FIRMWARE);
    }

    public static ResetDeviceProgressEvent operationalMode() {
        return new ResetDeviceProgressEvent(Stage.OPERATIONAL_MODE);
    }

    public Stage getStage() {
        return mStage;
    }


    @Override
    public String toString() {
        return mStage.toString();
    }


    /**
     * toString returns these names exactly as written, for example FLASHING_FIRMWARE, so renaming
     * a constant changes the event's text.
     */
    public enum Stage {
        CONNECTING,
        CLEARING_CONFIGURATION,
        FLASHING_FIRMWARE,
        OPERATIONAL_MODE
    }
}
