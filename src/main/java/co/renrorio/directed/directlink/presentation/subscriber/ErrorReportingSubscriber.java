package co.renrorio.directed.directlink.presentation.subscriber;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.subscriber.DefaultSubscriber;
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory;
import co.renrorio.directed.directlink.presentation.exception.StackTraces;
import co.renrorio.directed.directlink.presentation.navigation.Henson;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.base.Preconditions;

import javax.annotation.OverridingMethodsMustInvokeSuper;

import timber.log.Timber;

@RxLogSubscriber
public class ErrorReportingSubscriber<T> extends DefaultSubscriber<T> {

    private final Context mContext;

    /**
     * Subscriber responsible for reporting exceptions to the back-end.
     *
     * @param context The context needed to start the service.
     */
    public ErrorReportingSubscriber(Context context) {
        mContext = context;
    }

    /**
     * Subclasses that override onError must call super, or the error is never reported.
     */
    @OverridingMethodsMustInvokeSuper
    @Override
    public void onError(Throwable e) {
        // Only report an error if it's a DirectedException
        if (!(e instanceof DirectedException)) {
            return;
        }
        // Joins the readable text with the error code; for example "Timeout" and code "E42" give
        // "Timeout (E42)".
        String message = String.format("%s (%s)", ErrorMessageFactory.create(mContext, e),
               ((DirectedException) e).getErrorCode().getCode());

        // The stack trace is captured when the error reaches the subscriber and sent along as a
        // Parceler-wrapped extra.
        Intent reportErrorService = Henson.with(mContext).gotoReportErrorService()
                .directedException((DirectedException) e)
                .exceptionStackTraces(new StackTraces(e.getStackTrace()))
                .message(message)
                .build();

        // Any failure to start the service is only logged.
        try {
            // Since Android 8 this can throw IllegalStateException while the app is in the
            // background. Catching it keeps onError from throwing.
            mContext.startService(reportErrorService);
        } catch (Exception exception) {
            Timber.e(exception, "There was an error trying to start the error reporting service");
        }
    }

    /**
     * Returns a valid Context or throws an exception.
     *
     * @return A Context.
     * @throws IllegalStateException If the context was not set in the constructor.
     */
    public final Context getContext() {
        // The constructor accepts null, so a missing context is only detected here.
        Preconditions.checkState(mContext != null, "Context is null, did you forget to set it in the constructor?");
        return mContext;
    }
}
