package com.norlera.directfirmware.api.models.res

import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum
import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modelo para el Response del Features, es un item de un FeatureAuxResModel
 *
 * @see com.norlera.directfirmware.api.interfaces.FirmwareFeaturesInterface Endpoint Interface
 * @see FeatureAuxResModel
 */
class FeatureAuxItemResModel {
  /** Obtener el color de fondo del button */
  @SerializedName("backgroundColor")@Expose var backgroundColor: String? = null

  /** Obtener el command del button, puede existir la posibilidad de que no de ningun valor */
  @SerializedName("command")@Expose var command: String? = null

  /** Obtener la condicion por default del button */
  @SerializedName("defaultSelection")@Expose var defaultSelection: Boolean = false

  /** Obtener el color del texto en el button */
  @SerializedName("foregroundColor")@Expose var foregroundColor: String? = null

  /** Obtener el icono del button, puede existir la posibilidad de que no de ningun valor */
  @SerializedName("icon")@Expose var icon: String? = null

  /** Obtener la posicion del button */
  @SerializedName("positionIndex")@Expose var positionIndex: Int = 0

  /** Obtener el color backround de cuando el button este seleccionado */
  @SerializedName("selectedBackgroundColor")@Expose var selectedBackgroundColor: String? = null

  /**
   * Obtener la descripcion del button en el estatus seleccionado, existe la posibilidad de que no de
   * ningun valor
   */
  @SerializedName("selectedDescription")@Expose var selectedDescription: String? = null

  /**
   * Obtener el color del texto del button en el estatus seleccionado
   */
  @SerializedName("selectedForegroundColor")@Expose var selectedForegroundColor: String? = null

  /**
   * Obtener el valor del button, puede existir la posibilidad de que no de ningun valor
   */
  @SerializedName("value")@Expose var value: String? = null

  /**
   * Obtener el subtipo del valor del button
   */
  @SerializedName("valueSubType")@Expose var valueSubType: ValueTypeEnum? = null

  /**
   * Obtener el tipo del valor del button
   */
  @SerializedName("valueType")@Expose var valueType: ValueTypeEnum? = null

  /**
   * Obtener la condicion de visibilidad del button en el APP
   */
  @SerializedName("visibilityCondition")@Expose var visibilityCondition: String? = null

  /** Obtener el identificador del button */
  @SerializedName("featureAuxItemId")@Expose var featureAuxItemId: String = ""

  /** Obtener el identificador de ese tipo de componente */
  @SerializedName("featureAuxId")@Expose var featureAuxId: String = ""

  /** Obtener la descripcion del button */
  @SerializedName("description")@Expose var description: String = ""

  /**
   * Obtener que tipo de componente es en la clase [ComponentTypeUIEnum] para saber que tipo de
   * UI crear en el APP, en el card/tarjeta
   */
  @SerializedName("componentTypeUI")@Expose var componentTypeUI: ComponentTypeUIEnum = ComponentTypeUIEnum.BUTTON

}
