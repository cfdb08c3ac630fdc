/*
 * Marker type with no members that every status class here implements.
 */
package co.renrorio.directardware.status

interface DeviceStatus {
}
