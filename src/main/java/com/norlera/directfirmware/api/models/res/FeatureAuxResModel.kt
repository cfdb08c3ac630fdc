package com.norlera.directfirmware.api.models.res

import com.norlera.directfirmware.api.infrastructure.AuxTypeEnum
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modelo para el Response del Features, es una Fraccion de una Feature
 *
 * @see com.norlera.directfirmware.api.interfaces.FirmwareFeaturesInterface Endpoint Interface
 */
class FeatureAuxResModel {

  /** Obtenemos el identificador del componente */
  @Expose
  @SerializedName("featureAuxId")
  var featureAuxId: String= ""

  /** Obtenemos la descripcion del componente */
  @Expose
  @SerializedName("description")
  var description: String= ""

  /**
   * Obtenemos el tipo para la UI del card/tarjeta para saber que tipo de button crear para el componente
   */
  @Expose
  @SerializedName("auxType")
  var auxType: AuxTypeEnum = AuxTypeEnum.SWIPE_BUTTONS

  /** Obtenemos items del componente */
  @Expose
  @SerializedName("items")
  var items: List<FeatureAuxItemResModel> = ArrayList<FeatureAuxItemResModel>()

}
