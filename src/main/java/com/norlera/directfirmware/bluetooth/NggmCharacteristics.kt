/*
 * Fixed UUIDs for the device's Bluetooth characteristics: paired FROM and TO channels for control
 * and data, an ACK_FROM channel and one bidirectional security channel. All share one base and
 * differ only in their first group.
 */
package com.norlera.directfirmware.bluetooth

import java.util.UUID

internal class NggmCharacteristics {
    companion object {
        val SECURITY_BIDIRECTIONAL: UUID =
            UUID.fromString("b4520108-a308-4e56-8a52-536c2ad07147")
        val CONTROL_FROM: UUID =
            UUID.fromString("b4520102-a308-4e56-8a52-536c2ad07147")
        val ACK_FROM: UUID =
            UUID.fromString("b4520107-a308-4e56-8a52-536c2ad07147")
        val DATA_FROM: UUID =
            UUID.fromString("b4520105-a308-4e56-8a52-536c2ad07147")
        val CONTROL_TO: UUID =
            UUID.fromString("b4520101-a308-4e56-8a52-536c2ad07147")
        val DATA_TO: UUID =
            UUID.fromString("b4520104-a308-4e56-8a52-536c2ad07147")
    }
}
