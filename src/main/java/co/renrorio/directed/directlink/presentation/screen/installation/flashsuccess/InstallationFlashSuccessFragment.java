/*
 * Shows the installation-complete screen and carries out what its presenter asks for. That covers
 * sharing the installation as text, switching the favorite button, confirming and performing the
 * return to the main menu, and offering a firmware update for the connected card. The presenter is
 * injected in onCreate and given this view in onViewCreated. That call starts the firmware check,
 * which uses the bound loading layout and may open an alert at once. One alert reference is kept
 * so that the release-notes overlay can hide it and bring it back, back presses can close it, and
 * it is dismissed when the view goes away.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ShareCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.ds4BleFirmwareUpdate.Ds4BleFirmwareUpdateActivity;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norlera.directfirmware.api.models.res.ProductInfoResModel;

import javax.inject.Inject;

public class InstallationFlashSuccessFragment
        extends LoadDataBaseFragment<InstallationFlashSuccessPresenter>
        implements InstallationFlashSuccessView {

    /**
     * Injected once in onCreate. Because the instance is retained, onCreate does not run again on
     * recreation, so the same presenter stays.
     */
    @Inject InstallationFlashSuccessPresenter mPresenter;


    /**
     * The view binding class fills these view fields and clears them again on unbind, so they can
     * only be used while the view exists.
     */
    RadioButton mUpdateFavoriteStateButton;

    ConstraintLayout mLoadingLayout;
    public ConstraintLayout mReleaseNotesLayout;
    public TextView mCloseReleaseNotesTextView;
    public EditText mReleaseNotesEditText;
    /**
     * The last firmware alert shown. It is kept after dismissal so that closing the release notes
     * or pressing back can show it again.
     */
    AlertDialog mCurrentAlertDialog;


    public InstallationFlashSuccessFragment() {
        // Retained, so the injected presenter survives configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate and before any view is created, so mPresenter is
        // set by the time onViewCreated uses it.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_flash_success, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        onClick(R.id.installation_success_update_favorite_state_radio_button, mPresenter::onUpdateFavoriteStateClicked);
        onClick(R.id.installation_success_done_button, mPresenter::onDoneClicked);

        // Attaching the view runs the presenter's firmware check. That check can immediately hide
        // the loading layout and open the update alert.
        mPresenter.onViewCreated(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // A retained fragment outlives the activity whose window hosts the dialog, so the dialog
        // is closed and forgotten before the view goes.
        if (mCurrentAlertDialog != null) {
            mCurrentAlertDialog.dismiss();
            mCurrentAlertDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    protected InstallationFlashSuccessPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);

        // Export in the navigation bar asks the presenter to build the installation text, and the
        // presenter calls back exportInstallationViaIntent.
        navigationBar.setOnExportButtonClickListener(view -> getPresenter().onExportButtonClicked());
    }

    @Override
    public void confirmNavigateToMainMenu() {
        // The dialog reaches back to this fragment through its target, which it casts in order to
        // call onConfirmNavigateToMainMenuClick.
        final ConfirmNavigateToMainMenuDialogFragment dialogFragment = new ConfirmNavigateToMainMenuDialogFragment();
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), ConfirmNavigateToMainMenuDialogFragment.class.getSimpleName());
    }

    @Override
    public void exportInstallationViaIntent(String content) {
        // Opens the system share chooser with the installation text as plain text; no result comes
        // back to this screen.
        ShareCompat.IntentBuilder.from(getActivity())
                .setText(content)
                .setType("text/plain")
                .setChooserTitle(R.string.write_installation_export_title)
                .startChooser();
    }

    @Override
    public void navigateToMainMenu() {
        // The device is disconnected before leaving. The new-task and clear-task flags make the
        // main menu the only activity left in the task, so back cannot return to the installation
        // flow.
        forceDeviceDisconnection();
        navigate(state -> state.gotoMainMenuActivity()
                .shouldReLogin(true)
                .build()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public void forceDeviceDisconnection() {
        // Gets the connection manager from the application component. Disconnect is called only
        // while connection info exists and reports connected, but every managed connection is
        // released either way.
        NgmmDeviceConnectionManager ngmmDeviceConnectionManager = ((AndroidApplication)requireActivity().getApplication()).getApplicationComponent().ngmmDeviceConnectionManager();
        if (ngmmDeviceConnectionManager.mConnectionInfo != null && ngmmDeviceConnectionManager.mConnectionInfo.connected) {
            ngmmDeviceConnectionManager.mConnectionInfo.handle.utilities().disconnect();
        }
        ngmmDeviceConnectionManager.unmanageAll();
    }


    /**
     * Runs from the dialog's Yes button. The installation component is released first, which is
     * skipped if the fragment is no longer attached to an activity. The presenter then asks this
     * view to navigate to the main menu, which also disconnects the device.
     */
    public void onConfirmNavigateToMainMenuClick() {
        final Activity activity = getActivity();
        if (activity != null) {
            ((AndroidApplication) activity.getApplication()).releaseInstallationComponent();
        }

        getPresenter().confirmedNavigateToMainMenu();
    }

    @Override
    public void updateFavoriteStateButtonToCanAdd() {
        updateFavoriteStateButton(R.string.installation_success_save_to_favorite, false, Typeface.NORMAL);
    }

    @Override
    public void updateFavoriteStateButtonToCanRemove() {
        updateFavoriteStateButton(R.string.installation_success_saved_as_favorite, true, Typeface.BOLD);
    }

    /**
     * Sets the check state, the weight and the label together. The two public methods above pass
     * the matching set: unchecked, normal and save, or checked, bold and saved.
     */
    private void updateFavoriteStateButton(@StringRes int text, boolean checked, int typeFaceStyle) {
        mUpdateFavoriteStateButton.setChecked(checked);
        mUpdateFavoriteStateButton.setTypeface(null, typeFaceStyle);
        mUpdateFavoriteStateButton.setText(text);
    }

    @Override
    protected void configureLoadingDialog(final String tag, final MaterialDialog dialog) {
        // The tag comes from the presenter's showLoading call. updateFavorite gets its own message
        // and default keeps the base setup. Any other tag is reported and then still gets the base
        // setup.
        if ("updateFavorite".equals(tag)) {
            configureUpdateFavoriteStateLoadingDialog(dialog);
            return;
        }

        if (!"default".equals(tag)) {
            ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
        }

        super.configureLoadingDialog(tag, dialog);
    }

    private void configureUpdateFavoriteStateLoadingDialog(final MaterialDialog dialog) {
        dialog.setContent(R.string.installation_success_loading_update_favorite);
    }

    @Override
    public void hideLoadingLayout() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingLayout() {
        mLoadingLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showUpdateBleCardMessage(ProductInfoResModel productInfoResModel) {
        // The loading layout is hidden and any earlier alert is closed, so only the new firmware
        // dialog is on screen.
        hideLoadingLayout();

        if (mCurrentAlertDialog != null) {
            mCurrentAlertDialog.dismiss();
        }

        // Mandatory updates get a non-cancelable dialog in which Cancel finishes the activity.
        // Optional updates, in the branch below, let No just close the dialog and stay on this
        // screen.
        if (productInfoResModel.getNewFirmware().getMandatoryUpdate()) {
            // A title or content sent by the server wins; a null value falls back to the local
            // mandatory-update strings.
            String title = productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() : getString(R.string.firmware_update_mandatory_available);
            String message = productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() : getString(R.string.firmware_update_mandatory_available_message);
            // Appends the current and new versions. The current one comes from the presenter's
            // vehicle, and an empty or null value shows as the old-software placeholder: null
            // becomes that string, while a real version such as 1.2 stays 1.2.
            String currentNewFirmwareMessage = getString(R.string.current_new_firmware,
                    getOldSoftwareVersion(
                            getPresenter().mVehicle.
                                    getGeneralInfo().
                                    getSoftwareVersion()),
                                            mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareVersion());
            message = message + currentNewFirmwareMessage;
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                    .setTitle(title)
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

            // The release-notes button appears only when the notes string is not empty. It closes
            // the alert and shows the notes overlay, and closing the overlay reopens the same
            // alert.
            if (!productInfoResModel.getNewFirmware().getReleaseNotes().isEmpty()) {
                builder.setNeutralButton(R.string.release_notes, (dialog, which) -> {
                    dialog.dismiss();
                    showReleaseNotes(productInfoResModel.getNewFirmware().getReleaseNotes());
                });
            }

            // Storing the shown dialog lets onDestroyView, onBackPressed and the notes overlay
            // reach it later.
            mCurrentAlertDialog = builder.show();

        } else {
            // Same text fallback as above, but with the optional-update strings.
            String title = productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageTitle() : getString(R.string.firmware_update_available);
            String message = productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() != null ? productInfoResModel.getNewFirmware().getUpdateConfirmationMessageContent() : getString(R.string.firmware_update_available_message);
            String currentNewFirmwareMessage = getString(R.string.current_new_firmware,
                    getOldSoftwareVersion(
                            getPresenter().mVehicle.
                                    getGeneralInfo().
                                    getSoftwareVersion()),
                                    mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareVersion());
            message = message + currentNewFirmwareMessage;
            final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        dialog.dismiss();
                        navigateToBleCardFirmwareUpdate();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

            if (!productInfoResModel.getNewFirmware().getReleaseNotes().isEmpty()) {
                builder.setNeutralButton(R.string.release_notes, (dialog, which) -> {
                    dialog.dismiss();
                    showReleaseNotes(productInfoResModel.getNewFirmware().getReleaseNotes());
                });
            }

            mCurrentAlertDialog = builder.show();
        }
    }

    private String getOldSoftwareVersion(final String softwareVersion) {
        // TextUtils treats null and empty alike, so both show the placeholder string instead of a
        // blank version.
        return TextUtils.isEmpty(softwareVersion) ? getString(R.string.old_software_version) : softwareVersion;
    }

    private void showReleaseNotes(String releaseNotes) {
        // The notes overlay is a layout inside this view rather than a dialog, so it stays until
        // it is closed or back is pressed.
        mReleaseNotesEditText.setText(releaseNotes);
        mReleaseNotesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToBleCardFirmwareUpdate() {

        if (mCurrentAlertDialog != null) {
            mCurrentAlertDialog.dismiss();
        }

        hideLoadingLayout();

        // Requires the presenter's product info to be loaded and its connection info to hold a
        // device, because both are read directly. The extras carry the device name and MAC
        // address, the firmware download details, a delete flag set to true, and the installer and
        // pairing flags from the vehicle descriptor.
        if (mPresenter.mProductInfoResModel.getNewFirmware() != null) {
            final Intent intent = new Intent(getActivity(), Ds4BleFirmwareUpdateActivity.class);
            intent.putExtra("extra_device_name", mPresenter.mConnectionManager.mConnectionInfo.device.getBroadcastName());
            intent.putExtra("extra_mac_address", mPresenter.mConnectionManager.mConnectionInfo.device.getMacAddress());
            intent.putExtra("extra_download_file_url", mPresenter.mProductInfoResModel.getNewFirmware().getDownloadLink());
            intent.putExtra("extra_device_image_url", mPresenter.mProductInfoResModel.getProductImageUrl());
            intent.putExtra("extra_filename", mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareDestinationFilename());
            intent.putExtra("extra_delete_nvfs", true);
            intent.putExtra("extra_firmware_version", mPresenter.mProductInfoResModel.getNewFirmware().getFirmwareVersion());
            intent.putExtra("extra_installwer_allowed", mPresenter.mVehicle.getNgmmDeviceDescriptor().getIsInstallerAllowed());
            intent.putExtra("extra_pairing_mode", mPresenter.mVehicle.getNgmmDeviceDescriptor().getIsPairingMode());
            startActivity(intent);
        }
    }

    public void onCloseReleaseNotesTextViewClick() {
        // Hides the notes and shows the stored alert again, since that alert was dismissed when
        // the notes opened.
        mReleaseNotesLayout.setVisibility(View.GONE);

        if (mCurrentAlertDialog != null) {
            mCurrentAlertDialog.show();
        }
    }

    /**
     * With the notes open, back closes them and restores the alert; otherwise back closes a
     * showing alert. Both branches return true, so the activity does not run its default back
     * handling from this screen.
     */
    public Boolean onBackPressed() {
        if (mReleaseNotesLayout.getVisibility() == View.VISIBLE) {
            mReleaseNotesLayout.setVisibility(View.GONE);
            if (mCurrentAlertDialog != null) {
                mCurrentAlertDialog.show();
            }
            return true;

        } else {
            if (mCurrentAlertDialog != null && mCurrentAlertDialog.isShowing()) {
                mCurrentAlertDialog.dismiss();
            }
            return true;
        }
    }
}
