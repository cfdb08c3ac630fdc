/*
 * Shows the progress of an installation write in four rows (configuration, features, firmware and
 * saving) and passes lifecycle events and user choices to InstallationFlashPresenter. The
 * presenter drives the screen through the view methods. Each row has in-progress, determinate,
 * success, fail and progress setters, and restartLoadingProgress resets all four rows. The
 * presenter is injected in onCreate and receives the fragment in onViewCreated; the lifecycle runs
 * onCreate before onViewCreated, so the presenter exists when it is used. Back and tab navigation
 * are switched through the host's BackNavigator. The key generation dialog and the gathering-data
 * error dialog report their outcome back to the presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.utils.ProgressBars;
import co.renrorio.directed.directlink.presentation.view.utils.Views;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationFlashFragment extends LoadDataBaseFragment<InstallationFlashPresenter>
        implements InstallationFlashView {

  /**
   * Filled by the component in onCreate and null before that point.
   */
  @Inject InstallationFlashPresenter mPresenter;

  /**
   * Shared by all four rows: every fail setter shows this cross, every success setter shows the
   * check below.
   */
  @BindDrawable(R.drawable.ic_circle_cross)
  Drawable mErrorDrawable;

  @BindDrawable(R.drawable.ic_circle_green_check)
  Drawable mSuccessDrawable;

  @BindView(R.id.firmwareProgressRowLinearLayout) LinearLayout mFirmwareProgressRowLinearLayout;

  @BindView(R.id.firmwareTitleTextView) TextView mFirmwareTitleTextView;

  @BindView(R.id.configurationProgressRowLinearLayout)
  LinearLayout mConfigurationProgressRowLinearLayout;

  @BindView(R.id.configurationTitleTextView) TextView mConfigurationTitleTextView;

  @BindView(R.id.configurationProgressBar) ProgressBar mConfigurationProgressBar;

  @BindView(R.id.configurationStatusImageView) ImageView mConfigurationStatusImageView;

  @BindView(R.id.configurationHorizontalProgressBar)
  ProgressBar mConfigurationHorizontalProgressBar;

  @BindView(R.id.featuresProgressBar) ProgressBar mFeaturesProgressBar;

  @BindView(R.id.featuresStatusImageView) ImageView mFeaturesStatusImageView;

  @BindView(R.id.featuresHorizontalProgressBar) ProgressBar mFeaturesHorizontalProgressBar;

  @BindView(R.id.firmwareProgressBar) ProgressBar mFirmwareProgressBar;

  @BindView(R.id.firmwareStatusImageView) ImageView mFirmwareStatusImageView;

  @BindView(R.id.firmwareHorizontalProgressBar) ProgressBar mFirmwareHorizontalProgressBar;

  @BindView(R.id.savingProgressBar) ProgressBar mSavingProgressBar;

  @BindView(R.id.savingStatusImageView) ImageView mSavingStatusImageView;

  @BindView(R.id.savingHorizontalProgressBar) ProgressBar mSavingHorizontalProgressBar;

  /**
   * Kept so dismissProgressDialog can close the dialog opened by showKey2goDialogue; it stays null
   * until that dialog is first shown.
   */
  private MaterialDialog mLoadingDialog;

  /**
   * Set in onAttach and cleared in onDetach; enableNavigation and disableNavigation dereference
   * it, so they may only be called while the fragment is attached.
   */
  private BackNavigator mBackNavigator;

  public interface BackNavigator {
    void setBackEnabled(boolean isEnable);
  }

  public InstallationFlashFragment() {
    super();
    // A retained fragment survives activity recreation, and onCreate is not called again for it,
    // so injection runs once and the fragment keeps the same presenter and fields.
    setRetainInstance(true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails at attach with a message naming the host when the host does not implement
    // BackNavigator; InstallationFlashActivity implements it.
    try {
      mBackNavigator = (BackNavigator) context;
    } catch (final ClassCastException e) {
      throw new ClassCastException(
              String.format("%s must implement BackNavigator", context.toString()));
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mBackNavigator = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before onViewCreated and onResume call into mPresenter.
    getComponent(InstallationComponent.class).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_installation_flash, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresenter.onViewCreated(this);
  }

  @Override protected InstallationFlashPresenter getPresenter() {
    return this.mPresenter;
  }

  @Override public void onResume() {
    super.onResume();
    mPresenter.resume();
  }

  @Override
  public void navigateToGenerateKey2Go(boolean installationSucceed) {
    navigate(stateNavigator -> stateNavigator.gotoGenerateKey2GoActivity()
            .isKey2GoLogAlreadyPresent(installationSucceed)
            .build());
  }

  @Override
  public void navigateToInstallationSucceed(Installation installation, Vehicle vehicle) {
    navigate(stateDestination -> stateDestination.gotoInstallationFlashSuccessActivity().build());
  }

  @Override
  public void showWriteInstallationFailed(String error) {
    showError(getString(R.string.write_installation_write_failed, error));
  }

  @Override
  public void setConfigurationInProgress() {
    // Each row pairs a small progress bar with a status image view, and the ProgressBars helpers
    // switch between them. The success and fail variants pass the shared check or cross drawable.
    ProgressBars.startIndeterminateProgressBar(mConfigurationProgressBar,
        mConfigurationStatusImageView);
  }

  @Override
  public void setConfigurationSuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(mConfigurationProgressBar,
        mConfigurationStatusImageView, mSuccessDrawable);
  }

  @Override
  public void setConfigurationFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(mConfigurationProgressBar,
        mConfigurationStatusImageView, mErrorDrawable);
  }

  @Override
  public void setConfigurationProgressBar(int progress) {
    // The value goes straight to the row's horizontal bar, and the row's status image is left
    // unchanged.
    mConfigurationHorizontalProgressBar.setProgress(progress);
  }

  @Override
  public void setConfigurationDeterminateInProgress() {
    ProgressBars.startDeterminateProgressBar(mConfigurationProgressBar,
        mConfigurationStatusImageView);
  }

  @Override
  public void hideConfiguration() {
    // The row and its title are hidden together so no heading is left without its step.
    Views.gone(mConfigurationProgressRowLinearLayout);
    Views.gone(mConfigurationTitleTextView);
  }

  @Override
  public void setFeatureInProgress() {
    ProgressBars.startIndeterminateProgressBar(mFeaturesProgressBar, mFeaturesStatusImageView);
  }

  @Override
  public void setFeatureSuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(mFeaturesProgressBar,
        mFeaturesStatusImageView, mSuccessDrawable);
  }

  @Override
  public void setFeatureFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(mFeaturesProgressBar,
        mFeaturesStatusImageView, mErrorDrawable);
  }

  @Override
  public void setFeatureProgressBar(int progress) {
    mFeaturesHorizontalProgressBar.setProgress(progress);
  }

  @Override
  public void setFeatureDeterminateInProgress() {
    ProgressBars.startDeterminateProgressBar(mFeaturesProgressBar, mFeaturesStatusImageView);
  }

  @Override
  public void setFirmwareInProgress() {
    ProgressBars.startIndeterminateProgressBar(mFirmwareProgressBar, mFirmwareStatusImageView);
  }

  @Override
  public void setFirmwareSuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(mFirmwareProgressBar,
        mFirmwareStatusImageView, mSuccessDrawable);
  }

  @Override
  public void setFirmwareFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(mFirmwareProgressBar,
        mFirmwareStatusImageView, mErrorDrawable);
  }

  @Override
  public void setFirmwareProgressBar(int progress) {
    mFirmwareHorizontalProgressBar.setProgress(progress);
  }

  @Override
  public void setFirmwareDeterminateInProgress() {
    ProgressBars.startDeterminateProgressBar(mFirmwareProgressBar, mFirmwareStatusImageView);
  }

  @Override
  public void setSavingInProgress() {
    ProgressBars.startIndeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView);
  }

  @Override
  public void setSavingSuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView,
        mSuccessDrawable);
  }

  @Override
  public void setSavingFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView,
        mErrorDrawable);
  }

  @Override
  public void setSavingProgressBar(int progress) {
    mSavingHorizontalProgressBar.setProgress(progress);
  }

  @Override
  public void setSavingDeterminateInProgress() {
    ProgressBars.startDeterminateProgressBar(mSavingProgressBar, mSavingStatusImageView);
  }

  @Override
  public void hideFirmware() {
    // Hides the firmware step the same way as hideConfiguration, taking the title with the row.
    Views.gone(mFirmwareProgressRowLinearLayout);
    Views.gone(mFirmwareTitleTextView);
  }

  @Override
  public void restartLoadingProgress() {
    // Every row's spinner and status image are hidden and all four horizontal bars are reset,
    // returning the screen to its state before any step started.
    Views.invisible(mConfigurationProgressBar);
    Views.invisible(mFeaturesProgressBar);
    Views.invisible(mFirmwareProgressBar);
    Views.invisible(mSavingProgressBar);
    Views.gone(mConfigurationStatusImageView);
    Views.gone(mFeaturesStatusImageView);
    Views.gone(mFirmwareStatusImageView);
    Views.gone(mSavingStatusImageView);
    ProgressBars.resetHorizontalProgressBar(mConfigurationHorizontalProgressBar);
    ProgressBars.resetHorizontalProgressBar(mFeaturesHorizontalProgressBar);
    ProgressBars.resetHorizontalProgressBar(mSavingHorizontalProgressBar);
    ProgressBars.resetHorizontalProgressBar(mFirmwareHorizontalProgressBar);
  }

  @Override
  public void enableNavigation() {
    // The activity's back flag is set first; the tab bar update is skipped when getTabBar returns
    // null.
    mBackNavigator.setBackEnabled(true);
    if (getTabBar() == null) {
      return;
    }
    getTabBar().setEnabled(true);
  }

  @Override
  public void disableNavigation() {
    mBackNavigator.setBackEnabled(false);
    if (getTabBar() == null) {
      return;
    }
    getTabBar().setEnabled(false);
  }

  @Override
  public void showKey2goDialogue() {
    Timber.d("Key2go Screen Dialogue Start.");
    // An indeterminate progress dialog that touches outside cannot cancel; the cancel listener
    // runs when the dialog is cancelled, for example by the back key.
    mLoadingDialog =
        new MaterialDialog.Builder(getActivity()).progress(true, 0)
            .content(R.string.generate_key2go_wait).canceledOnTouchOutside(false)
            .negativeText(R.string.skip).cancelListener(dialog -> {
              // On cancel the presenter abandons the key process start and stops generation, and
              // the saving row is then marked successful even though key generation did not
              // finish.
              dialog.dismiss();
              mPresenter.cancelKey2goProcessStart();
              mPresenter.stopKeyGenerationProcess();
              setSavingSuccess();
            }).build();
    mLoadingDialog.show();

    // The window attributes are changed after show(); a dimAmount of 0.75 with FLAG_DIM_BEHIND
    // dims the content behind the dialog by three quarters.
    WindowManager.LayoutParams params = mLoadingDialog.getWindow().getAttributes();
    params.dimAmount = 0.75f;
    mLoadingDialog.getWindow().setAttributes(params);
    mLoadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    // Generation starts only after the dialog is assigned and shown, so a later
    // dismissProgressDialog call finds mLoadingDialog set.
    mPresenter.startKeyGenerationProcess();
  }

  @Override
  public void dismissProgressDialog() {
    // The null check covers a call before any dialog was shown, and a dialog that is already
    // dismissed is not affected by a second dismiss.
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
    }
  }

  @Override
  public void showGatheringDataError() {
    // The OK button only cancels the key process start; unlike the skip path it does not stop
    // generation or mark saving as successful.
    new AlertDialog.Builder(getActivity()).setMessage(R.string.generate_key2go_gathering_data_timeout)
            .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
              dialog.dismiss();
              mPresenter.cancelKey2goProcessStart();
            }).create().show();
  }
}
