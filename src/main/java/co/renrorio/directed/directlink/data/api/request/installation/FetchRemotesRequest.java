package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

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
public class FetchRemotesRequest {

    private static final String PROCEDURE = "GetRemotesByProductRFProductLineSystemType_AL";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchRemotesRequest(User user, Session session, Product product, RemoteBrand remoteBrand, SystemType systemType) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_LANGUAGE_ID, user.getSettings().getLanguage().getId())
                .parameter(DataGatewayQuery.PARAMETER_PRODUCT_ID, product.getId())
                .parameter(DataGatewayQuery.PARAMETER_RF_PRODUCT_LINE_ID, remoteBrand.getProductLineId())
                .parameter(DataGatewayQuery.PARAMETER_SYSTEM_TYPE, systemType.getValue())
                .build();
    }

}
