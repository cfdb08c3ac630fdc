/*
 * Builds the parameter list for the vehicle-info stored-procedure request as XML inside a CDATA
 * section, so the markup travels as text inside the enclosing SOAP parameter element. The user ID,
 * session key, tool and version come from AppServicesApi at call time, so they must be set before
 * toXmlParameter runs.
 */
package com.norlera.directfirmware.api.appServices.model.req

import com.norlera.directfirmware.api.appServices.AppServicesApi

class RunSpJsonVehicleInfoParameter {
    val name: String = "GetVehicleByVehicleLanguage_AL"
    var cache: Int = 17
    var vehicleId: Int = 0
    var languageId: Int = 1
    fun toXmlParameter(): String {
        val xml = StringBuilder("<![CDATA[<ps> ")
        xml.append("<p><i>USERID</i><t>0</t><v>${AppServicesApi.userId}</v><sp>1</sp></p>")
        xml.append("<p><i>SID</i><t>1</t><v>${AppServicesApi.sessionKey}</v><sp>1</sp></p>")
        xml.append("<p><i>TOOL</i><t>0</t><v>${AppServicesApi.tool}</v><sp>1</sp></p>")
        xml.append("<p><i>VER</i><t>1</t><v>${AppServicesApi.appVersion}</v><sp>1</sp></p>")
        xml.append("<p><i>NAME</i><t>1</t><v>${this.name}</v><sp>1</sp></p>")
        // CACHE is the only entry whose sp element is left empty.
        xml.append("<p><i>CACHE</i><t>0</t><v>${this.cache}</v><sp></sp></p>")
        xml.append("<p><i>VEHICLEID</i><t>0</t><v>${this.vehicleId}</v><sp>0</sp></p>")
        xml.append("<p><i>LANGUAGEID</i><t>0</t><v>${this.languageId}</v><sp>0</sp></p>")
        xml.append("</ps>")
        xml.append("]]>")
        return xml.toString()
    }
}
