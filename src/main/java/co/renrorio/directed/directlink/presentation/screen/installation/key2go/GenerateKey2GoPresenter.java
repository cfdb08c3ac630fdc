/*
 * Runs a key2go generation use case and shows its progress stream on a view with three step
 * indicators: sending the request, generating the key and writing it to the device. generateKey2Go
 * resets the shared flags and starts the use case. GenerateKey2GoSubscriber stores each progress
 * event in mCurrentProgress and, on completion or error, marks the matching step and clears
 * mIsGeneratingKey2Go. A view attached after generation has started is redrawn from
 * mCurrentProgress and mHasErrorOccurred instead of starting again. Skipping drops the
 * subscriptions, runs a skip use case, and navigates onward whether the skip succeeds or fails.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.GenerateKey2GoUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.key2go.SkipKey2GoUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.key2go.GenerateKey2GoProgress;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

@PerActivity
public class GenerateKey2GoPresenter extends LoadDataBasePresenter<GenerateKey2GoView> {

    /**
     * Last progress received, or done() after completion. Each start sets it to validatingData(),
     * the first stage, so an error that comes before the first progress fails that stage.
     */
    private GenerateKey2GoProgress mCurrentProgress;

    /**
     * Set when generation starts and cleared by either subscriber's onFinish; onViewCreated reads
     * it so that a new view attached during a run does not start a second generation.
     */
    private boolean mIsGeneratingKey2Go;

    /**
     * Set only by the generation subscriber's onError and cleared on each start; the update
     * methods read it to draw the current stage as failed rather than in progress.
     */
    private boolean mHasErrorOccurred;

    /**
     * Passed unchanged to the generation use case's prepare call each time generation starts.
     */
    private final boolean mIsKey2GoLogPresent;

    private final GenerateKey2GoUseCase mGenerateKey2GoUseCase;

    private final SkipKey2GoUseCase mSkipKey2GoUseCase;

    /**
     * Held only to pass to the view, together with mVehicle, when navigating to the success
     * screen.
     */
    private final Installation mInstallation;

    private final Vehicle mVehicle;

    @Inject
    public GenerateKey2GoPresenter(@Named("isKey2GoLogPresent") Boolean isKey2GoLogPresent,
                                   GenerateKey2GoUseCase generateKey2GoUseCase,
                                   SkipKey2GoUseCase skipKey2GoUseCase,
                                   Installation installation,
                                   Vehicle vehicle) {

        mIsKey2GoLogPresent = isKey2GoLogPresent;
        mGenerateKey2GoUseCase = generateKey2GoUseCase;
        mSkipKey2GoUseCase = skipKey2GoUseCase;
        mInstallation = installation;
        mVehicle = vehicle;
    }

    @Override
    public void onViewCreated(final GenerateKey2GoView view) {
        super.onViewCreated(view);
        // Otherwise the new view is redrawn from stored state; before any generation has started
        // that state is null, so nothing is drawn.
        if (isInitializing() && !mIsGeneratingKey2Go) {
            generateKey2Go();
        } else {
            updateProgress();
        }
    }

    /**
     * Updates the progress in the view based on the current progress.
     */
    private void updateProgress() {

        // Null until generateKey2Go first runs, so there is no stage to redraw.
        if (mCurrentProgress == null) {
            return;
        }

        // Unlike onNext, this also covers DONE, where it shows the completed dialog again so a
        // redrawn view still lets the user continue.
        switch (mCurrentProgress.getStage()) {
            case VALIDATING_DATA:
                updateValidatingDataProgress();
                break;
            case WAITING_IN_QUEUE:
                updateQueuePositionText();
                break;
            // Both key stages share the generating indicator; only its visibility is restored
            // here, not the percentage last sent to the bar.
            case RETRIEVING_PRE_COMPUTED_KEY:
            case GENERATING_KEY:
                updateGeneratingKeyProgress();
                break;
            case WRITING_KEY_TO_DEVICE:
                updateWritingKeyProgress();
                break;
            case DONE:
                updateDoneProgress();
                break;
        }
    }

    private void updateValidatingDataProgress() {
        if (mHasErrorOccurred) {
            getView().setSendingRequestFail();
        } else {
            getView().setSendingRequestInProgress();
        }
    }

    /**
     * An error while queued is drawn on the sending step, the same grouping that onError uses for
     * WAITING_IN_QUEUE.
     */
    private void updateQueuePositionText() {
        if (mHasErrorOccurred) {
            getView().setSendingRequestFail();
        } else {
            getView().setGeneratingKeyInProgress();

            if (mCurrentProgress.getStage() == GenerateKey2GoProgress.Stage.WAITING_IN_QUEUE) {
                getView().showKey2GoQueuePosition();
                getView().setKey2GoQueuePosition(mCurrentProgress.getQueuePosition());
            }
        }
    }

    /**
     * The queue position is hidden because both key stages come after queueing.
     */
    private void updateGeneratingKeyProgress() {
        getView().hideKey2GoQueuePosition();
        getView().showGenerationProgress();
        getView().setSendingRequestSuccess();

        if (mHasErrorOccurred) {
            getView().setGeneratingKeyFail();
        } else {
            getView().setGeneratingKeyInProgress();
        }
    }

    private void updateWritingKeyProgress() {
        getView().setSendingRequestSuccess();
        getView().setGeneratingKeySuccess();

        if (mHasErrorOccurred) {
            getView().setWritingKeyToDeviceFail();
        } else {
            getView().setWritingKeyToDeviceInProgress();
        }
    }

    /**
     * Reaching DONE means all three steps succeeded, so each is marked as a success before the
     * dialog is shown.
     */
    private void updateDoneProgress() {
        getView().setSendingRequestSuccess();
        getView().setGeneratingKeySuccess();
        getView().setWritingKeyToDeviceSuccess();
        getView().showCompletedDialog();
    }

    /**
     * Start subscribing to the generation of key2go.
     */
    private void generateKey2Go() {
        // The flags and progress are reset before the use case runs, so its first event or error
        // finds fresh state rather than the previous run's values.
        mHasErrorOccurred = false;
        mIsGeneratingKey2Go = true;
        mCurrentProgress = GenerateKey2GoProgress.validatingData();
        getView().restartLoadingProgress();
        Timber.d("About to execute generate key2go use case.");
        mGenerateKey2GoUseCase.prepare(mIsKey2GoLogPresent).execute(
                onSubscriber(new GenerateKey2GoSubscriber(getView().context())));
    }

    /**
     * Handles the event of when the user presses ok on the completed generating key2go dialog.
     * <p/>
     * It redirects the user to the next scene.
     */
    public void onTerminatingDialogOkClicked() {
        Timber.d("Navigating to installation succeed.");
        getView().navigateToInstallationSucceed(mInstallation, mVehicle);
    }

    /**
     * Shows the timeout messages based on the stage. This is used when the process times out.
     */
    private void showTimeoutErrorMessage() {
        // Called from onError only for a TimeoutException. A timeout while queued gets the
        // key-generation message here, although onError marks it on the sending step. For example,
        // a timeout during GENERATING_KEY marks the generating step failed in onError, marks it
        // again here, and shows the generating-key timeout message.
        switch (mCurrentProgress.getStage()) {
            case VALIDATING_DATA:
                validatingDataError();
                break;
            case WAITING_IN_QUEUE:
            case RETRIEVING_PRE_COMPUTED_KEY:
            case GENERATING_KEY:
                generatingKeyError();
                break;
            case WRITING_KEY_TO_DEVICE:
                writingKeyError();
                break;
        }
    }

    private void gatheringDataError() {
        getView().showGatheringDataTimeoutError();
    }

    private void validatingDataError() {
        getView().setSendingRequestFail();
        getView().showGenericTimeoutError();
    }

    private void generatingKeyError() {
        getView().setGeneratingKeyFail();
        getView().showGeneratingKeyTimeoutError();
    }

    private void writingKeyError() {
        getView().setWritingKeyToDeviceFail();
        getView().showGenericTimeoutError();
    }

    /**
     * Handles the event of the user pressing skip.
     */
    public void onSkipClicked() {
        getView().showSkipWarningDialog();
    }

    /**
     * Handles the event of the user pressing skip after seeing the skip warning dialog.
     */
    public void onSkipConfirmed() {
        // Done first so the generation subscriber stops receiving events while the skip runs.
        unsubscribeAll();
        showLoading(GenerateKey2GoView.SKIP_LOADING_TAG);
        mSkipKey2GoUseCase.execute(onSubscriber(new SkipKey2GoSubscriber(getView().context())));
    }

    /**
     * The progress is set to done last, so any later redraw goes through updateDoneProgress and
     * shows the dialog again.
     */
    private void doneGeneratingKey2Go() {
        getView().setWritingKeyToDeviceSuccess();
        getView().showCompletedDialog();
        mCurrentProgress = GenerateKey2GoProgress.done();
    }

    @RxLogSubscriber
    private final class GenerateKey2GoSubscriber
            extends ErrorReportingSubscriber<GenerateKey2GoProgress> {

        public GenerateKey2GoSubscriber(final Context context) {
            super(context);
        }

        /**
         * onFinish runs before doneGeneratingKey2Go, so updateProgressView sees the last received
         * stage rather than DONE; in both cases the queue position and progress bar end up hidden.
         */
        @Override
        public void onCompleted() {
            Timber.d("Generation of key2go key succeed.");
            onFinish();
            doneGeneratingKey2Go();
        }

        @Override
        public void onError(final Throwable e) {
            Timber.e(e);
            super.onError(e);
            onFinish();
            // Set after onFinish has redrawn the views; it matters for later redraws, which draw
            // the stored stage as failed.
            mHasErrorOccurred = true;
            // The stage is the last one received, or VALIDATING_DATA if the error came before any
            // progress event.
            switch (mCurrentProgress.getStage()) {
                case VALIDATING_DATA:
                case WAITING_IN_QUEUE:
                    getView().setSendingRequestFail();
                    break;
                case RETRIEVING_PRE_COMPUTED_KEY:
                case GENERATING_KEY:
                    getView().setGeneratingKeyFail();
                    break;
                case WRITING_KEY_TO_DEVICE:
                    getView().setWritingKeyToDeviceFail();
                    break;
            }
            Timber.e(e, "An error occurred while generating key2go.");
            if (e instanceof TimeoutException) {
                showTimeoutErrorMessage();
            } else {
                // Errors other than timeouts go to the base presenter's error display, wrapped in
                // a DefaultErrorBundle.
                showErrorMessage(new DefaultErrorBundle((Exception) e));
            }
        }

        @Override
        public void onNext(final GenerateKey2GoProgress progress) {
            // Stored first so that onError and later redraws use this stage.
            mCurrentProgress = progress;

            Timber.d("Received generate key2go progress event at stage [%s].",
                    progress.getStage());

            // RETRIEVING_PRE_COMPUTED_KEY has no case here, so it only hides the queue position
            // and the bar through updateProgressView; a redraw in updateProgress treats it like
            // GENERATING_KEY.
            switch (mCurrentProgress.getStage()) {
                case VALIDATING_DATA:
                    getView().setSendingRequestInProgress();
                    break;
                case WAITING_IN_QUEUE:
                    getView().setGeneratingKeyInProgress();
                    getView().setSendingRequestSuccess();
                    getView().showKey2GoQueuePosition();
                    getView().setKey2GoQueuePosition(progress.getQueuePosition());
                    break;
                case GENERATING_KEY:
                    getView().showGenerationProgress();
                    getView().setSendingRequestSuccess();
                    getView().setGeneratingKeyInProgress();
                    // The int cast drops any fraction, so a value of 42.9 draws as 42.
                    getView().setGeneratingKeyProgressBar((int) progress.getGeneratingKeyProgress());
                    break;
                case WRITING_KEY_TO_DEVICE:
                    // The bar is pinned to full because the generating step has ended.
                    getView().setGeneratingKeyProgressBar(100);
                    getView().setSendingRequestSuccess();
                    getView().setGeneratingKeySuccess();
                    getView().setWritingKeyToDeviceInProgress();
                    break;
            }
            // Hides whichever of the queue position and the progress bar does not belong to the
            // new stage.
            updateProgressView(mCurrentProgress.getStage());
        }

        /**
         * Shared by completion and error, and runs before either handler marks its final step.
         */
        private void onFinish() {
            Timber.d("Finished generating key2go.");
            mIsGeneratingKey2Go = false;
            unsubscribeAll();
            updateProgressView(mCurrentProgress.getStage());
            hideLoading();
        }

        /**
         * The queue position stays visible only during WAITING_IN_QUEUE and the progress bar only
         * during GENERATING_KEY; every other stage hides both.
         */
        private void updateProgressView(GenerateKey2GoProgress.Stage stage) {
            if (stage != GenerateKey2GoProgress.Stage.WAITING_IN_QUEUE) {
                getView().hideKey2GoQueuePosition();
            }

            if (stage != GenerateKey2GoProgress.Stage.GENERATING_KEY) {
                getView().hideKey2GoProgress();
            }
        }
    }

    /**
     * Subscribes to skipping key2go events.
     */
    @RxLogSubscriber
    private final class SkipKey2GoSubscriber extends ErrorReportingSubscriber<Void> {

        public SkipKey2GoSubscriber(final Context context) {
            super(context);
        }

        /**
         * A skip error is reported and logged, but onFinish still navigates to the success screen,
         * the same as when the skip completes.
         */
        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            Timber.e(e, "An error occurred while skipping key2go, continuing anyway.");
            onFinish();
        }

        @Override
        public void onCompleted() {
            Timber.d("Skipping key2go succeed.");
            onFinish();
        }

        private void onFinish() {
            Timber.d("Finished skipping key2go.");
            // Also clears the generation flag, since onSkipConfirmed may have interrupted a
            // running generation.
            mIsGeneratingKey2Go = false;
            unsubscribeAll();
            hideLoading();
            Timber.d("Navigating to installation succeed.");
            getView().navigateToInstallationSucceed(mInstallation, mVehicle);
        }
    }
}
