package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.Product;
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
public class ListPreviousInstallationsRequest {

    private static final String PROCEDURE = "GetPreviousInstallationsByUserProduct_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public ListPreviousInstallationsRequest(User user, Session session, Product product, int pageIndex, int rowsPerPage) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_USER_ID, user.getId())
                .parameter(DataGatewayQuery.PARAMETER_PRODUCT_ID, product.getId())
                .parameter(DataGatewayQuery.PARAMETER_PAGE_NUMBER, pageIndex)
                .parameter(DataGatewayQuery.PARAMETER_ROW_COUNT_PER_PAGE, rowsPerPage)
                .build();
    }

}
