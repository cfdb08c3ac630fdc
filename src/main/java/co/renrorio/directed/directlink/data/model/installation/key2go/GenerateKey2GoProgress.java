/*
 * Describes one step of Key2Go key generation as a stage plus two optional details: a
 * key-generation percentage and a queue position. The static factories build one instance per
 * stage. Of those factories, only waitingInQueue sets a queue position and only
 * generatingKey(double) carries a real percentage; the others report INVALID_PROGRESS and position
 * 0. No setters exist, so a value does not change once a factory has returned it.
 */
package co.renrorio.directed.directlink.data.model.installation.key2go;

public class GenerateKey2GoProgress {
    public static final double MIN_PROGRESS = 0;
    public static final double MAX_PROGRESS = 100;
    /**
     * Sentinel for "no percentage known"; the single-argument constructor and generatingKey() both
     * store it.
     */
    public static final double INVALID_PROGRESS = -1;

    private Stage mCurrentStage;
    private double mGeneratingKeyProgress;
    private int mQueuePosition;

    public GenerateKey2GoProgress(Stage stage) {
        mGeneratingKeyProgress = INVALID_PROGRESS;
        mQueuePosition = 0;
        mCurrentStage = stage;
    }

    public GenerateKey2GoProgress(Stage stage, double generatingKeyProgress) {
        mGeneratingKeyProgress = INVALID_PROGRESS;
        mQueuePosition = 0;
        mCurrentStage = stage;
        mGeneratingKeyProgress = generatingKeyProgress;
    }

    public static GenerateKey2GoProgress validatingData() {
        return new GenerateKey2GoProgress(Stage.VALIDATING_DATA);
    }

    public static GenerateKey2GoProgress retrievePreComputedKey() {
        return new GenerateKey2GoProgress(Stage.RETRIEVING_PRE_COMPUTED_KEY);
    }

    public static GenerateKey2GoProgress generatingKey() {
        return new GenerateKey2GoProgress(Stage.GENERATING_KEY, INVALID_PROGRESS);
    }

    /**
     * The value is stored as given and never clamped to MIN_PROGRESS..MAX_PROGRESS, so a caller
     * passing 150 gets 150 back from getGeneratingKeyProgress.
     */
    public static GenerateKey2GoProgress generatingKey(double generatingKeyProgress) {
        return new GenerateKey2GoProgress(Stage.GENERATING_KEY, generatingKeyProgress);
    }

    public static GenerateKey2GoProgress writingKeyToDevice() {
        return new GenerateKey2GoProgress(Stage.WRITING_KEY_TO_DEVICE);
    }

    public static GenerateKey2GoProgress waitingInQueue(int position) {
        GenerateKey2GoProgress generateKey2GoProgress = new GenerateKey2GoProgress(Stage.WAITING_IN_QUEUE);
        // Set after construction because no constructor takes a position; every other factory
        // leaves it at 0.
        generateKey2GoProgress.mQueuePosition = position;
        return generateKey2GoProgress;
    }

    public static GenerateKey2GoProgress done() {
        return new GenerateKey2GoProgress(Stage.DONE);
    }

    public Stage getStage() {
        return mCurrentStage;
    }

    public double getGeneratingKeyProgress() {
        return mGeneratingKeyProgress;
    }

    public int getQueuePosition() {
        return mQueuePosition;
    }

    public enum Stage {
        VALIDATING_DATA,
        RETRIEVING_PRE_COMPUTED_KEY,
        WAITING_IN_QUEUE,
        GENERATING_KEY,
        WRITING_KEY_TO_DEVICE,
        DONE
    }
}
