/*
 * Two values that tell one-way commands apart from two-way ones.
 */
package com.norlera.directfirmware.bluetooth

enum class CommandDirection {
    ONE_WAY,
    TWO_WAYS
}
