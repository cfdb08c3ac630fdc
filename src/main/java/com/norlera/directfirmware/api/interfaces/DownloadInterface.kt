/*
 * Declares a Retrofit GET call for downloading a file.
 */
package com.norlera.directfirmware.api.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Interfaz para descargar un archivo */
interface DownloadInterface {

  /**
   * Streaming keeps the body from being fully buffered in memory, and the Url argument sets the
   * request target.
   */
  @Streaming
  @GET
  fun downloadFile(@Url filename: String?): Call<ResponseBody>
}
