/*
 * Declares the Retrofit GET request for the latest firmware version, decoded into
 * LatestFirmwareResModel.
 */
package com.norlera.directfirmware.api.interfaces

import com.norlera.directfirmware.api.models.res.LatestFirmwareResModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Interfaz para obtener la ultima version del firmware */
interface LatestFirmwareInterface {

  /**
   * The returned Call is itself typed nullable, so Kotlin callers need a null check or safe call
   * before executing or enqueueing it.
   */
  @GET("api/LatestFirmware")
  operator fun get(
    @Query("product") product: String?,
    @Query("firmwareName") firmwareName: String?,
    @Query("currentFirmwareVersion") currentFirmwareVersion: String?,
    @Query("hardwareVersion") hardwareVersion: String?,
    @Query("lang") lang: String?,
    @Query("isInstaller") isInstaller: Boolean,
    @Query("isUser") isUser: Boolean,
    @Query("externalUserId") externalUserId: Int?
  ): Call<LatestFirmwareResModel?>?
}
