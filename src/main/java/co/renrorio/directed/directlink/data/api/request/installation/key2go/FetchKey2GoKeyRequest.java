package co.renrorio.directed.directlink.data.api.request.installation.key2go;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;
import co.renrorio.directed.directlink.data.model.session.Session;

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
public class FetchKey2GoKeyRequest {

    private static final String PROCEDURE = "GetKey2GoKeyByTypeRequest_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchKey2GoKeyRequest(Session session, Key2GoKeyType keyType, String key2GoLog) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_KEY2GO_TYPE_ID, keyType.getId())
                .parameter(DataGatewayQuery.PARAMETER_KEY2GO_REQUEST, key2GoLog)
                .build();
    }

}
