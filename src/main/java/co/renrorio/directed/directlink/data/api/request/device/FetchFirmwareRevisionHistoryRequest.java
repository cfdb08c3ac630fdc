/*
 * Builds the SOAP envelope that asks for the revision notes matching a firmware prefix, in the
 * user's language. The constructor passes the firmware's revision-history prefix and the language
 * id from the user's settings through DataGatewayQuery, with REP flagged as a stored-procedure
 * parameter. Simple XML writes the resulting string as CDATA at soap:Body/dir:RunSPJSON/parmsXML.
 */
package co.renrorio.directed.directlink.data.api.request.device;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.device.Firmware;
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
public class FetchFirmwareRevisionHistoryRequest {

    private static final String PROCEDURE = "GetFirmwareNotesByFirmwarePrefix_AL";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchFirmwareRevisionHistoryRequest(User user, Session session, Firmware firmware) {
        // The firmware must be non-null and the user must carry settings with a language, or this
        // chain throws before mQuery is set.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", true, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("FIRMWAREPREFIX", firmware.getPrefixForRevisionHistory())
                .parameter("LANGUAGEID", user.getSettings().getLanguage().getId())
                .build();
    }

}
