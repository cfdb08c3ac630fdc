/*
 * The contract that InstallationFlashPresenter drives. It covers four rows (configuration,
 * feature, firmware and saving), each with in-progress, success and fail states, a numeric
 * progress setter and a determinate in-progress state. It also covers navigation locking, the
 * screen changes after flashing, the option to hide the configuration and firmware rows, and the
 * Key2Go dialogue and error messages.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface InstallationFlashView extends LoadDataView {

    void setConfigurationInProgress();
    void setConfigurationSuccess();
    void setConfigurationFail();
    void setFeatureInProgress();
    void setFeatureSuccess();
    void setFeatureFail();
    void setFirmwareInProgress();
    void setFirmwareSuccess();
    void setFirmwareFail();
    void setSavingInProgress();
    void setSavingSuccess();
    void setSavingFail();
    /**
     * Receives the event percentage after the presenter casts it to int. The presenter calls the
     * progress setters only when the event carries a percentage.
     */
    void setConfigurationProgressBar(int progress);
    void setConfigurationDeterminateInProgress();
    void setFeatureProgressBar(int progress);
    void setFeatureDeterminateInProgress();
    void setFirmwareProgressBar(int progress);
    void setFirmwareDeterminateInProgress();
    void setSavingProgressBar(int progress);
    void setSavingDeterminateInProgress();

    void enableNavigation();
    void disableNavigation();
    /**
     * The presenter passes true from the Key2Go ready-status success path, and otherwise forwards
     * the flag given to key2goProcessStart.
     */
    void navigateToGenerateKey2Go(boolean hadLoadedOnce);
    /**
     * Called both after a write completes without Key2Go and after Key2Go is declined. The
     * installation passed may by then hold the id taken from the saving stage.
     */
    void navigateToInstallationSucceed(Installation installation, Vehicle vehicle);
    void hideConfiguration();
    void hideFirmware();
    void restartLoadingProgress();

    void showGatheringDataError();
    void showWriteInstallationFailed(String errorMessage);
    void showKey2goDialogue();
    void dismissProgressDialog();
}
