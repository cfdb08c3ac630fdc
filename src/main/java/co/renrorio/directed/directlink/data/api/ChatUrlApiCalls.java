/*
 * Wraps a ChatUrlApi so the chat URL lookup waits for the inherited session check, which re-logs
 * in first when the token needs refreshing.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.other.FetchChatUrlRequest;
import co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import rx.Observable;

public class ChatUrlApiCalls extends AbstractApiCalls implements ChatUrlApi{

    private final ChatUrlApi mChatUrlApi;

    public ChatUrlApiCalls(GetSessionUseCase getSessionUseCase,
                           PerformReLoginUseCase performReLoginUseCase,
                           ChatUrlApi chatUrlApi) {

        super(getSessionUseCase, performReLoginUseCase);
        this.mChatUrlApi = chatUrlApi;
    }

    @Override
    public Observable<List<ChatUrlResponse>> fetchChatUrl(FetchChatUrlRequest data) {
        // request() decides whether a re-login runs before this Observable is subscribed. Errors
        // from either step reach the caller's subscriber.
        return request(mChatUrlApi.fetchChatUrl(data));
    }
}
