/*
 * Holds a single rpm reading as an Int, which is zero until set.
 */
package com.norlera.directfirmware.bluetooth.model.ds4.res

import com.norlera.directfirmware.bluetooth.model.res.ResInterface

class RpmResModel: ResInterface {
    var rpm: Int = 0
}
