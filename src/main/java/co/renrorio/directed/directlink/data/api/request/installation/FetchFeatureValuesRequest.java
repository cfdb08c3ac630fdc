package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "dir", reference = "https://services.provider.example/"),
})
@Root(name = "soap:Envelope")
public class FetchFeatureValuesRequest {

    private static final String PROCEDURE = "GetFeatureValuesByFirmwareSystemType_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchFeatureValuesRequest(Session session, FirmwareSelection firmware, SystemType systemType, VehicleId vehicleId) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_ID, firmware.getId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType.getValue())
                .parameter(DataGatewayQuery.PARAMETER_VEHICLE_ID, vehicleId.value())
                .build();
    }

}
