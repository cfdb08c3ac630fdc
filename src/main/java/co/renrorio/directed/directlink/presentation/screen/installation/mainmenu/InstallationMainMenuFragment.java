/*
 * Shows the installation main menu and acts as the view for InstallationMainMenuPresenter. Click
 * handlers set up in onViewCreated forward taps to the presenter, and the presenter calls back
 * through the view methods to navigate, ask for confirmation, report reset progress and show BLE
 * firmware state. mCurrentAlertDialog tracks one dialog, so it can be dismissed on view teardown,
 * reshown after the release notes close, or closed by back. updateBleFirmwareItem stores
 * mProductInfo, which showUpdateFirmwareConfirmation and navigateToBleCardFirmwareUpdate both
 * read, so it has to run before them.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.model.device.ResetDeviceProgressEvent;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateActivity;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlera.directfirmware.api.models.res.ProductInfoResModel;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class InstallationMainMenuFragment extends LoadDataBaseFragment<InstallationMainMenuPresenter>
    implements InstallationMainMenuView {

  public TextView mCloseReleaseNotesTextView;

  @Inject InstallationMainMenuPresenter mPresenter;

  /**
   * Menu items that hideExistingInstallationOptions hides together.
   */
  List<MainMenuItem> mExistingInstallationOption;

  public MainMenuItem mBleCardUpdateMenuItem;
  public EditText mReleaseNotesEditText;
  public ConstraintLayout mReleaseNotesLayout;

  /**
   * Only the most recently shown dialog is kept; showing another overwrites the reference, which
   * is why the firmware paths dismiss the old one first.
   */
  private AlertDialog mCurrentAlertDialog;
  /**
   * Stored by updateBleFirmwareItem and may be null when the presenter passed no product info.
   */
  private ProductInfoResModel mProductInfo;
  /**
   * Set when the firmware update is launched; checked in onStart so that coming back to this
   * fragment leads to the main menu.
   */
  private Boolean mShouldNavigateHomeWhenStart = false;
  /**
   * Injected vehicle; a forced vehicle from the arguments is merged into it in onCreate rather
   * than replacing it.
   */
  @Inject Vehicle mInstallationVehicle;

  /**
   * Retained across configuration changes, so mProductInfo and the navigate-home flag outlive
   * activity recreation.
   */
  public InstallationMainMenuFragment() {
    setRetainInstance(true);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection and the forced-vehicle merge both depend on this component; when it is absent both
    // are skipped.
    InstallationComponent installationComponent = getComponent(InstallationComponent.class);
    if (installationComponent != null) {
      installationComponent.inject(this);

      // Because the fragment is retained, onCreate runs once per fragment instance and not on
      // every rotation, so the merge is not repeated.
      if (getArguments() != null && getArguments().containsKey("forcedVehicle")) {
        Vehicle vehicle = Parcels.unwrap(getArguments().getParcelable("forcedVehicle"));
        mInstallationVehicle.mergeWith(vehicle);
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_installation_main_menu, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Each menu item's click goes straight to the matching presenter method; the view holds no
    // click logic of its own.
    onClick(R.id.installation_main_menu_edit_configuration, mPresenter::onEditConfigurationClicked);
    onClick(R.id.installation_main_menu_reset_configuration, mPresenter::onResetConfigurationClicked);
    onClick(R.id.installation_main_menu_start_configuration, mPresenter::onStartConfigurationClicked);
    onClick(R.id.installation_main_menu_load_previous_installation_main_menu_item,
        mPresenter::onLoadPreviousInstallationClicked);
    onClick(R.id.installation_main_menu_advanced_configuration, mPresenter::onAdvancedOptionsClicked);
    onClick(R.id.bleCardUpdateMenuItem, mPresenter::onBleCardUpdateMenuItemClicked);

    // The presenter attaches only after every click handler is bound.
    mPresenter.onViewCreated(this);

    // Hidden after the presenter attaches, so the release notes panel always starts closed on a
    // new view.
    mReleaseNotesLayout.setVisibility(View.GONE);
    // Checked after the presenter attaches, so the item ends up hidden when shouldUpdateBle is
    // false, even if the presenter made it visible during attach.
    if (!mPresenter.shouldUpdateBle()) { mBleCardUpdateMenuItem.setVisibility(View.GONE); }
  }

  @Override public void onStart() {
    super.onStart();

    // True only after navigateToBleCardFirmwareUpdate has run; when the user comes back from the
    // update activity, this screen hands over to the main menu.
    if (mShouldNavigateHomeWhenStart) {
      navigate(state -> state.gotoMainMenuActivity().build());
    }
  }

  @Override public void onStop() {
    // Clears the presenter's subscriptions so no result reaches this view while it is stopped;
    // clear, unlike dispose, leaves the container usable for new subscriptions later.
    mPresenter.mCompositeDisposable.clear();
    super.onStop();
  }

  @Override public void onDestroyView() {
    // Dismissing here keeps the dialog from outliving the view. Nulling the reference stops
    // onBackPressed and onCloseReleaseNotesTextViewClick from showing a dialog tied to the old
    // view.
    if (mCurrentAlertDialog != null) {
      mCurrentAlertDialog.dismiss();
      mCurrentAlertDialog = null;
    }
    super.onDestroyView();
  }

  @Override protected InstallationMainMenuPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The reset runs only through the positive button; cancel closes the dialog without telling the
   * presenter.
   */
  @Override public void askResetConfirmation() {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setTitle(R.string.installation_main_menu_confirm_reset_dialog_title)
        .setCancelable(false)
        .setMessage(R.string.installation_main_menu_confirm_reset_dialog_message)
        .setNegativeButton(android.R.string.cancel, null)
        .setCancelable(false)
        .setPositiveButton(R.string.continue_word, (dialog, which) -> {
          dialog.dismiss();
          mPresenter.onResetConfirmed();
        });

    mCurrentAlertDialog = builder.show();
  }

  /**
   * Yes continues the existing process and Delete discards it; each choice goes back to the
   * presenter through the matching public click method.
   */
  @Override public void askToCompleteKey2GoProcess() {
    mCurrentAlertDialog = new AlertDialog.Builder(requireActivity()).setCancelable(false)
        .setPositiveButton(R.string.yes, (dialog, which) -> {
          dialog.dismiss();
          onAskCompleteKey2GoProcessYesClicked();
        })
        .setNegativeButton(R.string.delete, (dialog, which) -> {
          dialog.dismiss();
          onAskCompleteKey2GoProcessDeleteClicked();
        })
        .setMessage(R.string.installation_main_menu_confirm_complete_key2go_process)
        .show();
  }

  /**
   * Answering No only closes the dialog; the presenter is not told.
   */
  @Override public void askToStartKey2GoProcess() {
    mCurrentAlertDialog = new AlertDialog.Builder(requireActivity()).setCancelable(false)
        .setPositiveButton(R.string.yes, (dialog, which) -> {
          dialog.dismiss();
          onAskStartKey2GoProcessYesClicked();
        })
        .setNegativeButton(R.string.no, null)
        .setMessage(R.string.installation_main_menu_confirm_start_key2go_process)
        .show();
  }

  @Override public void hideExistingInstallationOptions() {
    for (MainMenuItem existingInstallationOption : mExistingInstallationOption) {
      existingInstallationOption.setVisibility(View.GONE);
    }
  }

  @Override public void navigateToAdvancedOptions() {
    navigate(state -> state.gotoInstallationAdvancedOptionsActivity().build());
  }

  @Override public void navigateToEditConfiguration() {
    navigate(state -> state.gotoInstallationOverviewActivity().build());
  }

  @Override public void navigateToFirmwareList() {
    Timber.d("Navigating to start configuration.");
    navigate(state -> state.gotoVehicleFirmwaresActivity().build());
  }

  @Override public void navigateToCompleteKey2Go() {
    navigateToKey2Go(true);
  }

  @Override public void navigateToStartKey2Go() {
    navigateToKey2Go(false);
  }

  /**
   * Tells the target activity whether a log already exists: true when completing a process that
   * was already started, false when starting a new one.
   */
  private void navigateToKey2Go(boolean logAlreadyPresent) {
    navigate(state -> state.gotoGenerateKey2GoActivity()
        .isKey2GoLogAlreadyPresent(logAlreadyPresent)
        .build());
  }

  @Override public void navigateToBleCardFirmwareUpdate() {
    if (mCurrentAlertDialog != null) { mCurrentAlertDialog.dismiss(); }
    // Set before the launch so that onStart sends the user to the main menu once the update
    // activity is left.
    mShouldNavigateHomeWhenStart = true;

    // Device name and MAC address come from the presenter's current connection; the file URL, name
    // and version come from the new firmware entry stored by updateBleFirmwareItem.
    if (mProductInfo.getNewFirmware() != null) {
      Intent intent = new Intent(getActivity(), Ds4BleFirmwareUpdateActivity.class);
      intent.putExtra("extra_device_name",
          mPresenter.mConnectionManager.mConnectionInfo.device.getBroadcastName());
      intent.putExtra("extra_mac_address",
          mPresenter.mConnectionManager.mConnectionInfo.device.getMacAddress());
      intent.putExtra("extra_download_file_url",
          mProductInfo.getNewFirmware().getDownloadLink());
      intent.putExtra("extra_device_image_url", mProductInfo.getProductImageUrl());
      intent.putExtra("extra_filename",
          mProductInfo.getNewFirmware().getFirmwareDestinationFilename());
      intent.putExtra("extra_delete_nvfs", true);
      intent.putExtra("extra_firmware_version",
          mProductInfo.getNewFirmware().getFirmwareVersion());
      intent.putExtra("extra_installwer_allowed",
          mPresenter.mVehicle.getNgmmDeviceDescriptor().getIsInstallerAllowed());
      intent.putExtra("extra_pairing_mode",
          mPresenter.mVehicle.getNgmmDeviceDescriptor().getIsPairingMode());

      startActivity(intent);
    }
  }

  @Override public void navigateToLoadPreviousInstallation() {
    navigate(state -> state.gotoPreviousInstallationsActivity().build());
  }

  @Override public void navigateToMainMenu() {
    // NEW_TASK together with CLEAR_TASK empties the current task before the main menu opens, so
    // back cannot return to the installation screens.
    navigate(state -> state.gotoMainMenuActivity().build()
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }

  @Override public void navigateToVehicleNote() {
    navigate(state -> state.gotoVehicleNoteActivity().build());
  }

  /**
   * Picks the dialog setup by tag. For example, "resetDevice" gets only the reset setup, while an
   * unknown tag such as "foo" is reported through ErrorReporter and then gets the base setup, the
   * same as "default".
   */
  @Override protected void configureLoadingDialog(String tag, MaterialDialog materialDialog) {
    if ("checkKey2Go".equals(tag)) {
      configureCheckIncompleteKey2GoLoadingDialog(materialDialog);
    } else if ("deleteKey2GoLogs".equals(tag)) {
      configureDeleteKey2GoLogsLoadingDialog(materialDialog);
    } else if ("editInstallation".equals(tag)) {
      configureEditInstallationLoadingDialog(materialDialog);
    } else if ("resetDevice".equals(tag)) {
      resetDeviceLoadingDialog(materialDialog);
    } else {
      if (!"default".equals(tag)) {
        ErrorReporter.illegalArgument(this.getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
      }
      super.configureLoadingDialog(tag, materialDialog);
    }
  }

  private void configureCheckIncompleteKey2GoLoadingDialog(MaterialDialog materialDialog) {
    materialDialog.setContent(R.string.installation_main_menu_check_key2go_loading_message);
  }

  private void configureDeleteKey2GoLogsLoadingDialog(MaterialDialog materialDialog) {
    materialDialog.setContent(R.string.installation_main_menu_delete_key2go_logs_loading_message);
  }

  /**
   * The edit and reset loading dialogs cannot be closed by back or by tapping outside, so the user
   * cannot leave them early.
   */
  private void configureEditInstallationLoadingDialog(MaterialDialog materialDialog) {
    materialDialog.setContent(R.string.installation_main_menu_edit_configuration_loading_message);
    materialDialog.setCancelable(false);
    materialDialog.setCanceledOnTouchOutside(false);
  }

  private void resetDeviceLoadingDialog(MaterialDialog materialDialog) {
    materialDialog.setContent(R.string.installation_main_menu_edit_configuration_loading_message);
    materialDialog.setCancelable(false);
    materialDialog.setCanceledOnTouchOutside(false);
  }

  /**
   * This method and the two below route the Key2Go dialog answers to the presenter.
   */
  @SuppressWarnings("unused") public void onAskCompleteKey2GoProcessYesClicked() {
    getPresenter().onAskCompleteKey2GoProcessYesClicked();
  }

  @SuppressWarnings("unused") public void onAskCompleteKey2GoProcessDeleteClicked() {
    getPresenter().onAskCompleteKey2GoProcessDeleteClicked();
  }

  @SuppressWarnings("unused") public void onAskStartKey2GoProcessYesClicked() {
    getPresenter().onAskStartKey2GoProcessYesClicked();
  }

  /**
   * Does nothing when no loading dialog is showing, so progress arriving after the dialog closes
   * is dropped.
   */
  @Override public void updateResetProgress(int progressNumber, ResetDeviceProgressEvent.Stage progressStage) {
    MaterialDialog dialog = getLoadingDialog();
    if (dialog == null) { return; }

    dialog.setContent(getResetCompletionProgressMessage(progressNumber, progressStage));
  }

  /**
   * Maps each stage to a message with the progress number filled in; for example,
   * FLASHING_FIRMWARE with 40 gives the flashing string formatted with 40. Any other stage,
   * including null, is logged and uses the generic message.
   */
  private String getResetCompletionProgressMessage(int progressNumber, ResetDeviceProgressEvent.Stage progressStage) {
    if (progressStage == ResetDeviceProgressEvent.Stage.CONNECTING) {
      return getString(R.string.installation_main_menu_reset_progress_connecting, progressNumber);
    } else if (progressStage == ResetDeviceProgressEvent.Stage.CLEARING_CONFIGURATION) {
      return getString(R.string.installation_main_menu_reset_progress_clearing, progressNumber);
    } else if (progressStage == ResetDeviceProgressEvent.Stage.FLASHING_FIRMWARE) {
      return getString(R.string.installation_main_menu_reset_progress_flashing, progressNumber);
    } else {
      Timber.d("Reset progress stage [%s] does not have an associated message, falling back to generic one",
          progressStage);
      return getString(R.string.installation_main_menu_reset_progress_generic, progressNumber);
    }
  }

  /**
   * Stores the product info, then shows the item in one of two states. With new firmware it gets a
   * red, enabled subtitle showing the current and new versions. Otherwise, including when
   * productInfo is null, it gets a black, disabled "up to date" subtitle.
   */
  @Override public void updateBleFirmwareItem(ProductInfoResModel productInfo) {
    mProductInfo = productInfo;
    mBleCardUpdateMenuItem.getMainMenuItemInnerContainer().setBackground(null);
    if (productInfo != null && productInfo.getNewFirmware() != null) {
      mBleCardUpdateMenuItem.getSubTitleTextView().setTextColor(Color.RED);
      String title = getString(R.string.new_firmware_version_was_found,
          getOldSoftwareVersion(mPresenter.mVehicle.getGeneralInfo().getSoftwareVersion()),
          productInfo.getNewFirmware().getFirmwareVersion());
      mBleCardUpdateMenuItem.setSubtitle(title);
      mBleCardUpdateMenuItem.setVisibility(View.VISIBLE);
      mBleCardUpdateMenuItem.setEnabled(true);
    } else {
      mBleCardUpdateMenuItem.getSubTitleTextView().setTextColor(Color.BLACK);
      mBleCardUpdateMenuItem.setSubtitle(getString(R.string.up_to_date,
          getOldSoftwareVersion(mPresenter.mVehicle.getGeneralInfo().getSoftwareVersion())));
      mBleCardUpdateMenuItem.setVisibility(View.VISIBLE);
      mBleCardUpdateMenuItem.setEnabled(false);
    }
  }

  private void showReleaseNotes(String releaseNotes) {
    mReleaseNotesEditText.setText(releaseNotes);
    mReleaseNotesLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Returns silently when no new firmware is known. A mandatory update offers Proceed or Cancel,
   * where Cancel finishes the activity. An optional update offers Yes or No, where No only closes
   * the dialog.
   */
  @Override public void showUpdateFirmwareConfirmation() {
    if (mProductInfo.getNewFirmware() == null) { return; }

    if (mCurrentAlertDialog != null) { mCurrentAlertDialog.dismiss(); }

    if (mProductInfo.getNewFirmware().getMandatoryUpdate()) {
      // A title or message supplied with the firmware wins over the built-in string; the built-in
      // one is used only when the supplied value is null.
      String title = mProductInfo.getNewFirmware().getUpdateConfirmationMessageTitle() != null ? mProductInfo.getNewFirmware()
          .getUpdateConfirmationMessageTitle() : getString(R.string.firmware_update_mandatory_available);
      String message = mProductInfo.getNewFirmware().getUpdateConfirmationMessageContent() != null ? mProductInfo.getNewFirmware()
          .getUpdateConfirmationMessageContent() : getString(R.string.firmware_update_mandatory_available_message);

      // Appended after the fallback choice, so a supplied message also gets the version line; an
      // empty current version shows the old-software placeholder.
      message += getString(R.string.current_new_firmware,
          getOldSoftwareVersion(getPresenter().mVehicle.getGeneralInfo().getSoftwareVersion()),
          mProductInfo.getNewFirmware().getFirmwareVersion());

      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle(title)
          .setMessage(message)
          .setCancelable(false)
          .setPositiveButton(R.string.proceed, (dialog, which) -> {
            dialog.dismiss();
            navigateToBleCardFirmwareUpdate();
          })
          .setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            requireActivity().finish();
          });

      // The neutral button appears only when the release notes are non-empty. It dismisses the
      // dialog but keeps it in mCurrentAlertDialog, so closing the notes can show it again.
      if (!mProductInfo.getNewFirmware().getReleaseNotes().isEmpty()) {
        builder.setNeutralButton(R.string.release_notes, (dialog, which) -> {
          dialog.dismiss();
          showReleaseNotes(mProductInfo.getNewFirmware().getReleaseNotes());
        });
      }

      mCurrentAlertDialog = builder.show();
    } else {
      String title = mProductInfo.getNewFirmware().getUpdateConfirmationMessageTitle() != null ? mProductInfo.getNewFirmware()
          .getUpdateConfirmationMessageTitle() : getString(R.string.firmware_update_available);
      String message = mProductInfo.getNewFirmware().getUpdateConfirmationMessageContent() != null ? mProductInfo.getNewFirmware()
          .getUpdateConfirmationMessageContent() : getString(R.string.firmware_update_available_message);

      message += getString(R.string.current_new_firmware,
          getOldSoftwareVersion(getPresenter().mVehicle.getGeneralInfo().getSoftwareVersion()),
          mProductInfo.getNewFirmware().getFirmwareVersion());

      AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle(title)
          .setMessage(message)
          .setCancelable(false)
          .setPositiveButton(R.string.yes, (dialog, which) -> {
            dialog.dismiss();
            navigateToBleCardFirmwareUpdate();
          })
          .setNegativeButton(R.string.no, (dialog, which) -> { dialog.dismiss(); });

      if (!mProductInfo.getNewFirmware().getReleaseNotes().isEmpty()) {
        builder.setNeutralButton(R.string.release_notes, (dialog, which) -> {
          dialog.dismiss();
          showReleaseNotes(mProductInfo.getNewFirmware().getReleaseNotes());
        });
      }

      mCurrentAlertDialog = builder.show();
    }
  }

  /**
   * Both null and empty fall back to the old-software placeholder, for example "" gives that text
   * while "1.2.3" is returned as is.
   */
  private String getOldSoftwareVersion(String software) {
    return TextUtils.isEmpty(software) ? getString(R.string.old_software_version) : software;
  }

  /**
   * Reopens the firmware dialog the notes were opened from; it was only dismissed, so the same
   * instance is still held.
   */
  public void onCloseReleaseNotesTextViewClick() {
    mReleaseNotesLayout.setVisibility(View.GONE);
    if (mCurrentAlertDialog != null) { mCurrentAlertDialog.show(); }
  }

  /**
   * Returns true when it used the press. It first closes open release notes and brings back their
   * dialog; otherwise it dismisses a showing dialog. False lets the activity handle back.
   */
  public Boolean onBackPressed() {
    if (mReleaseNotesLayout.getVisibility() == View.VISIBLE) {
      mReleaseNotesLayout.setVisibility(View.GONE);
      if (mCurrentAlertDialog != null) { mCurrentAlertDialog.show(); }

      return true;
    } else if (mCurrentAlertDialog != null && mCurrentAlertDialog.isShowing()) {
      mCurrentAlertDialog.dismiss();

      return true;
    }

    return false;
  }
}
