/*
 * Shows the three-step Key2Go screen (sending a request, generating a key, writing it to the
 * device) and passes user actions to GenerateKey2GoPresenter. The fragment injects its presenter
 * in onCreate, inflates its layout, wires the skip button and hands itself to the presenter in
 * onViewCreated. After that, the presenter drives every state change through the
 * GenerateKey2GoView callbacks. Each step pairs an indeterminate spinner with a status image that
 * ProgressBars switches to the success or error drawable, while a horizontal bar and the
 * queue-position text show generation progress. Skipping goes through a confirmation dialog that
 * leads back to onSkipConfirmed.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.Key2GoConnectedComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.dialog.AskToSkipKey2GoProcessDialogFragment;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.utils.ProgressBars;
import co.renrorio.directed.directlink.presentation.view.utils.Views;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

public class GenerateKey2GoFragment
    extends LoadDataBaseFragment<GenerateKey2GoPresenter>
    implements GenerateKey2GoView {

  @Inject
  GenerateKey2GoPresenter mPresenter;
  ProgressBar mSendingRequestProgressBar;
  ProgressBar mGeneratingKeyHorizontalProgressBar;
  ProgressBar mWritingKeyToDeviceProgressBar;
  ProgressBar mGeneratingKeyProgressBar;
  ImageView mSendingRequestStatusImageView;
  ImageView mGeneratingKeyStatusImageView;
  ImageView mWritingKeyStatusImageView;
  TextView mKey2GoQueuePosition;
  TextView mKey2GoQueuePositionLabel;

  Drawable mSuccessDrawable;
  Drawable mErrorDrawable;

  /**
   * Retaining the instance keeps the injected presenter across configuration changes. onCreate
   * does not run again for a retained fragment, so injection is not repeated.
   */
  public GenerateKey2GoFragment() {
    setRetainInstance(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The component comes from the host activity, which GenerateKey2GoActivity.createComponent
    // builds with the Key2Go flag.
    Key2GoConnectedComponent component = getComponent(Key2GoConnectedComponent.class);
    component.inject(this);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_generate_key2go, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The method reference evaluates getPresenter() immediately, so it relies on onCreate having
    // already injected a non-null mPresenter.
    onClick(R.id.generate_key2go_skip_button, getPresenter()::onSkipClicked);
    // Runs on every view creation, including when a configuration change recreates the view of
    // this retained fragment, so the presenter receives the current view each time.
    mPresenter.onViewCreated(this);
  }

  @Override
  protected GenerateKey2GoPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void hideKey2GoProgress() {
    mGeneratingKeyHorizontalProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void hideKey2GoQueuePosition() {
    mKey2GoQueuePosition.setVisibility(View.GONE);
    mKey2GoQueuePositionLabel.setVisibility(View.GONE);
  }

  @Override
  public void navigateToInstallationSucceed(Installation installation,
      Vehicle vehicle) {
    // Only the destination is set; the installation and vehicle arguments are not put into the
    // built navigation.
    navigate(state -> state
        .gotoInstallationFlashSuccessActivity()
        .build());
  }

  /**
   * Forwards the skip confirmation to the presenter; showSkipWarningDialog makes this fragment the
   * dialog's target fragment.
   */
  public void onSkipConfirmed() {
    getPresenter().onSkipConfirmed();
  }

  @Override
  public void showSkipWarningDialog() {
    AskToSkipKey2GoProcessDialogFragment dialogFragment =
        new AskToSkipKey2GoProcessDialogFragment();

    // Request code 0 is used with the target fragment, and the dialog's class simple name serves
    // as its fragment tag.
    dialogFragment.setTargetFragment(GenerateKey2GoFragment.this, 0);
    dialogFragment.show(getFragmentManager(), dialogFragment.getClass().getSimpleName());
  }

  @Override
  public void showCompletedDialog() {
    // Stops the last step's spinner animation before the completion dialog appears.
    mWritingKeyToDeviceProgressBar.setIndeterminate(false);
    new AlertDialog
        .Builder(getActivity())
        .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
          dialog.dismiss();
          mPresenter.onTerminatingDialogOkClicked();
        })
        .setMessage(R.string.generate_key2go_completed)
        .create()
        .show();
  }

  @Override
  public void showGenerationProgress() {
    mGeneratingKeyHorizontalProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void showGatheringDataTimeoutError() {
    // The three timeout errors share the base showError and differ only in their string resource.
    showError(R.string.generate_key2go_gathering_data_timeout);
  }

  @Override
  public void showGeneratingKeyTimeoutError() {
    showError(R.string.generate_key2go_generating_key_timeout);
  }

  @Override
  public void showGenericTimeoutError() {
    showError(R.string.generate_key2go_generic_timeout);
  }

  @Override
  public void showKey2GoQueuePosition() {
    mKey2GoQueuePosition.setVisibility(View.VISIBLE);
    mKey2GoQueuePositionLabel.setVisibility(View.VISIBLE);
  }

  @Override
  public void setSendingRequestInProgress() {
    ProgressBars.startIndeterminateProgressBar(
        mSendingRequestProgressBar,
        mSendingRequestStatusImageView);
  }

  @Override
  public void setWritingKeyToDeviceInProgress() {
    ProgressBars.startIndeterminateProgressBar(
        mWritingKeyToDeviceProgressBar,
        mWritingKeyStatusImageView);
  }

  @Override
  public void setGeneratingKeyInProgress() {
    ProgressBars.startIndeterminateProgressBar(
        mGeneratingKeyProgressBar,
        mGeneratingKeyStatusImageView);
  }

  @Override
  public void setSendingRequestSuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(
        mSendingRequestProgressBar,
        mSendingRequestStatusImageView,
        mSuccessDrawable);
  }

  @Override
  public void setGeneratingKeySuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(
        mGeneratingKeyProgressBar,
        mGeneratingKeyStatusImageView,
        mSuccessDrawable);
  }

  @Override
  public void setWritingKeyToDeviceSuccess() {
    ProgressBars.showSuccessForIndeterminateProgressBar(
        mWritingKeyToDeviceProgressBar,
        mWritingKeyStatusImageView,
        mSuccessDrawable);
  }

  @Override
  public void setKey2GoQueuePosition(int position) {
    // Shows the position as plain digits, for example 3 becomes "3"; the wording comes from the
    // separate label view.
    mKey2GoQueuePosition.setText(String.valueOf(position));
  }

  @Override
  public void setSendingRequestFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(
        mSendingRequestProgressBar,
        mSendingRequestStatusImageView,
        mErrorDrawable);
  }

  @Override
  public void setGeneratingKeyFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(
        mGeneratingKeyProgressBar,
        mGeneratingKeyStatusImageView,
        mErrorDrawable);
  }

  @Override
  public void setWritingKeyToDeviceFail() {
    ProgressBars.showErrorForIndeterminateProgressBar(
        mWritingKeyToDeviceProgressBar,
        mWritingKeyStatusImageView,
        mErrorDrawable);
  }

  @Override
  public void setGeneratingKeyProgressBar(int progress) {
    mGeneratingKeyHorizontalProgressBar.setProgress(progress);
  }

  @Override
  public void restartLoadingProgress() {
    // Returns each step to its idle look: spinners are hidden but still take space, status icons
    // are removed from the layout, and the horizontal bar is reset.
    Views.invisible(mSendingRequestProgressBar);
    Views.invisible(mGeneratingKeyProgressBar);
    Views.invisible(mWritingKeyToDeviceProgressBar);
    Views.gone(mSendingRequestStatusImageView);
    Views.gone(mGeneratingKeyStatusImageView);
    Views.gone(mWritingKeyStatusImageView);
    ProgressBars.resetHorizontalProgressBar(mGeneratingKeyHorizontalProgressBar);
  }

  @Override
  protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
    // The "skip" tag gets its own message and returns early. "default" goes straight to the base
    // setup. Any other tag is reported through ErrorReporter and, if that call returns, still gets
    // the base configuration.
    if ("skip".equals(tag)) {
      configureSkipLoadingDialog(dialog);
      return;
    }
    if (!"default".equals(tag)) {
      ErrorReporter.illegalArgument(
          getClass(),
          "Don't know how to configure loading dialog for tag [%s].",
          tag);
    }
    super.configureLoadingDialog(tag, dialog);
  }

  private void configureSkipLoadingDialog(MaterialDialog dialog) {
    // Only the content text is set for the skip dialog; the base configuration is not applied for
    // this tag.
    dialog.setContent(R.string.generate_key2go_skip_loading_message);
  }
}
