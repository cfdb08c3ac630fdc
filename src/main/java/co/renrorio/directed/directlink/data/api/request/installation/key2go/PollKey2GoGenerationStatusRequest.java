package co.renrorio.directed.directlink.data.api.request.installation.key2go;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.KitId;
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
public class PollKey2GoGenerationStatusRequest {

    private static final String PROCEDURE = "GetKey2GoGenerationStatusByJob_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    // A null kit id is sent as KitId.DEFAULT.
    public PollKey2GoGenerationStatusRequest(Session session, Key2GoKeyType keyType, String jobId, Integer kitId) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_KEY2GO_TYPE_ID, keyType.getId())
                .parameter(DataGatewayQuery.PARAMETER_KEY2GO_JOB_ID, jobId)
                .parameter(DataGatewayQuery.PARAMETER_KIT_ID, KitId.of(kitId).getValue())
                .build();
    }

}
