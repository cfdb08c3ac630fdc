/*
 * Fetches the list of Key2Go key types from the remote API for the current session. The session
 * stream is turned into a FetchKey2GoKeyTypesRequest, which is passed to the API's key2go
 * fetchKeyTypes call, and that call's result becomes this use case's result.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.key2go.FetchKey2GoKeyTypesRequest;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.model.session.Session;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetKey2GoKeyTypesUseCase extends UseCase<List<Key2GoKeyType>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final DirectedApi mDirectedApi;

    @Inject
    public GetKey2GoKeyTypesUseCase(GetSessionUseCase getSessionUseCase, DirectedApi directedApi,
                                    PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mDirectedApi = directedApi;
    }

    @Override
    protected Observable<List<Key2GoKeyType>> buildUseCaseObservable() {
        // Every session emission produces one request and one fetch; flatMap merges their results,
        // so several sessions could yield several lists.
        return mGetSessionUseCase.buildUseCaseObservable()
                .map(this::createFetchKey2GoTypesRequest)
                .flatMap(mDirectedApi.key2go()::fetchKeyTypes);
    }

    /**
     * Wraps the session in a request so the API call can authenticate the fetch.
     */
    private FetchKey2GoKeyTypesRequest createFetchKey2GoTypesRequest(Session session) {
        return new FetchKey2GoKeyTypesRequest(session);
    }
}
