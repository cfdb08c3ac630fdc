/*
 * Builds the SOAP envelope that asks for the summary of one product, firmware and vehicle
 * combination. The constructor chains the language id from the user's settings and the vehicle,
 * product and firmware ids into DataGatewayQuery. Simple XML writes the built string as CDATA at
 * soap:Body/dir:RunSPJSON/parmsXML.
 */
package co.renrorio.directed.directlink.data.api.request.device;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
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
public class FetchFirmwareSummaryRequest {

    private static final String PROCEDURE = "GetSolutionSummaryByProductFirmwareVehicle";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchFirmwareSummaryRequest(
            User user, Session session, Product product, Firmware firmware, Vehicle vehicle
    ) {
        // The vehicle id is unwrapped with value(), while the product and firmware ids go in
        // straight from getId. User, vehicle, product and firmware are all dereferenced here, so a
        // null one throws a NullPointerException.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .parameter("VEHICLEID", vehicle.getId().value())
                .parameter("PRODUCTID", product.getId())
                .parameter("FIRMWAREID", firmware.getId())
                .build();
    }

}
