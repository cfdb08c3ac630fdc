/*
 * Progress value for a firmware flash, with no setters and built only through its static
 * factories: a Stage plus optional current and count numbers, where -1 marks that no numbers are
 * known. Only the two-argument flashFirmware factory attaches numbers; every other factory leaves
 * both at -1, so hasProgress() is false for them.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

public final class FlashProgress {

    public enum Stage {
        CREATE_FETCH_FIRMWARE_BLOB_REQUEST,
        FETCH_FIRMWARE_BLOB,
        EXTRACT_FIRMWARE_BLOB,
        FLASH_FIRMWARE
    }

    /**
     * -1 is the unknown marker that hasProgress() checks for.
     */
    private int mProgressCount = -1;
    private int mProgressCurrent = -1;
    private Stage mStage;

    private FlashProgress(Stage stage) {
        mStage = stage;
    }

    private FlashProgress(Stage stage, int progressCurrent, int progressCount) {
        mStage = stage;
        mProgressCount = progressCount;
        mProgressCurrent = progressCurrent;
    }

    public static FlashProgress createFetchFirmwareBlobRequest() {
        return new FlashProgress(Stage.CREATE_FETCH_FIRMWARE_BLOB_REQUEST);
    }

    public static FlashProgress fetchFirmwareBlob() {
        return new FlashProgress(Stage.FETCH_FIRMWARE_BLOB);
    }

    public static FlashProgress extractFirmwareBlob() {
        return new FlashProgress(Stage.EXTRACT_FIRMWARE_BLOB);
    }

    public static FlashProgress flashFirmware() {
        return new FlashProgress(Stage.FLASH_FIRMWARE);
    }

    /**
     * Values are stored as passed, without range checks; e.g. flashFirmware(3, 10) reports 3 of
     * 10, while flashFirmware(-1, 10) makes hasProgress() false.
     */
    public static FlashProgress flashFirmware(int progressCurrent, int progressCount) {
        return new FlashProgress(Stage.FLASH_FIRMWARE, progressCurrent, progressCount);
    }

    /**
     * True only when both numbers are 0 or more; e.g. (0, 0) counts as having progress, so a
     * caller dividing current by count must guard against zero.
     */
    public boolean hasProgress() {
        return mProgressCount > -1 && mProgressCurrent > -1;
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
