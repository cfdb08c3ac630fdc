/*
 * Declares the Retrofit GET request for a firmware's features, returning a Call whose body
 * Retrofit converts to FirmwareFeaturesResModel.
 */
package com.norlera.directfirmware.api.interfaces

import com.norlera.directfirmware.api.models.res.FirmwareFeaturesResModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Interfaz para obtener las caracteristicas/features del Firmware */
interface FirmwareFeaturesInterface {

  /**
   * Each argument becomes a query parameter; Retrofit omits any nullable one passed as null, while
   * both booleans are always sent.
   */
  @GET("api/FirmwareFeatures")
  operator fun get(
    @Query("product") product: String?,
    @Query("firmwareName") firmwareName: String?,
    @Query("currentFirmwareVersion") currentFirmwareVersion: String?,
    @Query("hardwareVersion") hardwareVersion: String?,
    @Query("lang") lang: String?,
    @Query("isInstaller") isInstaller: Boolean,
    @Query("isUser") isUser: Boolean
  ): Call<FirmwareFeaturesResModel?>
}
