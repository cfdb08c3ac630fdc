/*
 * Fetches one previous installation by its id over the Directed API. prepare(id) stores the id;
 * building checks it was set, then maps each session from GetSessionUseCase to a
 * FetchPreviousInstallationRequest, calls the installation API, and turns the returned list into a
 * single item. Null or empty lists become a PreviousInstallationNotFoundException error and
 * entries beyond the first are logged and dropped.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.FetchPreviousInstallationRequest;
import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResponse;
import co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetPreviousInstallationUseCase extends UseCase<PreviousInstallationResponse> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Boxed Integer so that null, not a reserved number, marks that prepare() was not called; any
     * int, including -1 or 0, is accepted as an id.
     */
    private Integer mPreviousInstallationId;

    @Inject
    public GetPreviousInstallationUseCase(GetSessionUseCase getSessionUseCase,
                                          DirectedApi directedApi,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    /**
     * The int is autoboxed on assignment; returns this for chaining.
     */
    public GetPreviousInstallationUseCase prepare(int previousInstallationId) {
        mPreviousInstallationId = previousInstallationId;
        return this;
    }

    @Override
    protected Observable<PreviousInstallationResponse> buildUseCaseObservable() {
        // Throws IllegalStateException before any network call if prepare() was skipped.
        Preconditions.checkState(mPreviousInstallationId != null, "Previous installation id must be set, did you call prepare?");

        // The id is read when the map step runs, so a prepare() call made after building but
        // before the stream runs changes the request.
        return mGetSessionUseCase
                .buildUseCaseObservable()
                .map(this::createFetchPreviousInstallationRequest)
                .flatMap(mDirectedApi.installation()::fetchPreviousInstallation)
                .flatMap(this::transformResponse);
    }

    private FetchPreviousInstallationRequest createFetchPreviousInstallationRequest(Session session) {
        return new FetchPreviousInstallationRequest(session, mPreviousInstallationId);
    }

    /**
     * Example: a list [a, b] emits only a and logs a warning; [] or null emits
     * PreviousInstallationNotFoundException and writes the id to the debug log.
     */
    private Observable<PreviousInstallationResponse> transformResponse(List<PreviousInstallationResponse> previousInstallationResponses) {
        if (previousInstallationResponses == null || previousInstallationResponses.isEmpty()) {
            Timber.d("Did not find any previous installation for id [%d].", mPreviousInstallationId);
            return Observable.error(new PreviousInstallationNotFoundException());
        }

        if (previousInstallationResponses.size() > 1) {
            Timber.w("More than one previous installation returned, keeping first one only.");
        }

        return Observable.just(previousInstallationResponses.get(0));
    }

}
