/*
 * Reports one stage of writing an installation, optionally with progress as current out of maximum
 * and with an installation id. Stage-only factories leave progress and id at -1, so hasPercentage
 * and hasInstallationId return false for them. Progress factories go through a private constructor
 * that rejects a maximum of zero or below and a negative current. getPercentage and isCompleted
 * reflect real progress only when hasPercentage is true.
 */
package co.renrorio.directed.directlink.data.model.installation;

import com.google.common.base.Preconditions;

/**
 * Event describing the stage and progress of writing an installation.
 */
public final class WriteInstallationEvent {

    public static final int SAVING_STEPS_COUNT = 3;
    /**
     * Fixed maximum for writingConfiguration(int); current 2 gives 2 * 100 / 3 = 66 percent.
     */
    public static final int CONFIGURATION_VARIABLE_COUNT = 3;

    /**
     * Sentinel for unset progress and id; valid progress values are never negative.
     */
    private static final int NOT_SET = -1;

    private Stage mStage;
    private int mProgressCount = NOT_SET;
    private int mProgressCurrent = NOT_SET;
    private int mInstallationId = NOT_SET;

    public WriteInstallationEvent(Stage stage) {
        mStage = stage;
    }

    /**
     * maximum > 0 also keeps getPercentage from dividing by zero; current above maximum is not
     * rejected, so 5 of 3 reports 166.
     */
    private WriteInstallationEvent(Stage stage, int current, int maximum) {
        Preconditions.checkArgument(maximum > 0, "Progress needs to be positive. Progress count [%s]",
            maximum);
        Preconditions.checkArgument(current >= 0,
            "Progress needs to be positive or zero. Current progress [%s]", current);

        mStage = stage;
        mProgressCount = maximum;
        mProgressCurrent = current;
    }

    public static WriteInstallationEvent connectingToDevice() {
        return new WriteInstallationEvent(Stage.CONNECTING);
    }

    public static WriteInstallationEvent clearingInstallation() {
        return new WriteInstallationEvent(Stage.CLEARING_INSTALLATION);
    }

    public static WriteInstallationEvent writingConfiguration() {
        return new WriteInstallationEvent(Stage.WRITING_CONFIGURATION);
    }

    public static WriteInstallationEvent writingConfiguration(int current) {
        return new WriteInstallationEvent(Stage.WRITING_CONFIGURATION, current,
            CONFIGURATION_VARIABLE_COUNT);
    }

    public static WriteInstallationEvent writingTransmission() {
        return new WriteInstallationEvent(Stage.WRITE_TRANSMISSION);
    }

    public static WriteInstallationEvent writingTempSensor() {
        return new WriteInstallationEvent(Stage.WRITE_TEMPSENSOR);
    }

    public static WriteInstallationEvent writingFeatures() {
        return new WriteInstallationEvent(Stage.WRITING_FEATURES);
    }

    public static WriteInstallationEvent writingFeatures(int current, int max) {
        return new WriteInstallationEvent(Stage.WRITING_FEATURES, current, max);
    }

    public static WriteInstallationEvent writingFirmware() {
        return new WriteInstallationEvent(Stage.WRITING_FIRMWARE);
    }

    public static WriteInstallationEvent fetchingFirmware() {
        return new WriteInstallationEvent(Stage.FETCHING_FIRMWARE);
    }

    public static WriteInstallationEvent writingFirmware(int current, int max) {
        return new WriteInstallationEvent(Stage.WRITING_FIRMWARE, current, max);
    }

    /**
     * 1 of 1 gives 100 percent, so isCompleted returns true.
     */
    public static WriteInstallationEvent writingFirmwareDone() {
        return new WriteInstallationEvent(Stage.WRITING_FIRMWARE, 1, 1);
    }

    public static WriteInstallationEvent saving() {
        return new WriteInstallationEvent(Stage.SAVING_INSTALLATION);
    }

    public static WriteInstallationEvent saving(int current, int max) {
        return new WriteInstallationEvent(Stage.SAVING_INSTALLATION, current, max);
    }

    /**
     * Sets the installation id on the event after the checked constructor builds it, so
     * hasInstallationId returns true unless the id passed is -1.
     */
    public static WriteInstallationEvent saving(int current, int max, int installationId) {
        WriteInstallationEvent event = new WriteInstallationEvent(Stage.SAVING_INSTALLATION, current,
            max);
        event.mInstallationId = installationId;
        return event;
    }

    public static WriteInstallationEvent done() {
        return new WriteInstallationEvent(Stage.DONE);
    }

    public boolean hasPercentage() {
        return mProgressCurrent != NOT_SET && mProgressCount != NOT_SET;
    }

    public boolean hasInstallationId() {
        return mInstallationId != NOT_SET;
    }

    public float getPercentage() {
        // The division is integer arithmetic before widening to float, so 2 of 3 gives 66.0, not
        // 66.67; current above 21474836 overflows when multiplied by 100.
        return mProgressCurrent * 100 / mProgressCount;
    }

    public boolean isCompleted() {
        // Completion needs current at least equal to maximum; 2 of 3 gives 66 and returns false,
        // while 3 of 3 gives 100 and returns true.
        return (int) getPercentage() >= 100;
    }

    public Stage getStage() {
        return mStage;
    }

    @Override
    public String toString() {
        return mStage.toString();
    }

    public int getInstallationId() {
        return mInstallationId;
    }

    public enum Stage {
        CONNECTING,
        CLEARING_INSTALLATION,
        WRITING_CONFIGURATION,
        WRITE_TRANSMISSION,
        WRITE_TEMPSENSOR,
        WRITING_FEATURES,
        FETCHING_FIRMWARE,
        WRITING_FIRMWARE,
        SAVING_INSTALLATION,
        OPERATIONAL_MODE,
        DONE,
    }

}
