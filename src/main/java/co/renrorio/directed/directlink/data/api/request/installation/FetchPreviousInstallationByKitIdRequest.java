package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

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
public class FetchPreviousInstallationByKitIdRequest {

    private static final String PROCEDURE = "GetPreviousInstallationByKitFirmware_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    // A vehicle without a kit id is sent with KitId.DEFAULT.
    public FetchPreviousInstallationByKitIdRequest(Session session, Vehicle vehicle, int firmwareId) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, KitId.of(vehicle.getKitId()).getValue())
                .parameter(DataGatewayQuery.PARAMETER_FIRMWARE_ID, firmwareId)
                .build();
    }

}
