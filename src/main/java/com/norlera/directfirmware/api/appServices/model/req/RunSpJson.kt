package com.norlera.directfirmware.api.appServices.model.req

import com.norlera.directfirmware.api.appServices.AppServicesApi

object RunSpJson {
    //methods
    const val runSPJsonDir: String = "RunSPJSON"

    //parameters
    const val paramsXmlDir: String = "parmsXML"

    /**
     * Method to create soap xml body that will be sent in the server
     */
    fun createSoapXmlBodyRunSpJsonVehicleInfo(parameters: RunSpJsonVehicleInfoParameter): String {
        // toXmlParameter wraps its output in CDATA, so the parameter list is not parsed as part of
        // the envelope.
        return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:dir=\"${AppServicesApi.defaultDir}\"><soap:Body><dir:$runSPJsonDir><dir:$paramsXmlDir>${parameters.toXmlParameter()}</dir:$paramsXmlDir></dir:$runSPJsonDir></soap:Body></soap:Envelope>"
    }
}
