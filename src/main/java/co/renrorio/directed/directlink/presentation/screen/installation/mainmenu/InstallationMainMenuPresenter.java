/*
 * Drives the installation main menu. It decides which options and prompts appear when the view is
 * created, runs device and installation use cases for menu actions, and sends their results back
 * to the view as navigation, dialogs and progress. During initialization, a vehicle that has a
 * previous installation and is not a security system is first checked for an unfinished Key2Go
 * process. Otherwise, edit installations get a firmware update prompt when newer firmware is
 * known. Each long-running action shows a tagged loading indicator and passes an inner subscriber
 * to its use case; the subscriber hides the loading and reports errors.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.device.ResetDeviceUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.EditInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.DeleteKey2GoLogsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoCompletionStatusUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.ResetDeviceProgressEvent;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoCompletionStatus;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationMainMenuPresenter extends LoadDataBasePresenter<InstallationMainMenuView> {
  final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  /**
   * The field is final, so loaded or reset data reaches it only through Installation.copy into
   * this same instance.
   */
  private final Installation mInstallation;

  final NgmmDeviceConnectionManager mConnectionManager;
  private final GetKey2GoCompletionStatusUseCase mGetKey2GoCompletionStatusUseCase;
  private final DeleteKey2GoLogsUseCase mDeleteKey2GoLogsUseCase;
  private final ResetDeviceUseCase mResetDeviceUseCase;
  private final EditInstallationUseCase mEditInstallationUseCase;
  final Vehicle mVehicle;

  /**
   * Last reset stage received; it stays null when no reset is running, so resume only redraws
   * progress while a reset is in progress.
   */
  private ResetDeviceProgressEvent.Stage mResetStage;
  private Firmware mFirmware;

  @Inject
  public InstallationMainMenuPresenter(Installation installation,
                                       NgmmDeviceConnectionManager connectionManager,
                                       GetKey2GoCompletionStatusUseCase getKey2GoCompletionStatusUseCase,
                                       DeleteKey2GoLogsUseCase deleteKey2GoLogsUseCase,
                                       ResetDeviceUseCase resetDeviceUseCase,
                                       EditInstallationUseCase editInstallationUseCase,
                                       Vehicle vehicle) {
    mInstallation = installation;
    mConnectionManager = connectionManager;
    mGetKey2GoCompletionStatusUseCase = getKey2GoCompletionStatusUseCase;
    mDeleteKey2GoLogsUseCase = deleteKey2GoLogsUseCase;
    mResetDeviceUseCase = resetDeviceUseCase;
    mEditInstallationUseCase = editInstallationUseCase;
    mVehicle = vehicle;
  }

  @Override
  public void onViewCreated(InstallationMainMenuView view) {
    super.onViewCreated(view);

    // Runs before any prompt, so the existing-installation options are already hidden when a
    // dialog appears.
    setAdvancedMenuVisibility();

    getView().updateBleFirmwareItem(mVehicle.getProductInfo());

    // The Key2Go check takes priority. In that branch, the BLE firmware prompt is deferred to the
    // Key2Go subscribers: the COMPLETE or NOT_APPLICABLE results, or the end of log deletion.
    if (isInitializing() && mVehicle.hasPreviousInstallation() && mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM) {
      checkIncompleteKey2Go();
    } else if (shouldUpdateBle()) {
      showBleCardUpdateIfNecessary();
    }
  }

  public boolean shouldUpdateBle() {
    return mInstallation.getType() == Installation.Type.EDIT;
  }

  private void showBleCardUpdateIfNecessary() {
    // A null product info or a null new firmware means there is nothing to offer, so no prompt is
    // shown.
    if (shouldUpdateBle() && mVehicle.getProductInfo() != null && mVehicle.getProductInfo().getNewFirmware() != null) {
      getView().showUpdateFirmwareConfirmation();
    }
  }

  private void setAdvancedMenuVisibility() {
    final boolean hasPreviousInstallation = mVehicle.hasPreviousInstallation();

    if (!hasPreviousInstallation) {
      Timber.i("Hiding existing installation options has vehicle does not have a previous installation.");
      getView().hideExistingInstallationOptions();
    }
  }

  private void checkIncompleteKey2Go() {
    showLoading(InstallationMainMenuView.CHECK_KEY2GO_LOADING_TAG);
    // Reads the NVFS dump result from the vehicle's NGMM device descriptor, so the descriptor must
    // be present by the time this runs.
    mGetKey2GoCompletionStatusUseCase
        .prepare(mVehicle.getNgmmDeviceDescriptor().getNvfsDumpResult())
        .execute(onSubscriber(new GetKey2GoCompletionStatusSubscriber(getView().context())));
  }

  @Override
  public void resume() {
    // Redraws the last known reset progress after the screen comes back, because stage events that
    // arrived while it was away changed only mResetStage.
    if (mResetStage != null) {
      getView().updateResetProgress(computePercentageCompletion(mResetStage), mResetStage);
    }
  }

  /**
   * The float cast is needed, because integer division would give 0 for every stage. With 4
   * stages, ordinal 1 gives 1/4*100 = 25, and the last stage gives 75, so the value never reaches
   * 100. The int cast truncates.
   */
  static int computePercentageCompletion(ResetDeviceProgressEvent.Stage stage) {
    return (int) (((float) stage.ordinal() / ResetDeviceProgressEvent.Stage.values().length) * 100);
  }

  public void onEditConfigurationClicked() {
    showLoading(InstallationMainMenuView.EDIT_INSTALLATION_LOADING_TAG);
    mEditInstallationUseCase.execute(onSubscriber(new EditInstallationSubscriber(getView().context())));
  }

  /**
   * This only shows a confirmation; the reset itself starts in onResetConfirmed.
   */
  public void onResetConfigurationClicked() {
    getView().askResetConfirmation();
  }

  public void onResetConfirmed() {
    showLoading(InstallationMainMenuView.RESET_DEVICE);
    mResetDeviceUseCase.execute(onSubscriber(new ResetDeviceSubscriber(getView().context())));
  }

  public void onStartConfigurationClicked() {
    // A fresh Installation is copied over the shared one, so a new configuration starts from blank
    // values.
    Installation.copy(new Installation(), mInstallation);

    // When the vehicle has a note, it is shown before the firmware list.
    if (mVehicle.hasNote()) {
      getView().navigateToVehicleNote();
    } else {
      getView().navigateToFirmwareList();
    }
  }

  public void onAdvancedOptionsClicked() {
    getView().navigateToAdvancedOptions();
  }

  void onLoadPreviousInstallationClicked() {
    getView().navigateToLoadPreviousInstallation();
  }

  public void onAskCompleteKey2GoProcessYesClicked() {
    getView().navigateToCompleteKey2Go();
  }

  public void onAskCompleteKey2GoProcessDeleteClicked() {
    showLoading(InstallationMainMenuView.DELETE_KEY2GO_LOGS_LOADING_TAG);
    mDeleteKey2GoLogsUseCase.execute(onSubscriber(new DeleteKey2GoLogsSubscriber(getView().context())));
  }

  public void onAskStartKey2GoProcessYesClicked() {
    getView().navigateToStartKey2Go();
  }

  public void setmFirmware(Firmware firmware) {
    mFirmware = firmware;
  }

  /**
   * Applies the same checks as on creation, so tapping does nothing for non-edit installations or
   * when no new firmware is known.
   */
  void onBleCardUpdateMenuItemClicked() {
    showBleCardUpdateIfNecessary();
  }

  @RxLogSubscriber
  private final class EditInstallationSubscriber extends ErrorReportingSubscriber<Installation> {
    public EditInstallationSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onFinish();
      Timber.e(e, "An error occurred while loading previous installation [%s]", e.getMessage());
      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override
    public void onNext(Installation installation) {
      Timber.d("Got previous installation [%s].", installation);
      // The data is copied into the shared installation before navigating, so the edit screen sees
      // the loaded values; loading is hidden afterwards.
      Installation.copy(installation, mInstallation);
      getView().navigateToEditConfiguration();
      onFinish();
    }

    private void onFinish() {
      Timber.d("Finished loading previous installation.");
      hideLoading();
    }
  }

  @RxLogSubscriber
  private final class ResetDeviceSubscriber extends ErrorReportingSubscriber<ResetDeviceProgressEvent> {
    public ResetDeviceSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onCompleted() {
      onFinish();
      Timber.d("Completed reset device, navigating back to main menu.");
      getView().navigateToMainMenu();
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onFinish();
      Timber.e(e, "An error occurred while resetting device.");
      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    private void onFinish() {
      Timber.d("Finished resetting device.");
      // Managed device connections are released on both success and error, since both paths go
      // through here.
      mConnectionManager.unmanageAll();

      hideLoading();
      // Cleared so that a later resume stops redrawing a finished reset.
      mResetStage = null;
    }

    @Override
    public void onNext(ResetDeviceProgressEvent resetDeviceProgressEvent) {
      mResetStage = resetDeviceProgressEvent.getStage();

      Timber.d("Reset device progressed to stage [%s].", mResetStage);
      getView().updateResetProgress(computePercentageCompletion(mResetStage), mResetStage);
    }
  }

  @RxLogSubscriber
  private final class DeleteKey2GoLogsSubscriber extends ErrorReportingSubscriber<Void> {
    public DeleteKey2GoLogsSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onFinish();
      Timber.e(e, "An error occurred while deleting key2go logs, should not happen.");
      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override
    public void onCompleted() {
      onFinish();
    }

    private void onFinish() {
      Timber.d("Finished deleting Key2Go logs.");
      hideLoading();
      // After deletion, even a failed one, the menu continues to the BLE firmware prompt check,
      // just as a complete Key2Go status would.
      showBleCardUpdateIfNecessary();
    }
  }

  @RxLogSubscriber
  private final class GetKey2GoCompletionStatusSubscriber extends ErrorReportingSubscriber<Key2GoCompletionStatus> {
    public GetKey2GoCompletionStatusSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      onFinish();
      Timber.e(e, "An error occurred while checking for Key2Go completion status.");
      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override
    public void onNext(Key2GoCompletionStatus key2GoCompletionStatus) {
      // ABSENT offers to start Key2Go and INCOMPLETE offers to complete it. COMPLETE and
      // NOT_APPLICABLE fall through to the firmware prompt. Loading is hidden in onCompleted, not
      // here.
      switch (key2GoCompletionStatus) {
        case ABSENT:
          getView().askToStartKey2GoProcess();
          break;
        case INCOMPLETE:
          getView().askToCompleteKey2GoProcess();
          break;
        case NOT_APPLICABLE:
        case COMPLETE:
          showBleCardUpdateIfNecessary();
          break;
        default:
          break;
      }
    }

    @Override
    public void onCompleted() {
      onFinish();
    }

    private void onFinish() {
      Timber.d("Finished checking for Key2Go completion status.");
      hideLoading();
    }
  }
}
