/*
 * Response model carrying nullable firmware and vehicle ids plus raw xpressKitId bytes.
 */
package com.norlera.directfirmware.bluetooth.model.res

class XpressKitIdResModel : ResInterface {
    var firmwareId: Int? = null
    var vehicleId: Int? = null
    var xpressKitId: ByteArray? = null
}
