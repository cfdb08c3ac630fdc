/*
 * Sends a report about a DirectedException to the server, together with the logged-in user and the
 * current session. A caller first calls prepare with the exception, its message and its stack
 * trace, then runs the use case. buildUseCaseObservable checks that prepare was called, fetches
 * the user and then the session, and collects both in a UserSessionData holder. It then builds a
 * ReportErrorRequest and posts it through the API's error reporter. The stream completes without
 * items on success, or fails with the first error message the server returns.
 */
package co.renrorio.directed.directlink.data.interactor.core;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.core.ReportErrorRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ReportErrorUseCase extends UseCase<Void> {

    private DirectedApi mDirectedApi;
    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private GetSessionUseCase mGetSessionUseCase;

    /**
     * Set only by prepare and kept until the next prepare call, so an instance reports whatever
     * was last prepared.
     */
    private DirectedException mDirectedException;
    private String mExceptionMessage;
    private StackTraceElement[] mStackTraceElements;

    @Inject
    public ReportErrorUseCase(
            DirectedApi directedApi,
            GetLoggedInUserUseCase getLoggedInUserUseCase,
            GetSessionUseCase getSessionUseCase,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.mDirectedApi = directedApi;
        this.mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        this.mGetSessionUseCase = getSessionUseCase;
    }

    /**
     * Prepares the use case with the data necessary to run it.
     *
     * @param directedException the DirectedException that we reporting to the server.
     * @param exceptionMessage the message in the DirectedException.
     * @param stackTraceElements the stack trace elements of the DirectedException
     */
    public ReportErrorUseCase prepare(DirectedException directedException, String exceptionMessage, StackTraceElement[] stackTraceElements) {
        // Each argument is rejected here with a NullPointerException, so a null value never
        // reaches the request.
        this.mDirectedException = Preconditions.checkNotNull(directedException, "DirectedException cannot be null");
        this.mExceptionMessage = Preconditions.checkNotNull(exceptionMessage, "Message cannot be null");
        this.mStackTraceElements = Preconditions.checkNotNull(stackTraceElements, "StackTraceElements cannot be null");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // Each checkState throws IllegalStateException if the observable is built before prepare
        // has been called.
        Preconditions.checkState(mExceptionMessage != null, "mExceptionMessage cannot be null. Did you forget to call prepare?");
        Preconditions.checkState(mStackTraceElements != null, "mStackTraceElements cannot be null. Did you forget to call prepare?");
        Preconditions.checkState(mDirectedException != null, "mDirectedException cannot be null. Did you forget to call prepare?");

        // One mutable holder is shared by the lambdas below: the first step stores the user, the
        // second stores the session, and the request step reads both.
        final UserSessionData userSessionData = new UserSessionData();

        return mGetLoggedInUserUseCase.buildUseCaseObservable()
                .flatMap(loggedInUser -> {
                    userSessionData.mLoggedInUser = loggedInUser;
                    // The session is requested only after a user has arrived, so the two lookups
                    // run one after the other.
                    return mGetSessionUseCase.buildUseCaseObservable();
                })
                .flatMap(session -> {
                    userSessionData.mSession = session;
                    return Observable.just(userSessionData);
                })
                .flatMap(data -> {
                    // The lambda's data is the same object as userSessionData, so the request
                    // reads the captured holder directly.
                    ReportErrorRequest request = new ReportErrorRequest(
                            userSessionData.mLoggedInUser,
                            userSessionData.mSession,
                            mDirectedException,
                            mExceptionMessage,
                            mStackTraceElements);
                    return mDirectedApi.errorReporter().reportException(request);
                })
                .flatMap(apiErrors -> {
                    // Only the first server error supplies the message. For example, errors "A"
                    // and "B" give an IllegalArgumentException with message "A", which is logged
                    // as a warning before the stream fails.
                    if (apiErrors.size() > 0) {
                        String exceptionMsg = apiErrors.get(0).getError();
                        IllegalArgumentException exception = new IllegalArgumentException(exceptionMsg);
                        Timber.w(exception, "Server returned us error responses when trying to report an error.");

                        return Observable.error(exception);
                    } else {
                        return Observable.empty();
                    }

                })
                .toCompletable()
                .toObservable();
    }

    /**
     * Carries values gathered across the chain; its fields stay writable so the lambdas can fill
     * them step by step.
     */
    private static class UserSessionData {
        public User mLoggedInUser;
        public Session mSession;
    }
}
