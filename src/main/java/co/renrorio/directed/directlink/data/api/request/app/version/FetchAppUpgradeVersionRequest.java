/*
 * Builds the SOAP envelope that asks which upgrade applies to the Android app at a given version.
 * The constructor fills the single field, mQuery, by naming a stored procedure and passing the app
 * id plus the version's major, minor and patch numbers through DataGatewayQuery. Simple XML then
 * writes that string as CDATA at soap:Body/dir:RunSPJSON/parmsXML.
 */
package co.renrorio.directed.directlink.data.api.request.app.version;

import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.Application;
import co.renrorio.directed.directlink.data.model.app.version.AppVersion;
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
public class FetchAppUpgradeVersionRequest {

    private static final String PROCEDURE = "GetAppUpgradeByApp_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public FetchAppUpgradeVersionRequest(User user, Session session, AppVersion version) {
        // The patch number goes out under the BUILDVERSION name, so version 2.5.13 is sent as
        // MAJORVERSION 2, MINORVERSION 5 and BUILDVERSION 13.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("APPID", Application.ANDROID.getId())
                .parameter("MAJORVERSION", version.getMajor())
                .parameter("MINORVERSION", version.getMinor())
                .parameter("BUILDVERSION", version.getPatch())
                .build();
    }

}
