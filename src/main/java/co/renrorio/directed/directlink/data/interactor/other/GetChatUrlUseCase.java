/*
 * Builds a reactive stream that pairs the current session with the logged-in user, sends them in
 * one chat-URL request, and reduces the server's list to a single response. The session and user
 * streams are joined with zip, so a request is built only once both have emitted, with one request
 * per pair. The API result then goes through transformResponse, which copies the first element's
 * html and URL into a new object. A null or empty list becomes a ServerFailureException on the
 * stream instead of a value.
 */
package co.renrorio.directed.directlink.data.interactor.other;

import co.renrorio.directed.directlink.data.api.DirectedApi;
import co.renrorio.directed.directlink.data.api.request.other.FetchChatUrlRequest;
import co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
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

public class GetChatUrlUseCase extends UseCase<ChatUrlResponse> {

    private final GetSessionUseCase mGetSessionUseCase;
    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final DirectedApi mDirectedApi;

    private Session mSession;
    private User mUser;

    @Inject
    public GetChatUrlUseCase(GetSessionUseCase mGetSessionUseCase, GetLoggedInUserUseCase mGetLoggedInUserUseCase,
                             DirectedApi mDirectedApi, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mGetSessionUseCase = mGetSessionUseCase;
        this.mGetLoggedInUserUseCase = mGetLoggedInUserUseCase;
        this.mDirectedApi = mDirectedApi;
    }

    @Override
    public Observable<ChatUrlResponse> buildUseCaseObservable() {
        // The method reference on the next lines evaluates chatUrlApi() once, when this observable
        // is built, not once per emitted request.
        return Observable.zip(mGetSessionUseCase.buildUseCaseObservable(),
                mGetLoggedInUserUseCase.buildUseCaseObservable(),
                (session, user) -> createFetchChatUrlRequest(session, user))
                .flatMap(mDirectedApi.chatUrlApi()::fetchChatUrl)
                .flatMap(response -> transformResponse(response));
    }

    private FetchChatUrlRequest createFetchChatUrlRequest(Session session, User user) {
        return new FetchChatUrlRequest(user, session);
    }

    /**
     * Only the first element is used: a list of three responses yields a copy of the first, and
     * the other two are dropped.
     */
    private Observable<ChatUrlResponse> transformResponse(List<ChatUrlResponse> response) {
        if (response != null && !response.isEmpty()) {
            return Observable.just(extractUrl(response.get(0)));
        } else {
            // Null and empty lists both end here, so subscribers get onError rather than a stream
            // that completes with no item.
            return Observable.error(new ServerFailureException());
        }
    }

    /**
     * Only html and URL are carried over; every other field keeps whatever the no-argument
     * constructor sets.
     */
    private ChatUrlResponse extractUrl(ChatUrlResponse chatUrlResponse) {
        ChatUrlResponse filteredChatUrlResponse = new ChatUrlResponse();
        filteredChatUrlResponse.setHtml(chatUrlResponse.getHtml());
        filteredChatUrlResponse.setmUrl(chatUrlResponse.getmUrl());
        return filteredChatUrlResponse;
    }
}
