package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Screen contract driven by InstallationOverviewPresenter. Navigation and warning methods are
 * called in response to row clicks and save.
 */
public interface InstallationOverviewView extends LoadDataView {
  /**
   * Tag passed to showLoading while configuration features are being fetched.
   */
  String FEATURES_LOADING_TAG = "features";

  /**
   * Refreshes every row from the installation. The presenter calls this after each data change and
   * after features load.
   */
  void fillConfigurationValues(Installation installation);

  void finish();

  /**
   * Navigate to features configuration screen.
   */
  void navigateToFeaturesConfiguration();

  /**
   * Navigate to firmware selection screen.
   */
  void navigateToFirmware();

  /**
   * Navigate to lock/start install screen.
   */
  void navigateToLockStart();

  /**
   * Navigate to remote brand selection screen.
   */
  void navigateToRemoteBrand();

  /**
   * Navigate to remote selection screen.
   *
   * @param installation The installation state.
   */
  void navigateToRemoteSelection(Installation installation);

  /**
   * Navigate to SmartStart install screen.
   */
  void navigateToSmartStart();

  /**
   * Navigate to system type selection screen.
   */
  void navigateToSystemType();

  /**
   * Navigate to temperature sensor selection screen.
   */
  void navigateToTempSensorSelection();

  /**
   * Navigate to transmission selection screen.
   */
  void navigateToTransmission();

  /**
   * Navigate to write installation screen.
   */
  void navigateToWriteInstallation();

  /**
   * Show firmware change warning to confirm.
   */
  void showFirmwareChangeWarning();

  /**
   * Show port change warning to confirm.
   */
  void showPortChangeWarning();

  /**
   * Show error that no control option is selected.
   */
  void showControlOptionRequired();

  /**
   * Show error that no control option is selected for a security-only system.
   */
  void showControlOptionRequiredSecurityOnly();

  /**
   * Show system type change warning to confirm.
   */
  void showSystemTypeChangeWarning();

  /**
   * Adjust the lock/start install row visibility.
   *
   * @param rowVisibility the updated row visibility - {@link android.view.View#VISIBLE} or
   * {@link android.view.View#GONE}.
   */
  void updateLockStartRowVisibility(int rowVisibility);

  /**
   * Adjust the transmission selection row visibility.
   *
   * @param rowVisibility the updated row visibility - {@link android.view.View#VISIBLE} or
   * {@link android.view.View#GONE}.
   */
  void updateTransmissionRowVisibility(int rowVisibility);
}
