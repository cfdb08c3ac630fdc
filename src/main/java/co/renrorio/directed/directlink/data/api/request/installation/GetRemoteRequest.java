package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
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
public class GetRemoteRequest {

    private static final String PROCEDURE = "GetRemoteByRF_AL";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    // User first, then session, then the remote id.
    public GetRemoteRequest(User user, Session session, int remoteId) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_LANGUAGE_ID, user.getSettings().getLanguage().getId())
                .parameter(DataGatewayQuery.PARAMETER_RF_ID, remoteId)
                .build();
    }

}
