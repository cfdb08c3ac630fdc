package co.renrorio.directed.directlink.presentation.exception

/**
 * The vehicle's ignition is on (or its state could not be read in time).
 */
class IgnitionOnException : Exception()
