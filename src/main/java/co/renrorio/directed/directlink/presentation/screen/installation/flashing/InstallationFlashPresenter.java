/*
 * Runs the flashing screen. It starts writing the installation to the device through
 * WriteInstallationUseCase, and turns each WriteInstallationEvent into states on four view rows:
 * configuration, features, firmware and saving. When the write finishes, it either shows the
 * Key2Go dialogue or moves on to the success screen. The inner subscriber records the last stage
 * in mStage, and a failure in mHasErrorOccurred. startFlashFirmware resets both, and
 * updateProgress redraws the rows from them when a view is created for a presenter that is not
 * initializing. A second subscription waits on the Key2Go ready status and is cancelled by
 * stopKeyGenerationProcess.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.installation.WriteInstallationUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GetKey2GoReadyStatusUseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.WriteInstallationEvent;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class InstallationFlashPresenter extends LoadDataBasePresenter<InstallationFlashView> {

    private final Installation mInstallation;
    private final Vehicle mVehicle;
    private final WriteInstallationUseCase mWriteInstallationUseCase;
    private final GetKey2GoReadyStatusUseCase mKey2GoStatusUseCase;

    /**
     * Null until startKeyGenerationProcess runs, which is why stopKeyGenerationProcess checks it
     * for null.
     */
    private Subscription mKey2GoStatusUseCaseSubscription;
    /**
     * Holds the stage of the last event seen by onNext, or DONE after doneFlashing. Null means no
     * event has arrived since the last startFlashFirmware.
     */
    private WriteInstallationEvent.Stage mStage;
    /**
     * Set only by onError and cleared by startFlashFirmware. updateProgress reads it to choose
     * between the fail state and the in-progress state for the current row.
     */
    private boolean mHasErrorOccurred;

    @Inject
    public InstallationFlashPresenter(Installation installation, Vehicle vehicle,
                                      WriteInstallationUseCase writeInstallationUseCase, GetKey2GoReadyStatusUseCase key2GoStatusUseCase) {

        mInstallation = installation;
        mVehicle = vehicle;
        mWriteInstallationUseCase = writeInstallationUseCase;
        mKey2GoStatusUseCase = key2GoStatusUseCase;
    }

    @Override
    public void onViewCreated(InstallationFlashView view) {
        super.onViewCreated(view);

        // When the installation does not need firmware flashed, both the configuration row and the
        // firmware row are hidden from the start.
        if (isConfigurationAndFirmwareStagesHidden()) {
            getView().hideConfiguration();
            getView().hideFirmware();
        }

        // isInitializing comes from the parent presenter. When it is true a new write begins;
        // otherwise the rows are redrawn from the saved stage without writing again.
        if (isInitializing()) {
            startFlashFirmware();
        } else {
            updateProgress();
        }
    }

    /**
     * Navigation stays disabled from here until the subscriber's onFinish re-enables it, on
     * success and on error alike. The error flag and stage are reset first, so a retry does not
     * redraw with state left from the previous run.
     */
    public void startFlashFirmware() {
        getView().disableNavigation();
        mHasErrorOccurred = false;
        mStage = null;
        getView().restartLoadingProgress();
        getView().setConfigurationInProgress();
        Timber.d("Writing installation to device into vehicle [%s] about to start.", mVehicle);
        // Events, completion and errors of this write all arrive at InstallationFlashSubscriber,
        // wrapped by the parent's onSubscriber.
        mWriteInstallationUseCase.execute(onSubscriber(new InstallationFlashSubscriber(getView().context())));
    }

    /**
     * Redraws the rows from mStage alone. Rows before the current stage's row are marked as
     * succeeded, and the current row is marked failed or in progress. For example,
     * WRITING_FEATURES with an error gives configuration success and features fail. For the
     * firmware and saving stages without an error, the current row is left untouched. A null stage
     * changes nothing.
     */
    private void updateProgress() {
        if (mStage == null) {
            return;
        }

        switch (mStage) {
            case CONNECTING:
            case CLEARING_INSTALLATION:
            case WRITING_CONFIGURATION:
                if (mHasErrorOccurred) {
                    getView().setConfigurationFail();
                } else {
                    getView().setConfigurationInProgress();
                }
                break;
            case WRITE_TRANSMISSION:
            case WRITING_FEATURES:
                getView().setConfigurationSuccess();
                if (mHasErrorOccurred) {
                    getView().setFeatureFail();
                } else {
                    getView().setFeatureInProgress();
                }
                break;
            case FETCHING_FIRMWARE:
            case WRITING_FIRMWARE:
                getView().setConfigurationSuccess();
                getView().setFeatureSuccess();
                if (mHasErrorOccurred) {
                    getView().setFirmwareFail();
                }
                break;
            case SAVING_INSTALLATION:
                getView().setConfigurationSuccess();
                getView().setFeatureSuccess();
                getView().setFirmwareSuccess();
                if (mHasErrorOccurred) {
                    getView().setSavingFail();
                }
                break;
            case DONE:
                getView().setConfigurationSuccess();
                getView().setFeatureSuccess();
                getView().setFirmwareSuccess();
                getView().setSavingSuccess();
                break;
        }
    }

    /**
     * True only when all three hold: the installation is new or loaded, its firmware selection is
     * Key2Go-compatible, and its system type is not SECURITY_SYSTEM.
     */
    boolean shouldGenerateKey2Go() {

        final boolean isInstallationNewOrLoaded = mInstallation.isNew() || mInstallation.isLoad();
        return isInstallationNewOrLoaded
               && mInstallation.getFirmwareSelection().isKey2GoCompatible()
               && mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM
        ;
    }

    public void key2goProcessStart(boolean generateKey2Go) {
        getView().navigateToGenerateKey2Go(generateKey2Go);
    }

    /**
     * Taken when the user declines Key2Go. The view goes to the success screen, and the stage
     * becomes DONE so that a later redraw shows every row as succeeded.
     */
    public void cancelKey2goProcessStart() {
        Timber.d("terminated successfully.");
        getView().navigateToInstallationSucceed(mInstallation, mVehicle);
        doneFlashing();
    }

    /**
     * When the event carries a percentage, it is cast to int and shown on the configuration bar.
     * Otherwise the view's determinate in-progress state is used instead.
     */
    private void writingConfiguration(WriteInstallationEvent event) {
        if (event.hasPercentage()) {
            getView().setConfigurationProgressBar((int) event.getPercentage());
        } else {
            getView().setConfigurationDeterminateInProgress();
        }
    }

    /**
     * Handles WRITE_TRANSMISSION: the configuration row is closed as succeeded and the features
     * row starts.
     */
    private void startIndeterminateSpinnerWritingFeatures() {
        getView().setConfigurationSuccess();
        getView().setFeatureInProgress();
    }

    private void writingFeatures(WriteInstallationEvent event) {
        if (event.hasPercentage()) {
            getView().setFeatureProgressBar((int) event.getPercentage());
        } else {
            getView().setFeatureDeterminateInProgress();
        }
    }

    /**
     * Handles FETCHING_FIRMWARE: the firmware row starts and the features row is closed as
     * succeeded.
     */
    private void startWritingFirmware() {
        getView().setFirmwareInProgress();
        getView().setFeatureSuccess();
    }

    /**
     * With a percentage, the firmware bar is updated, and a completed event puts the row back into
     * its in-progress state. Without a percentage, the features row is closed and the firmware row
     * switches to its determinate in-progress state.
     */
    private void writingFirmware(WriteInstallationEvent event) {
        if (event.hasPercentage()) {
            getView().setFirmwareProgressBar((int) event.getPercentage());
            if (event.isCompleted()) {
                getView().setFirmwareInProgress();
            }
        } else {
            getView().setFeatureSuccess();
            getView().setFirmwareDeterminateInProgress();
        }
    }

    /**
     * The installation id is copied into mInstallation whenever an event carries one, so the later
     * success navigation passes an installation that has its id.
     */
    private void savingInstallation(WriteInstallationEvent event) {
        if (event.hasInstallationId()) {
            mInstallation.setId(event.getInstallationId());
        }

        if (event.hasPercentage()) {
            getView().setSavingProgressBar((int) event.getPercentage());
        } else {
            getView().setFirmwareSuccess();
            getView().setSavingDeterminateInProgress();
        }
    }

    /**
     * Shared by normal completion and by cancelKey2goProcessStart. Setting DONE makes any later
     * redraw mark all four rows as succeeded.
     */
    private void doneFlashing() {
        getView().setSavingSuccess();
        mStage = WriteInstallationEvent.Stage.DONE;
    }

    private boolean isConfigurationAndFirmwareStagesHidden() {
        return !mInstallation.shouldFlashFirmware();
    }

    public void startKeyGenerationProcess() {
        Timber.d("startKeyGenerationProcess");
        // Work runs on the io scheduler and results are observed on the main thread, so the
        // lambdas can call the view. A value dismisses the dialog and opens Key2Go generation with
        // true. An error logs and shows the gathering-data error. Both paths cancel the
        // subscription first.
        mKey2GoStatusUseCaseSubscription = mKey2GoStatusUseCase.prepare(20L, TimeUnit.MINUTES)
                                                             .buildUseCaseObservable()
                                                             .subscribeOn(Schedulers.io())
                                                             .observeOn(AndroidSchedulers.mainThread())
                                                             .subscribe(v -> {
                                                                 getView().dismissProgressDialog();
                                                                 stopKeyGenerationProcess();
                                                                 key2goProcessStart(true);
                                                             }, e -> {
                                                                 stopKeyGenerationProcess();
                                                                 Timber.e(e);
                                                                 getView().showGatheringDataError();
                                                             });
    }

    /**
     * Safe to call before startKeyGenerationProcess has run, because of the null check.
     * Unsubscribing an rx Subscription that is already unsubscribed has no further effect.
     */
    public void stopKeyGenerationProcess() {
        Timber.d("stopKeyGenerationProcess");
        if (mKey2GoStatusUseCaseSubscription != null) mKey2GoStatusUseCaseSubscription.unsubscribe();
    }

    /**
     * Frodo's RxLogSubscriber logs this subscriber's events.
     */
    @RxLogSubscriber
    private final class InstallationFlashSubscriber extends ErrorReportingSubscriber<WriteInstallationEvent> {

        public InstallationFlashSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            // Navigation is re-enabled and the use case unsubscribed before the stage is set to
            // DONE and the screen moves on.
            onFinish();
            Timber.d("Writing installation to device terminated successfully.");
            doneFlashing();
            if (shouldGenerateKey2Go()) {
                Timber.d("Key2Go is ready to load.");
                getView().showKey2goDialogue();
            } else {
                getView().navigateToInstallationSucceed(mInstallation, mVehicle);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The parent's error handling runs first. The flag is set so that a later
            // updateProgress on a recreated view keeps showing the failure.
            super.onError(e);
            onFinish();
            mHasErrorOccurred = true;
            showFailedStage();
            // The error is wrapped in a DefaultErrorBundle to build the message shown to the user.
            // It is also reported wrapped in an IllegalStateException.
            getView().showWriteInstallationFailed(getErrorMessage(new DefaultErrorBundle((Exception) e)));
            ErrorReporter.reportError(InstallationFlashPresenter.class, new IllegalStateException(e),
                                      "An error occurred while writing installation to device.");
        }

        /**
         * Marks only the row where the failure happened. A null stage means the failure came
         * before any event, so the configuration row is marked failed. DONE and any unlisted stage
         * change no row and are only reported as an illegal state.
         */
        private void showFailedStage() {
            if(mStage == null) {
                getView().setConfigurationFail();
            } else {
                switch (mStage) {
                    case CONNECTING:
                    case CLEARING_INSTALLATION:
                    case WRITING_CONFIGURATION:
                        getView().setConfigurationFail();
                        break;
                    case WRITE_TRANSMISSION:
                    case WRITING_FEATURES:
                    case FETCHING_FIRMWARE:
                        getView().setFeatureFail();
                        break;
                    case WRITING_FIRMWARE:
                        getView().setFirmwareFail();
                        break;
                    case SAVING_INSTALLATION:
                        getView().setSavingFail();
                        break;
                    case DONE:
                        ErrorReporter.illegalState(InstallationFlashPresenter.class, "An error was thrown after flashing was done.");
                        break;
                    default:
                        ErrorReporter.illegalState(InstallationFlashPresenter.class, "An error happened outside the stages displayed by the view. Stage [%s].", mStage);
                        break;
                }
            }
        }

        @Override
        public void onNext(WriteInstallationEvent writeInstallationEvent) {
            // The stage is stored before the switch, so redraws and failure handling always see
            // the latest stage. CONNECTING, CLEARING_INSTALLATION and DONE only update mStage and
            // leave the view unchanged.
            mStage = writeInstallationEvent.getStage();
            Timber.d("About to start write installation stage [%s].", mStage);
            switch (mStage) {
                case WRITING_CONFIGURATION:
                    writingConfiguration(writeInstallationEvent);
                    break;
                case WRITE_TRANSMISSION:
                    startIndeterminateSpinnerWritingFeatures();
                    break;
                case WRITING_FEATURES:
                    writingFeatures(writeInstallationEvent);
                    break;
                case FETCHING_FIRMWARE:
                    startWritingFirmware();
                    break;
                case WRITING_FIRMWARE:
                    writingFirmware(writeInstallationEvent);
                    break;
                case SAVING_INSTALLATION:
                    savingInstallation(writeInstallationEvent);
                    break;
            }
        }

        /**
         * unsubscribeAll comes from the parent presenter and ends the write subscription. This
         * method runs on both completion and error.
         */
        public void onFinish() {
            Timber.d("Finished writing installation to device.");
            getView().enableNavigation();
            unsubscribeAll();
        }
    }
}
