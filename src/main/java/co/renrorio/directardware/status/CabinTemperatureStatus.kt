/*
 * Carries a cabin temperature reading as one kind of device status.
 */
package co.renrorio.directardware.status

data class CabinTemperatureStatus(val cabinTemperature: Int) : DeviceStatus
