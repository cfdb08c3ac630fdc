/*
 * Asks the server to start generating a key and emits the job id it returns. prepare() must set
 * the key type and the log before the observable is built. The chain gets the session from
 * GetSessionUseCase, builds a start request that also carries the injected vehicle's kit id, calls
 * the key2go API, and maps the response. A null or failed response ends in an error. Otherwise the
 * emitted job id is the value PollKey2GoGenerationStatusUseCase.prepare() expects for polling that
 * job.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.StartKey2GoGenerationRequest;
import co.renrorio.directed.directlink.data.api.response.installation.key2go.StartKey2GoGenerationResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;

public class StartKey2GoGenerationUseCase extends UseCase<String> {
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set once at construction. Its kit id is read each time a request is built.
     */
    private Vehicle mVehicle;
    /**
     * Written by prepare(). A second prepare() on the same instance replaces both values for every
     * later build.
     */
    private Key2GoKeyType mKey2GoKeyType;
    private String mKey2GoLog;

    @Inject
    public StartKey2GoGenerationUseCase(
            GetSessionUseCase getSessionUseCase,
            DirectedApi directedApi,
            Vehicle vehicle,
            PostExecutionThread postExecutionThread,
            ThreadExecutor threadExecutor
    ) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
        mVehicle = vehicle;
    }

    /**
     * Prepare the use case to start new Key2Go generation.
     *
     * @param key2GoKeyType the Key2Go key type, not null
     * @param key2GoLog     the Key2Go log, not null
     * @return this instance to complete the construction of the use case
     */
    public StartKey2GoGenerationUseCase prepare(Key2GoKeyType key2GoKeyType, String key2GoLog) {
        // Null arguments fail immediately with NullPointerException, before any state is changed
        // by the second check.
        mKey2GoKeyType = checkNotNull(key2GoKeyType, "Key2Go key type must be set.");
        mKey2GoLog = checkNotNull(key2GoLog, "Key2Go log must be set.");
        return this;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        // Throws IllegalStateException while the observable is being built, not as an Rx error, if
        // prepare() was never called.
        checkState(mKey2GoKeyType != null, "Key2Go key type must be set, did you call prepare?");
        checkState(mKey2GoLog != null, "Key2Go log must be set, did you call prepare?");

        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(session -> createValidateKey2GoLogRequest(session))
                .flatMap(mDirectedApi.key2go()::startKeyGeneration)
                .flatMap(response -> transformResponse(response));
    }

    /**
     * Builds the start-generation request from the session, the prepared key type and log, and the
     * vehicle's kit id.
     */
    private StartKey2GoGenerationRequest createValidateKey2GoLogRequest(Session session) {
        return new StartKey2GoGenerationRequest(session, mKey2GoKeyType, mKey2GoLog, mVehicle.getKitId());
    }

    private Observable<String> transformResponse(StartKey2GoGenerationResponse response) {
        // A missing body maps to the generic ServerFailureException rather than the
        // Key2Go-specific one.
        if (response == null) {
            Timber.e("Start key2Go generation response is null.");
            return Observable.error(new ServerFailureException());
        }

        // An explicit failure carries the server's message and details in
        // ServerKey2GoFailureException. The failure type is only logged.
        if (response.hasFailed()) {
            Timber.e("Start key2Go generation failed with failure type [%s].", response.getFailureType());
            return Observable.error(new ServerKey2GoFailureException(response.getMessage(), response.getDetails()));
        }

        // Only the job id leaves this use case. Every other field of a successful response is
        // dropped.
        return Observable.just(response.getJobId());
    }
}
