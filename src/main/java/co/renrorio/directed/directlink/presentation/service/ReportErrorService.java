/*
 * Sends error reports from the IntentService worker. The extras of each intent are injected into
 * the three parameter fields and then passed to the report use case, together with a subscriber
 * that only logs the outcome. The use case itself is injected once when the service is created,
 * through the base class calling inject, before any intent is handled.
 */
package co.renrorio.directed.directlink.presentation.service;

import android.content.Intent;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.interactor.core.ReportErrorUseCase;
import co.renrorio.directed.directlink.data.subscriber.DefaultSubscriber;
import co.renrorio.directed.directlink.presentation.exception.StackTraces;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;

import com.f2prateek.dart.Dart;

import javax.inject.Inject;

import timber.log.Timber;

public class ReportErrorService extends DaggerIntentService {

    // region Injected Members

    @Inject ReportErrorUseCase mReportErrorUseCase;

    // endregion

    // region Intent Parameters

    DirectedException mDirectedException;
    String mMessage;
    StackTraces mStackTraces;

    // endregion

    public ReportErrorService() {
        super("ReportErrorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent carries no extras to report, so the call does nothing.
        if (intent == null) {
            return;
        }
        // Fills the parameter fields in place; if an extra is missing, the injector throws and no
        // report is sent.
        Dart.inject(this, intent.getExtras());
        // The fields are overwritten for every intent, so each call reports only the data of the
        // current intent.
        reportError(mDirectedException, mMessage, mStackTraces.getStackTraceElements());
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    // region Helper Methods

    /**
     * Reports an error to the server.
     *
     * @param directedException Exception to report.
     * @param message Custom message along the error.
     * @param stackTraceElements Details about an exception thrown.
     */
    private void reportError(DirectedException directedException, String message, StackTraceElement[] stackTraceElements){
        mReportErrorUseCase.prepare(directedException, message, stackTraceElements)
                .execute(new ReportErrorSubscription());
    }

    // endregion

    // region Nested Classes

    private static class ReportErrorSubscription  extends DefaultSubscriber<Void> {
        @Override
        public void onNext(Void aVoid) {
            // Each callback runs the base subscriber's handling first and only then logs.
            super.onNext(aVoid);
            Timber.d("Reported an exception to server. (onNext)");
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            Timber.d("Reported an exception to server. (onCompleted)");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e,"There was a problem trying to report error to server.");
        }
    }

    // endregion


}
