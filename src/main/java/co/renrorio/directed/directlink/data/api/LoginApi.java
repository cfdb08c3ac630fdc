/*
 * Declares the Retrofit login and forgotten-password calls, each posted as a request body to the
 * shared generic.asmx path.
 */
package co.renrorio.directed.directlink.data.api;

import co.renrorio.directed.directlink.data.api.request.core.ForgotPasswordRequest;
import co.renrorio.directed.directlink.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.data.model.session.ForgotPasswordResponse;
import co.renrorio.directed.directlink.data.model.session.UserSession;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @POST("generic.asmx")
    Observable<List<UserSession>> login(@Body final LoginRequest request);

    /**
     * Replies to this call are parsed into an array, unlike the List that login and the other APIs
     * here use.
     */
    @POST("generic.asmx")
    Observable<ForgotPasswordResponse[]> forgotPassword(@Body final ForgotPasswordRequest request);
}
