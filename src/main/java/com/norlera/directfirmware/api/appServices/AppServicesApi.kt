package com.norlera.directfirmware.api.appServices

import com.norlera.directfirmware.api.appServices.interfaces.AppServicesInterface
import com.norlera.directfirmware.api.appServices.model.req.RunSpJson
import com.norlera.directfirmware.api.appServices.model.req.RunSpJsonVehicleInfoParameter
import com.norlera.directfirmware.api.appServices.model.res.GetVehicleByVehicleLanguage_ALResModel
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Session values for the app services (generic.asmx) calls. The backend is the app's own, so the
 * base URL is read from the app's system property [BASE_URL_PROPERTY] at each call.
 */
object AppServicesApi {
    const val BASE_URL_PROPERTY = "directlink.api.url"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    var userId: Int = 0
        private set
    var sessionKey: String = ""
        private set
    var tool: Int = 0
        private set
    var appVersion: String = ""
        private set
    /** The namespace of the RunSPJSON envelope, the one the app's own requests use. */
    val defaultDir: String = "https://services.provider.example/"

    fun setUserId(userId: Int) { this.userId = userId }

    fun setSessionKey(sessionKey: String) { this.sessionKey = sessionKey }

    fun setTool(tool: Int) { this.tool = tool }

    fun setAppVersion(appVersion: String) { this.appVersion = appVersion }

    private fun createAppServicesInterface(): AppServicesInterface = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(AppServicesInterface::class.java)

    fun getVehicleByVehicleLanguageObservable(params: RunSpJsonVehicleInfoParameter): Observable<Response<Array<GetVehicleByVehicleLanguage_ALResModel>>> {
        val body = RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), RunSpJson.createSoapXmlBodyRunSpJsonVehicleInfo(params))
        return createAppServicesInterface().runSpJsonObservable(body)
    }
}
