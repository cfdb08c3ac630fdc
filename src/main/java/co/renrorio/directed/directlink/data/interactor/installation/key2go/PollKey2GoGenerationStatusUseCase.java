/*
 * Asks the server for the progress of one key generation job and turns the answer into a single
 * PollKey2GoProgress value or an error. prepare() must run first to set the key type and job id.
 * buildUseCaseObservable() then takes the session from GetSessionUseCase, builds a request that
 * also carries the injected vehicle's kit id, sends it through the key2go API and maps the
 * response. Failed, null and timed-out responses become error signals, while waiting, running and
 * finished states each become one progress value. The chain never repeats itself, so polling again
 * means running the use case again.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.PollKey2GoGenerationStatusRequest;
import co.renrorio.directed.directlink.data.api.response.installation.key2go.PollKey2GoGenerationStatusResponse;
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

public class PollKey2GoGenerationStatusUseCase extends UseCase<PollKey2GoProgress> {
    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Set once at construction. The request reads its kit id each time the chain runs.
     */
    private Vehicle mVehicle;
    /**
     * Held per instance and written by prepare(). If one instance is prepared twice, the second
     * job id and key type replace the first for every later build.
     */
    private Key2GoKeyType mKey2GoKeyType;
    private String mJobId;

    @Inject
    public PollKey2GoGenerationStatusUseCase(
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
     * Prepare the use case to poll Key2Go generation status.
     *
     * @param key2GoKeyType the Key2Go key type, not null
     * @param jobId the Key2Go generation job id, not null
     * @return the poll Key2Go generation status use case
     */
    public PollKey2GoGenerationStatusUseCase prepare(Key2GoKeyType key2GoKeyType, String jobId) {
        // A null argument fails here with NullPointerException, so a half-prepared instance can
        // only exist if prepare() was never called.
        mKey2GoKeyType = checkNotNull(key2GoKeyType, "Key2Go key type must be set.");
        mJobId = checkNotNull(jobId, "Job id must be set.");
        return this;
    }

    @Override
    protected Observable<PollKey2GoProgress> buildUseCaseObservable() {
        // Catches use without prepare(). Because this is checked while the observable is built, it
        // throws IllegalStateException to the caller of the build rather than arriving as an Rx
        // error.
        checkState(mKey2GoKeyType != null, "Key2Go key type must be set, did you call prepare?");
        checkState(mJobId != null, "Job id must be set, did you call prepare?");

        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(session -> createPollKey2GoGenerationStatus(session))
                .flatMap(mDirectedApi.key2go()::pollKeyGenerationStatus)
                .flatMap(response -> transformResponse(response));
    }

    private PollKey2GoGenerationStatusRequest createPollKey2GoGenerationStatus(Session session) {
        return new PollKey2GoGenerationStatusRequest(session, mKey2GoKeyType, mJobId, mVehicle.getKitId());
    }

    private Observable<PollKey2GoProgress> transformResponse(PollKey2GoGenerationStatusResponse response) {
        // A missing body is reported as the generic ServerFailureException, not the
        // Key2Go-specific one.
        if (response == null) {
            Timber.e("Poll key2Go generation status response is null.");
            return Observable.error(new ServerFailureException());
        } else if (response.hasFailed()) {
            Timber.e("Poll key2Go generation status failed with failure type [%s].", response.getFailureType());
            return Observable.error(new ServerKey2GoFailureException(response.getMessage(), response.getDetails()));
        } else if (response.getStatus() == PollKey2GoGenerationStatusResponse.Status.TIMEOUT) {
            Timber.e("Poll key2Go generation status timeout.");
            return Observable.error(new ServerKey2GoFailureException(response.getMessage(), response.getDetails()));
        } else if (response.getStatus() == PollKey2GoGenerationStatusResponse.Status.WAITING) {
            Timber.d("Poll key2Go generation status is still waiting in queue position [%d].", response.getQueuePosition());
            // The position is shifted by one before it reaches callers: a server position of 0
            // becomes 1, and 4 becomes 5. The log line above prints the unshifted value.
            return Observable.just(PollKey2GoProgress.waitingInQueue(response.getQueuePosition()+1));
        } else if (response.getStatus() == PollKey2GoGenerationStatusResponse.Status.RUNNING) {
            double completionPercentage = response.getCompletionPercentage();
            Timber.d("Poll key2Go generation status is computing, completed at [%.3f].", completionPercentage);
            return Observable.just(PollKey2GoProgress.computingKey(completionPercentage));
        } else {
            return Observable.just(PollKey2GoProgress.completed(response.getKey()));
        }
    }
}
