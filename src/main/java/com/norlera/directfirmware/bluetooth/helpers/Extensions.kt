/*
 * Extension checks that read flag bits from byte 7 of a scan result's raw advertising record. Both
 * checks return false when the record is too short to hold that byte.
 */
package com.norlera.directfirmware.bluetooth.helpers

import com.polidea.rxandroidble2.scan.ScanResult

fun ScanResult.isInstallerAllowed(): Boolean {
    // Returns false when the record holds fewer than 8 bytes, so index 7 is never read past the
    // end.
    if (7 > scanRecord.bytes.size - 1) return false
    return Bytes.isBitSet(scanRecord.bytes[7], 7)
}

/**
 * True only when bit 0 is set and bits 1, 2 and 3 are clear; bits 4 to 7 are ignored.
 */
fun ScanResult.isPairingMode(): Boolean {
    if (7 > scanRecord.bytes.size - 1) return false
    val b: Byte = scanRecord.bytes[7]
    val isBitSet0 = Bytes.isBitSet(b, 0)
    val isBitSet1 = Bytes.isBitSet(b, 1)
    val isBitSet2 = Bytes.isBitSet(b, 2)
    val isBitSet3 = Bytes.isBitSet(b, 3)
    if (isBitSet0 && !isBitSet1 && !isBitSet2 && !isBitSet3) return true
    return false
}
