/*
 * Carries a fuel level reading as one kind of device status.
 */
package co.renrorio.directardware.status

data class FuelLevelStatus(val fuelLevel: Int) : DeviceStatus
