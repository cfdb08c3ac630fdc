/*
 * Singleton status marking the cabin temperature as unknown, with a fixed constant.
 */
package co.renrorio.directardware.status

object UnknownCabinTemperatureStatus : DeviceStatus {
    const val temperature = -40
}
