/*
 * Fetches at most one Key2Go key from the remote API for a given key type and log string. prepare
 * stores both values in fields, and buildUseCaseObservable then chains the session into a
 * FetchKey2GoKeyRequest, the API's fetchKey call, and a reduction of the returned list to an
 * Optional. The caller therefore sees absent when nothing came back and otherwise the first key.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.FetchKey2GoKeyRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKey;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.model.session.Session;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetKey2GoKeyUseCase extends UseCase<Optional<Key2GoKey>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    /**
     * Both are written by prepare and read when the request is built, so they reflect the most
     * recent prepare call on this instance.
     */
    private Key2GoKeyType mKey2GoKeyType;
    private String mKey2GoLog;

    @Inject
    public GetKey2GoKeyUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi,
                               PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    public GetKey2GoKeyUseCase prepare(Key2GoKeyType key2GoKeyType, String key2GoLog) {
        // Null arguments are rejected at once with NullPointerException, before any request is
        // attempted.
        mKey2GoKeyType = Preconditions.checkNotNull(key2GoKeyType, "Key2GoKeyType must be set");
        mKey2GoLog = Preconditions.checkNotNull(key2GoLog, "Key2GoLog must be set.");
        return this;
    }

    @Override
    protected Observable<Optional<Key2GoKey>> buildUseCaseObservable() {
        // One session emission gives one request, one fetch and one Optional; an API error
        // propagates unchanged.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchKey2GoTypesRequest)
                .flatMap(mDirectedApi.key2go()::fetchKey)
                .map(this::extractSingleKey);
    }

    private FetchKey2GoKeyRequest createFetchKey2GoTypesRequest(Session session) {
        return new FetchKey2GoKeyRequest(session, mKey2GoKeyType, mKey2GoLog);
    }

    /**
     * Example: a list of three keys logs the count 3 and returns the first; null or empty returns
     * absent instead of failing.
     */
    private Optional<Key2GoKey> extractSingleKey(List<Key2GoKey> fetchKey2GoKeyResult) {
        if (fetchKey2GoKeyResult == null || fetchKey2GoKeyResult.isEmpty()) {
            return Optional.absent();
        } else {
            if (fetchKey2GoKeyResult.size() > 1) {
                Timber.d("There were [%d] key returned, keeping first one only.", fetchKey2GoKeyResult.size());
            }
            return Optional.of(fetchKey2GoKeyResult.get(0));
        }
    }
}
