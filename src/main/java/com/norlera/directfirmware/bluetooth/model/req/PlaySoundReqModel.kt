/*
 * Request that selects a sound by position. The position defaults to 1.
 */
package com.norlera.directfirmware.bluetooth.model.req

class PlaySoundReqModel : ReqInterface {
    var position: Int = 1
}
