/*
 * Declares the Retrofit GET request for product information, decoded into ProductInfoResModel.
 */
package com.norlera.directfirmware.api.interfaces

import com.norlera.directfirmware.api.models.res.ProductInfoResModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Interfaz para obtener informacion del Producto */
interface ProductInfoInterface {

  /**
   * Nullable arguments such as product, lang or externalUserId are dropped from the URL when null,
   * while isInstaller and isUser always appear as true or false.
   */
  @GET("api/ProductInfo")
  operator fun get(
    @Query("product") product: String?,
    @Query("firmwareName") firmwareName: String?,
    @Query("currentFirmwareVersion") currentFirmwareVersion: String?,
    @Query("hardwareVersion") hardwareVersion: String?,
    @Query("lang") lang: String?,
    @Query("isInstaller") isInstaller: Boolean,
    @Query("isUser") isUser: Boolean,
    @Query("externalUserId") externalUserId: Int?
  ): Call<ProductInfoResModel?>
}
