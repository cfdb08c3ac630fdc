/*
 * Declares the Retrofit endpoints of the app services backend. The login call posts a
 * Gson-serialized model, and two calls share the generic.asmx path but take a request body the
 * caller has already built, so the caller decides its content type and encoding.
 */
package com.norlera.directfirmware.api.appServices.interfaces

import com.norlera.directfirmware.api.appServices.model.req.GetUserSessionByUserPassIpReqModel
import com.norlera.directfirmware.api.appServices.model.res.GetUserSessionByUserPassIpResModel
import com.norlera.directfirmware.api.appServices.model.res.GetVehicleByVehicleLanguage_ALResModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AppServicesInterface {

    @POST("generic.asmx/GetUserSessionByUserPassIP")
    fun getUserSessionByUserPassIPObservable(
            @Body body: GetUserSessionByUserPassIpReqModel
    ): Observable<GetUserSessionByUserPassIpResModel>

    /**
     * Wrapping the array in Response lets callers read the status code and headers as well as the
     * parsed body.
     */
    @POST("generic.asmx")
    fun runSpJsonObservable(
            @Body body: RequestBody
    ): Observable<Response<Array<GetVehicleByVehicleLanguage_ALResModel>>>

    @POST("generic.asmx")
    fun runSpJson(
            @Body body: RequestBody
    ): Call<Array<GetVehicleByVehicleLanguage_ALResModel>>
}
