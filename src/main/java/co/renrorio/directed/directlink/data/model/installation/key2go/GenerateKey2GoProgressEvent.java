/*
 * Progress signal for Key2Go key generation that carries only a stage, with no percentage or queue
 * position. The constructor is private, so the five static factories are the only way to create
 * one, and each factory yields a fixed stage.
 */
package co.renrorio.directed.directlink.data.model.installation.key2go;

public final class GenerateKey2GoProgressEvent {

    private Stage mStage;

    private GenerateKey2GoProgressEvent(Stage stage) {
        mStage = stage;
    }

    public static GenerateKey2GoProgressEvent gatheringData() {
        return new GenerateKey2GoProgressEvent(Stage.GATHERING_DATA);
    }

    public static GenerateKey2GoProgressEvent validatingData() {
        return new GenerateKey2GoProgressEvent(Stage.VALIDATING_DATA);
    }

    public static GenerateKey2GoProgressEvent checkingForPreComputedKey() {
        return new GenerateKey2GoProgressEvent(Stage.CHECKING_PRE_COMPUTED_KEY);
    }

    public static GenerateKey2GoProgressEvent generatingKey() {
        return new GenerateKey2GoProgressEvent(Stage.GENERATING_KEY);
    }

    public static GenerateKey2GoProgressEvent writingKey() {
        return new GenerateKey2GoProgressEvent(Stage.WRITING_KEY);
    }

    public Stage getStage() {
        return mStage;
    }

    @Override
    public String toString() {
        // Returns the enum constant name, for example "WRITING_KEY" from writingKey(); the
        // factories never leave the stage null.
        return mStage.toString();
    }

    public enum Stage {
        GATHERING_DATA,
        VALIDATING_DATA,
        CHECKING_PRE_COMPUTED_KEY,
        GENERATING_KEY,
        WRITING_KEY
    }
}
