/*
 * Wraps a NewsApi so fetching the latest news goes through the request helper inherited from
 * AbstractApiCalls. The session and re-login use cases are passed to the base class, and the
 * delegate supplies the raw call.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.news.FetchLatestNewsRequest;
import co.renrorio.directed.directlink.data.api.response.news.NewsResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public class NewsApiCalls extends AbstractApiCalls implements NewsApi {

	private final NewsApi mNewsApi;

	public NewsApiCalls(final GetSessionUseCase gsuc,
			final PerformReLoginUseCase prluc, final NewsApi api) {

		super(gsuc, prluc);
		mNewsApi = api;
	}

	@Override
	public Observable<List<NewsResponse>> fetchLatestNews(@Body final FetchLatestNewsRequest newsRequest) {

		// The delegate builds the call, and request wraps it while keeping its List<NewsResponse>
		// type.
		return request(mNewsApi.fetchLatestNews(newsRequest));
	}
}
