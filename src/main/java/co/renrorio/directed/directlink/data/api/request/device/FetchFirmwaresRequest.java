/*
 * Builds the SOAP envelope that searches for firmware matching a product and a vehicle for a given
 * user. Both constructors end in the VehicleId one. It passes the user id, the product id, the
 * language and region ids from the user's settings and the unwrapped vehicle id through
 * DataGatewayQuery. Simple XML writes the result as CDATA at soap:Body/dir:RunSPJSON/parmsXML.
 */
package co.renrorio.directed.directlink.data.api.request.device;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "dir", reference = "https://services.provider.example/")
})
@Root(name = "soap:Envelope")
public class FetchFirmwaresRequest {

    private static final String PROCEDURE = "GetSearchResultsByProductVehicle8_AL";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchFirmwaresRequest(User user, Session session, Product product, Vehicle vehicle) {
        // This only unwraps the vehicle's id, so a caller that already holds a VehicleId can use
        // the other constructor directly.
        this(user, session, product, vehicle.getId());
    }

    public FetchFirmwaresRequest(User user, Session session, Product product, VehicleId vehicleId) {
        // The region supplies COUNTRYID, and a user whose settings lack a language or a region
        // throws here before mQuery is set.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("USERID", user.getId())
                .parameter("PRODUCTID", product.getId())
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .parameter("COUNTRYID", user.getSettings().getRegion().getId())
                .parameter("VEHICLEID", vehicleId.value())
                .build();
    }

}
