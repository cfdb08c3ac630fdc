/*
 * Asks the server whether a log is valid for a given key type, emitting true on success and an
 * error otherwise. prepare() must set the key type and the log first. The chain gets the session
 * from GetSessionUseCase, builds a request from the session, key type and log with no vehicle
 * data, calls the key2go API's validateLog, and maps the response. A failed response is translated
 * by failure type, so callers can tell an unknown log apart from other server refusals by the
 * exception's class. The stream never emits false.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.ValidateKey2GoLogRequest;
import co.renrorio.directed.directlink.data.api.response.installation.key2go.ValidateKey2GoLogResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.model.session.Session;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class ValidateKey2GoLogUseCase extends UseCase<Boolean> {
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Written by prepare() and read on each build. Preparing the same instance twice keeps only
     * the second pair.
     */
    private Key2GoKeyType mKey2GoKeyType;
    private String mKey2GoLog;

    @Inject
    public ValidateKey2GoLogUseCase(
            GetSessionUseCase getSessionUseCase,
            DirectedApi directedApi,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor
    ) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * Prepare the use case to validate the Key2Go log.
     *
     * @param key2GoKeyType the Key2Go key type, not null
     * @param key2GoLog     the Key2Go log, not null
     * @return the validate Key2Go log use case
     */
    public ValidateKey2GoLogUseCase prepare(Key2GoKeyType key2GoKeyType, String key2GoLog) {
        // Null arguments fail here with NullPointerException, so the checks at build time only
        // catch the never-prepared case.
        mKey2GoKeyType = checkNotNull(key2GoKeyType, "Key2Go key type must be set.");
        mKey2GoLog = checkNotNull(key2GoLog, "Key2Go log must be set.");
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        // Throws IllegalStateException while building the observable, not as an Rx error, if
        // prepare() was not called.
        checkState(mKey2GoKeyType != null, "Key2Go key type must be set, did you call prepare?");
        checkState(mKey2GoLog != null, "Key2Go log must be set, did you call prepare?");

        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(session -> createValidateKey2GoLogRequest(session))
                .flatMap(mDirectedApi.key2go()::validateLog)
                .flatMap(response -> transformResponse(response));
    }

    private ValidateKey2GoLogRequest createValidateKey2GoLogRequest(Session session) {
        return new ValidateKey2GoLogRequest(session, mKey2GoKeyType, mKey2GoLog);
    }

    private Observable<Boolean> transformResponse(ValidateKey2GoLogResponse response) {
        // A missing body becomes the generic ServerFailureException and skips the failure-type
        // mapping below.
        if (response == null) {
            Timber.e("Validate Key2Go log response is null.");
            return Observable.error(new ServerFailureException());
        }

        // Only a response marked as failed reaches the switch. Its failure type is logged before
        // it is mapped.
        if (response.hasFailed()) {
            Timber.e("Validate Key2Go log failed with failure type [%s].", response.getFailureType());
            return Observable.error(createExceptionFromResponse(response));
        }

        // Success always emits true, so subscribers learn of an invalid log only through onError.
        return Observable.just(true);
    }

    /**
     * Chooses the exception class from the failure type. For example, LOG_NOT_FOUND yields
     * ServerKey2GoInvalidLogFailureException, while SERVER_ERROR yields the plain
     * ServerKey2GoFailureException. Both carry the response's message and details. A null failure
     * type makes the switch itself throw NullPointerException.
     */
    private ServerKey2GoFailureException createExceptionFromResponse(ValidateKey2GoLogResponse response) {
        switch (response.getFailureType()) {
            // The only failure type given its own exception class, so callers can react to an
            // unknown log specifically.
            case LOG_NOT_FOUND:
                return new ServerKey2GoInvalidLogFailureException(response.getMessage(), response.getDetails());

            // These three types share the base exception and cannot be told apart by class, only
            // by message and details.
            case ACCESS_DENIED:
            case KEY_TYPE_NOT_FOUND:
            case SERVER_ERROR:
                return new ServerKey2GoFailureException(response.getMessage(), response.getDetails());

            // Reached by any failure type not listed above. The throw happens inside the flatMap
            // function, so RxJava delivers it to subscribers as an error signal.
            default:
                throw new IllegalStateException(
                        "All cases should be covered by switch case, cannot happen.");
        }
    }
}
