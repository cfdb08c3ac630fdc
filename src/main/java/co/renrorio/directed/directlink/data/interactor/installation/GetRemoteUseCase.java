/*
 * Fetches a remote's details for a fixed remote id from the Directed API. Instead of a prepare
 * step, the id is a constructor argument held in a final field. Building zips the session and
 * logged-in user streams, pairs their items one-to-one into a GetRemoteRequest, sends each request
 * through the installation API and retries once on error.
 */
package co.renrorio.directed.directlink.data.interactor.installation;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.installation.GetRemoteRequest;
import co.renrorio.directed.directlink.data.api.response.installation.GetRemoteResponse;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetRemoteUseCase extends UseCase<List<GetRemoteResponse>> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;
    /**
     * Final, so one instance always asks for the same remote id.
     */
    private final int mRemoteId;

    @Inject
    public GetRemoteUseCase(GetSessionUseCase getSessionUseCase,
                            GetLoggedInUserUseCase getLoggedInUserUseCase,
                            DirectedApi directedApi,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            int remoteId) {
        super(threadExecutor, postExecutionThread);
        mGetSessionUseCase = getSessionUseCase;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mDirectedApi = directedApi;

        // Instance state
        mRemoteId = remoteId;
    }

    /**
     * zip needs one item from each source before it builds a request, so if either source
     * completes without emitting, no request is sent. retry(1) resubscribes upstream once, which
     * reruns the session and user lookups too; a second failure is passed on to the subscriber.
     */
    @Override
    protected Observable<List<GetRemoteResponse>> buildUseCaseObservable() {
        return Observable
                .zip(mGetSessionUseCase.buildUseCaseObservable(),
                     mGetLoggedInUserUseCase.buildUseCaseObservable(),
                     this::createRequest)
                .flatMap(mDirectedApi.installation()::fetchGetRemote)
                .retry(1L);
    }

    /**
     * The request takes user before session, the reverse of the zip order, with the fixed remote
     * id last.
     */
    private GetRemoteRequest createRequest(Session session, User user) {
        return new GetRemoteRequest(user, session, mRemoteId);
    }
}
