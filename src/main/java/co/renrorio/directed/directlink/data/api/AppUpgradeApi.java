/*
 * Declares one Retrofit endpoint that posts an app upgrade version request to the shared
 * generic.asmx path and emits the server's upgrade responses as a list.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.app.version.FetchAppUpgradeVersionRequest;
import co.renrorio.directed.directlink.data.api.response.app.version.AppUpgradeResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AppUpgradeApi {

    @POST("generic.asmx")
    Observable<List<AppUpgradeResponse>> fetchAppUpgrade(@Body FetchAppUpgradeVersionRequest data);

}
