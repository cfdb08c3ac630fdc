/*
 * Carries a runtime reading as one kind of device status.
 */
package co.renrorio.directardware.status

data class RuntimeStatus(val runtime: Int) : DeviceStatus
