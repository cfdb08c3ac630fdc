package com.norlera.directfirmware.bluetooth.model.req

class TestModeSensorReqModel : ReqInterface {
    var value: Int = 0
}
