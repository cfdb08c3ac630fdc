/*
 * Value object describing which step of a feature write is running, optionally with a count and a
 * current position. Instances are made only through the static factories, one pair per Stage. The
 * no-argument form leaves count and current at -1, and the other form sets both. Readers call
 * hasProgress before using the numbers.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

/**
 * VO for feature progress information.
 */
public final class FeatureProgress {

    public static final int ANALOG_STAGE_COUNT = 2;
    public static final int DIGITAL_STAGE_COUNT = 4;

    public enum Stage {
        WRITE_ANALOG_FEATURES,
        WRITE_ANALOG_FEATURES_VERSION,
        WRITE_DIGITAL_FEATURES,
        WRITE_DIGITAL_FEATURES_VERSION
    }

    /**
     * -1 is the sentinel for no progress; both fields keep it when a stage-only factory is used.
     */
    private int mProgressCount = -1;
    private int mProgressCurrent = -1;
    private Stage mStage;

    private FeatureProgress(Stage stage) {
        this.mStage = stage;
    }

    private FeatureProgress(Stage progressType, int progressCount, int progressCurrent) {
        this.mStage = progressType;
        this.mProgressCount = progressCount;
        this.mProgressCurrent = progressCurrent;
    }

    public static FeatureProgress writingAnalog() {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES);
    }

    public static FeatureProgress writingAnalog(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES, progressCount, progressCurrent);
    }

    public static FeatureProgress writingAnalogVersion() {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES_VERSION);
    }

    public static FeatureProgress writingAnalogVersion(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_ANALOG_FEATURES_VERSION, progressCount, progressCurrent);
    }

    public static FeatureProgress writingDigital() {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES);
    }

    public static FeatureProgress writingDigital(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES, progressCount, progressCurrent);
    }

    public static FeatureProgress writingDigitalVersion() {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES_VERSION);
    }

    public static FeatureProgress writingDigitalVersion(int progressCount, int progressCurrent) {
        return new FeatureProgress(Stage.WRITE_DIGITAL_FEATURES_VERSION, progressCount, progressCurrent);
    }

    /**
     * True only when a positive count and a non-negative position were given. For example,
     * writingDigital(4, 0) gives true, writingDigital() gives false because the count is -1, and
     * writingDigital(0, 0) gives false as well.
     */
    public boolean hasProgress() {
        return mProgressCount > 0 && mProgressCurrent > -1;
    }

    public Stage getStage() {
        return mStage;
    }

    public int getProgressCount() {
        return mProgressCount;
    }

    public int getProgressCurrent() {
        return mProgressCurrent;
    }
}
