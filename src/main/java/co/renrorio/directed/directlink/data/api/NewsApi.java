/*
 * Declares the single Retrofit call that posts a latest-news request to generic.asmx and returns a
 * list of news responses.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.news.FetchLatestNewsRequest;
import co.renrorio.directed.directlink.data.api.response.news.NewsResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface NewsApi {

    @POST("generic.asmx")
    Observable<List<NewsResponse>> fetchLatestNews(@Body final FetchLatestNewsRequest newsRequest);

}
