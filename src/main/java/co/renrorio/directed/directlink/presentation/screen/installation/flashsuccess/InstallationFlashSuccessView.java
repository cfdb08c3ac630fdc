/*
 * Defines what a presenter may ask of the flash-success screen: switch the favorite button between
 * add and remove, navigate onward, prompt for a BLE card update, export an installation by URI,
 * and show or hide loading.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import com.norlera.directfirmware.api.models.res.ProductInfoResModel;

public interface InstallationFlashSuccessView extends LoadDataView {
  String UPDATE_FAVORITE_STATE_LOADING_TAG = "updateFavorite";

  void updateFavoriteStateButtonToCanAdd();

  void updateFavoriteStateButtonToCanRemove();

  void navigateToBleCardFirmwareUpdate();

  void confirmNavigateToMainMenu();

  void navigateToMainMenu();

  void showUpdateBleCardMessage(ProductInfoResModel productInfo);

  void exportInstallationViaIntent(String installationUri);

  void showLoadingLayout();

  void hideLoadingLayout();
}
