package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Screen contract for Key2Go generation. It has three status rows, each set to in progress,
 * success or fail: sending the request, generating the key, and writing the key to the device. It
 * also has a queue position shown while waiting, a key generation progress bar, stage-specific
 * timeout errors, the skip warning and completion dialogs, and navigation onward. SKIP_LOADING_TAG
 * is the loading tag shown while a confirmed skip is running.
 */
public interface GenerateKey2GoView extends LoadDataView {

    /** Loading tag for upon click of the skip button. */
    String SKIP_LOADING_TAG = "skip";

    /**
     * Shows the queue position for queueing key2go requests.
     */
    void showKey2GoQueuePosition();

    /**
     * Hides the queue position for queueing key2go requests.
     */
    void hideKey2GoQueuePosition();

    /**
     * Sets the queue position for queueing key2go requests
     * and sets the text of the queue position with the position parameter.
     *
     * @param position The position in the queue.
     */
    void setKey2GoQueuePosition(int position);

    /**
     * Sets the generation of the key as successful.
     */
    void setGeneratingKeySuccess();

    /**
     * Sets the generation of the key as failed.
     */
    void setGeneratingKeyFail();

    /**
     * Sets the generation of the key as in progress.
     */
    void setGeneratingKeyInProgress();

    /**
     * Sets the sending of the request to generate a key for the vehicle as success.
     */
    void setSendingRequestSuccess();

    /**
     * Sets the sending of the request to generate a key for the vehicle as failed.
     */
    void setSendingRequestFail();

    /**
     * Sets the writing key to device as successful.
     */
    void setWritingKeyToDeviceSuccess();

    /**
     * Sets the writing key to device as failed.
     */
    void setWritingKeyToDeviceFail();

    /**
     * Sets the sending of the request to generate a key for the vehicle as in progress.
     */
    void setSendingRequestInProgress();

    /**
     * Sets the value of the key generation progress bar.
     */
    void setGeneratingKeyProgressBar(int progress);

    /**
     * Shows the generation progress.
     */
    void showGenerationProgress();

    /**
     * Hides the generation progress.
     */
    void hideKey2GoProgress();

    /**
     * Sets the writing key to device as in progress.
     */
    void setWritingKeyToDeviceInProgress();

    /**
     * Shows the timeout error for gathering data.
     */
    void showGatheringDataTimeoutError();

    /**
     * Shows the generic timeout error.
     */
    void showGenericTimeoutError();

    /**
     * Shows the generating key timeout error.
     */
    void showGeneratingKeyTimeoutError();

    /**
     * Shows the dialog to warn user about what will happen when they skip key2go generation.
     */
    void showSkipWarningDialog();

    /**
     * Shows the dialog that alerts the user that the key2go key had successfully been generated
     * and written to the key2go device.
     */
    void showCompletedDialog();

    /**
     * Navigates to the Installation Succeed screen.
     *
     * @param installation The installation for which the key is generated.
     */
    void navigateToInstallationSucceed(Installation installation, Vehicle vehicle);

    /**
     * Restart the loading progress from the start.
     */
    void restartLoadingProgress();
}
