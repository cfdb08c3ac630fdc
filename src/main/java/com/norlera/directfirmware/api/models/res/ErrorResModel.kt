package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modelo para el Response de Error en un Endpoint
 */
class ErrorResModel {

  /** Obtener el codigo de estado del error */
  @SerializedName("code")@Expose var code: String = ""

  /** Obtener el mensaje del error */
  @SerializedName("message")@Expose var message: String = ""

  /** Obtener el mensaje original del error */
  @SerializedName("originalMessage")@Expose var originalMessage: String = ""


}
