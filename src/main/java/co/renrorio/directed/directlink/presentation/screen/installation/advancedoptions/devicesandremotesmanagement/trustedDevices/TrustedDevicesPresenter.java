/*
 * Connects the trusted-devices view to the whitelist use cases. It loads paired phones when the
 * view is created. It deletes a phone by its device index and then reloads the list, and it
 * requests pairing mode so a device can be added. Each request shows loading first; its subscriber
 * hides loading and calls unsubscribeAll before passing results or errors to the view. An empty
 * load goes to displayEmptyPhoneMessage, and any other load goes to updateWhiteListResults.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Context;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.DeletePairedPhoneUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.MakePairedPhonePrimaryUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.RequestPairingModeUseCase;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * {@link Presenter} that controls communication between views and models of the
 * presentation layer.
 */
public class TrustedDevicesPresenter extends LoadDataBasePresenter<TrustedDevicesView> {

    private final GetPairedPhonesUseCase mGetPairedPhonesUseCase;
    private final DeletePairedPhoneUseCase mDeletePairedPhoneUseCase;
    private final RequestPairingModeUseCase mRequestPairingModeUseCase;

    @SuppressWarnings("UnusedDeclaration")
    private final MakePairedPhonePrimaryUseCase mMakePairedPhonePrimaryUseCase;

    @Inject
    public TrustedDevicesPresenter(GetPairedPhonesUseCase getPairedPhonesUseCase,
                                   DeletePairedPhoneUseCase deletePairedPhoneUseCase,
                                   MakePairedPhonePrimaryUseCase makePairedPhonePrimaryUseCase,
                                   RequestPairingModeUseCase requestPairingModeUseCase) {
        mDeletePairedPhoneUseCase = deletePairedPhoneUseCase;
        mGetPairedPhonesUseCase = getPairedPhonesUseCase;
        mRequestPairingModeUseCase = requestPairingModeUseCase;
        mMakePairedPhonePrimaryUseCase = makePairedPhonePrimaryUseCase;
    }

    @Override
    public void onViewCreated(TrustedDevicesView view) {
        super.onViewCreated(view);
        // Loading is shown before the fetch starts; WhiteListPhonesResult hides it on a result or
        // an error.
        showLoading();
        mGetPairedPhonesUseCase.execute(new WhiteListPhonesResult(getView().context()));
    }

    /**
     * Remove a paired user phone
     */
    public void onPhoneDelete(int devicePosition) {
        showLoading();
        // devicePosition picks the phone inside the delete use case. The fragment has already
        // removed its row, so the reload on completion brings the list back in line with the
        // device.
        subscribe(mDeletePairedPhoneUseCase.prepare(devicePosition), new ErrorReportingSubscriber<Void>(getView().context()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideLoading();
                Timber.e(e, "We were unable to delete selected device.\nPlease try again.");
                showErrorMessage(new DefaultErrorBundle(e));
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
                // Reload after deleting. Its WhiteListPhonesResult hides loading again and either
                // redraws the list or shows the empty message.
                mGetPairedPhonesUseCase.execute(onSubscriber(new WhiteListPhonesResult(getView().context())));
            }

            // Called only from onNext. For a Void stream that emits no item, it never runs, and
            // only onCompleted hides loading.
            private void onFinish() {
                Timber.d("Finished loading phones whiteList results.");
                unsubscribeAll();
                hideLoading();
            }

            @Override
            public void onNext(Void voide) {
                onFinish();
            }
        });
    }

    /**
     * Requests pairing mode so that the user can pair another device
     */
    public void onAddNewDevice() {
        // On success the subscriber shows the pairing dialog and then hides loading; on error it
        // hides loading and reports the error.
        mRequestPairingModeUseCase.execute(onSubscriber(new RequestPairingModeResult(getView().context())));
        showLoading();
    }


    /**
     * {@link Subscriber} to notify a device pairing mode is started.
     */
    @RxLogSubscriber
    private final class RequestPairingModeResult extends ErrorReportingSubscriber<Void> {

        public RequestPairingModeResult(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while requesting pairing mode.");
            // e must be an Exception for this cast to succeed.
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(Void dummy) {
                // The dialog is shown before loading is hidden and subscriptions are dropped.
                getView().showUserPairingDelayDialog();
                onFinish();
        }

        private void onFinish() {
            unsubscribeAll();
            hideLoading();
        }
    }

    /**
     * {@link Subscriber} to wrap get paired devices whiteList subscriptions.
     */
    @RxLogSubscriber
    private final class WhiteListPhonesResult extends ErrorReportingSubscriber<TrustedDevices> {

        public WhiteListPhonesResult(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while loading phones whiteList results.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(TrustedDevices whiteListResults) {
            // Loading is hidden and subscriptions are dropped before the view is updated, and also
            // before the size is logged.
            onFinish();
            Timber.d("Fetched [%d] white list results.", whiteListResults.size());

            // An empty result only shows the empty message and leaves the list view as it was.
            if (whiteListResults.isEmpty()) {
                getView().displayEmptyPhoneMessage();
            }
            else {
                // For a non-empty result, the list is drawn first and the empty message is hidden
                // after.
                getView().updateWhiteListResults(whiteListResults);
                getView().dismissEmptyPhoneMessage();
            }
        }

        private void onFinish() {
            Timber.d("Finished loading phones whiteList results.");
            unsubscribeAll();
            hideLoading();
        }
    }
}
