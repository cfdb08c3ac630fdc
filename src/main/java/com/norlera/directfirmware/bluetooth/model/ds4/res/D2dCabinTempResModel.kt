/*
 * Optional cabin temperature and optional source bytes. Both are null by default.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class D2dCabinTempResModel : ResInterface{
    var temp : Double? = null
    var originalData: ByteArray? = null
}
