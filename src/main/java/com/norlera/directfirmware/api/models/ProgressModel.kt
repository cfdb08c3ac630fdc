package com.norlera.directfirmware.api.models

/** Modelo de Progreso de una operacion, como actualizar el Firmware */
class ProgressModel {
  /** Bytes a Actualizar */
  var totalBytes: Long = 0

  /** Bytes actualizados */
  var totalBytesOperation: Long = 0

  /**
   * Obtener el progreso
   *
   * @return El porcentaje del progreso
   */
  val progress: Float
    get() =
      if (totalBytes == 0L || totalBytesOperation == 0L) 0f
      else (totalBytesOperation * 100f) / totalBytes

  /**
   * Obtener los bytes restantes
   *
   * @return La cantidad de bytes faltantes para completar la operacion
   */
  val remainingBytes: Long
    get() = totalBytes - totalBytesOperation
}
