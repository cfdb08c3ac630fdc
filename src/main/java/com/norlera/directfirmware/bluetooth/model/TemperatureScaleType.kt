/*
 * Temperature scale: Fahrenheit or Celsius.
 */
package com.norlera.directfirmware.bluetooth.model

enum class TemperatureScaleType {
    FAHRENHEIT,
    CELSIUS;
}
