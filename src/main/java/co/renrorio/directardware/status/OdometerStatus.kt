/*
 * Carries an odometer reading as one kind of device status.
 */
package co.renrorio.directardware.status

data class OdometerStatus(val odometer: Int) : DeviceStatus
