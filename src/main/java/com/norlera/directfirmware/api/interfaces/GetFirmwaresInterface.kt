/*
 * Declares the Retrofit GET request that lists firmwares, decoded into an array of
 * GetFirmwaresResModel.
 */
package com.norlera.directfirmware.api.interfaces

import com.norlera.directfirmware.api.models.res.GetFirmwaresResModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Interfaz para obtener los Firmwares */
interface GetFirmwaresInterface {

  /**
   * There is no currentFirmwareVersion parameter here, but an optional externalUserId is added;
   * null arguments are left out of the query string.
   */
  @GET("api/GetFirmwares")
  operator fun get(
    @Query("product") product: String?,
    @Query("firmwareName") firmwareName: String?,
    @Query("hardwareVersion") hardwareVersion: String?,
    @Query("lang") lang: String?,
    @Query("isInstaller") isInstaller: Boolean,
    @Query("isUser") isUser: Boolean,
    @Query("externalUserId") externalUserId: Int?
  ): Call<Array<GetFirmwaresResModel>?>
}
