/*
 * Request that carries a moment in time, which defaults to the time the model was created.
 */
package com.norlera.directfirmware.bluetooth.model.req

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeIndicationReqModel: ReqInterface {

    public var date: Date = Date();

    /**
     * Formats in UTC with the US locale, so the text is the same whatever the device's time zone
     * or language settings.
     */
    fun getDateStr(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(this.date)
    }
}
