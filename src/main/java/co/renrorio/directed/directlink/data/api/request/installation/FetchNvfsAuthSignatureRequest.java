package co.renrorio.directed.directlink.data.api.request.installation;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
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
public class FetchNvfsAuthSignatureRequest {

    private static final String PROCEDURE = "GetNvfsAuthSignatureByModuleVariable_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    // variableName is the NVFS variable's internal name, sent as NVFSVARIABLENAME.
    public FetchNvfsAuthSignatureRequest(Session session, String moduleId, int trustValue, String variableName,
            String variableValue) {
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter(DataGatewayQuery.PARAMETER_REP, true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter(DataGatewayQuery.PARAMETER_MODULE_ID, moduleId)
                .parameter(DataGatewayQuery.PARAMETER_TRUST_VALUE, trustValue)
                .parameter(DataGatewayQuery.PARAMETER_NVFS_VARIABLE_NAME, variableName)
                .parameter(DataGatewayQuery.PARAMETER_NVFS_VARIABLE_VALUE, variableValue)
                .build();
    }

}
