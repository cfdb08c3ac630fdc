/*
 * Carries one stage of saving an installation, usually built through the static factories. Only
 * savedToBackEnd and the two-argument constructor set an installation id; other events keep the
 * int default of 0. toString returns the stage name.
 */
package co.renrorio.directed.directlink.data.model.installation;

/**
 * Event describing the stage of saving an installation.
 */
public final class SaveInstallationEvent {

    private Stage mStage;
    /**
     * Unset means 0 here, unlike the -1 used by WriteInstallationEvent.
     */
    private int mInstallationId;

    public SaveInstallationEvent(Stage stage) {
        mStage = stage;
    }

    public SaveInstallationEvent(Stage stage, int installationId) {
        mStage = stage;
        mInstallationId = installationId;
    }

    public static SaveInstallationEvent started() {
        return new SaveInstallationEvent(Stage.STARTED);
    }

    public static SaveInstallationEvent nvfsDump() {
        return new SaveInstallationEvent(Stage.NVFS_DUMP);
    }

    public static SaveInstallationEvent savedToBackEnd(int installationId) {
        return new SaveInstallationEvent(Stage.SAVED_TO_BACKEND, installationId);
    }

    public static SaveInstallationEvent done() {
        return new SaveInstallationEvent(Stage.DONE);
    }

    public Stage getStage() {
        return mStage;
    }

    public int getInstallationId() {
        return mInstallationId;
    }

    @Override
    public String toString() {
        return mStage.toString();
    }

    public enum Stage {
        STARTED,
        NVFS_DUMP,
        SAVED_TO_BACKEND,
        DONE,
    }

}
