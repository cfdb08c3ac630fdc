/*
 * Declares one Retrofit endpoint that posts a chat URL request to the shared generic.asmx path and
 * emits the server's chat URL responses.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.other.FetchChatUrlRequest;
import co.renrorio.directed.directlink.data.api.response.other.ChatUrlResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ChatUrlApi {

    @POST("generic.asmx")
    Observable<List<ChatUrlResponse>> fetchChatUrl(@Body FetchChatUrlRequest data);
}
