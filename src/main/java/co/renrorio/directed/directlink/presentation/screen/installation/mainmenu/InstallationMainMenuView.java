/*
 * Lists what the main menu presenter needs from its screen: navigation targets, confirmation
 * prompts, reset progress and firmware item updates. It also defines the tags the presenter passes
 * to showLoading to tell which operation is running.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import co.renrorio.directed.directlink.data.model.device.ResetDeviceProgressEvent;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.norlera.directfirmware.api.models.res.ProductInfoResModel;

public interface InstallationMainMenuView extends LoadDataView {
  /**
   * Loading tags are per operation, so each long-running action shows its own indicator.
   */
  String CHECK_KEY2GO_LOADING_TAG = "checkKey2Go";
  String EDIT_INSTALLATION_LOADING_TAG = "editInstallation";
  String DELETE_KEY2GO_LOGS_LOADING_TAG = "deleteKey2GoLogs";
  String RESET_DEVICE = "resetDevice";

  void navigateToVehicleNote();

  void navigateToBleCardFirmwareUpdate();

  void navigateToFirmwareList();

  void navigateToAdvancedOptions();

  void navigateToLoadPreviousInstallation();

  void askToStartKey2GoProcess();

  void navigateToStartKey2Go();

  void askToCompleteKey2GoProcess();

  void navigateToEditConfiguration();

  void askResetConfirmation();

  /**
   * percentageCompleted comes from computePercentageCompletion and ranges from 0 up to a value
   * below 100.
   */
  void updateResetProgress(int percentageCompleted, ResetDeviceProgressEvent.Stage stage);

  void hideExistingInstallationOptions();

  void navigateToMainMenu();

  void navigateToCompleteKey2Go();

  /**
   * productInfo may be null; the presenter passes the vehicle's product info without checking it
   * first.
   */
  void updateBleFirmwareItem(ProductInfoResModel productInfo);

  void showUpdateFirmwareConfirmation();
}
