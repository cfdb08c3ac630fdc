/*
 * Singleton status, holding no data, that marks the odometer as unknown.
 */
package co.renrorio.directardware.status

object UnknownOdometerStatus : DeviceStatus
