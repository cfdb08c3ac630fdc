/*
 * Holds the body of an error report, which Gson serializes to JSON under the key given by each
 * SerializedName.
 */
package com.norlera.directfirmware.api.models.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modelo para el Request del Endpoint de reporte de errores
 *
 * @see com.norlera.directfirmware.api.interfaces.ReportErrorInterface
 */
class ReportErrorReqModel {

  /**
   * Every field defaults to 0 or an empty string, so unset fields are still serialized instead of
   * being omitted as nulls would be.
   */
  @SerializedName("userId") @Expose var userId: Int = 0
  @SerializedName("username") @Expose var username: String = ""
  @SerializedName("email") @Expose var email: String = ""
  @SerializedName("screen") @Expose var screen: String = ""
  @SerializedName("method") @Expose var method: String = ""
  @SerializedName("exceptionType") @Expose var exceptionType: String = ""
  @SerializedName("exceptionMessage") @Expose var exceptionMessage: String = ""
  @SerializedName("log") @Expose var log: String = ""
  /**
   * Expose only matters when the Gson instance excludes fields lacking it; every field here
   * carries it.
   */
  @SerializedName("osName") @Expose var osName: String = ""
  @SerializedName("osVersion") @Expose var osVersion: String = ""
  @SerializedName("deviceBrand") @Expose var deviceBrand: String = ""
  @SerializedName("deviceModel") @Expose var deviceModel: String = ""
}
