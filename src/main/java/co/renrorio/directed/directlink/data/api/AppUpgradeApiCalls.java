/*
 * Wraps an AppUpgradeApi so that the upgrade lookup first goes through the session check inherited
 * from AbstractApiCalls. The session is read first, a re-login runs only when the token needs
 * refreshing, and only then is the wrapped Retrofit call subscribed.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.app.version.FetchAppUpgradeVersionRequest;
import co.renrorio.directed.directlink.data.api.response.app.version.AppUpgradeResponse;
import co.renrorio.directed.directlink.data.interactor.core.GetSessionUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformReLoginUseCase;

import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public class AppUpgradeApiCalls extends AbstractApiCalls implements AppUpgradeApi {

    private final AppUpgradeApi mAppUpgradeApiApi;


    public AppUpgradeApiCalls(GetSessionUseCase getSessionUseCase,
                              PerformReLoginUseCase performReLoginUseCase,
                              AppUpgradeApi appUpgradeApiApi) {

        super(getSessionUseCase, performReLoginUseCase);
        this.mAppUpgradeApiApi = appUpgradeApiApi;
    }


    @Override
    public Observable<List<AppUpgradeResponse>> fetchAppUpgrade(@Body FetchAppUpgradeVersionRequest data) {

        // The Retrofit Observable is built here, but the HTTP call is not sent until request()
        // subscribes it after the session check. The response list passes through unchanged.
        return request(mAppUpgradeApiApi.fetchAppUpgrade(data));
    }
}
