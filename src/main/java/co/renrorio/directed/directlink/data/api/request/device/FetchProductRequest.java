/*
 * Builds the SOAP envelope that looks a product up by platform name, kit, brand, system type,
 * country and UPC. The constructor takes the optional lookups as Guava Optionals and reads the
 * language and country ids from the user's settings. It chains every value into DataGatewayQuery,
 * and Simple XML writes the built string as CDATA at soap:Body/dir:RunSPJSON/parmsXML.
 */
package co.renrorio.directed.directlink.data.api.request.device;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.KitId;
import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.ProductBrand;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Optional;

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
public class FetchProductRequest {

    private static final String PROCEDURE = "FLASH_GetProductByPlatformKitBrandSystemTypeUPC4_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    // Session comes before user here, unlike the other requests in this package, so swapping them
    // does not compile. Each Optional must itself be non-null for or() to be called. A present
    // brand is sent as its own id and an absent one as the id of ProductBrand.DEFAULT. Brand and
    // system type are named by DataGatewayQuery constants rather than literals.
    public FetchProductRequest(
            Session session,
            User user,
            Optional<KitId> kitId,
            Optional<ProductBrand> productBrand,
            Platform platform,
            Optional<SystemType> systemType,
            String upc
    ) {
        // An absent kitId, brand or system type falls back to its default, so each is always sent;
        // the platform goes by its name rather than an id, and upc is passed as given.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .parameter("PLATFORMNAME", platform.getName())
                .parameter("KITID", kitId.or(KitId.DEFAULT).getValue())
                .parameter(DataGatewayQuery.PARAMETER_BRAND, productBrand.or(ProductBrand.DEFAULT).getId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType.or(SystemType.NOT_SET).getValue())
                .parameter("COUNTRYID", user.getSettings().getRegion().getId())
                .parameter("UPC", upc)
                .build();
    }

}
