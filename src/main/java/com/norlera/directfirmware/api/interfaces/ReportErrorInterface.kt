package com.norlera.directfirmware.api.interfaces

import com.norlera.directfirmware.api.models.req.ReportErrorReqModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

/** Interfaz para reportar un error en un Endpoint de la API */
interface ReportErrorInterface {

  /**
   * No request is sent until the Completable is subscribed; a non-2xx response arrives as an
   * error.
   */
  @POST("api/ReportError")
  fun post(@Body modelError: ReportErrorReqModel): Completable
}
