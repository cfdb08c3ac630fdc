package com.norlera.directfirmware.api.models.res

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modelo para la Categoria/Category, es una parte del Response del Endpoint de Features
 *
 * @see com.norlera.directfirmware.api.interfaces.FirmwareFeaturesInterface Endpoint Interface
 */
class CategoryResModel {
  /** Obtener si en el APP mostrar los items de esta categoria plegados por defecto */
  @SerializedName("showItemsCollapsedByDefault") @Expose var showItemsCollapsedByDefault: Boolean = false

  /** Obtener el listado de subcategorias */
  @SerializedName("subCategories")@Expose var subCategories: List<SubCategoryResModel>? = null

  /** Obtener el identificador de la categoria, existe una posibilidad de que no este rellenada */
  @SerializedName("categoryId") @Expose var categoryId: String = ""

  /** Obtener el nombre de la categoria */
  @SerializedName("category") @Expose var category: String = ""

}
