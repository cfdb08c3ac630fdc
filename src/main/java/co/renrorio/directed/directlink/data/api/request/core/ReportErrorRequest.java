/*
 * Builds the SOAP envelope that reports a client exception to a stored procedure. The constructor
 * stamps the given stack snapshot onto the exception and renders it as text. It takes the class of
 * the top frame as the location, escapes the free-text values with sanitizeXml and packs
 * everything into mQuery through DataGatewayQuery. Simple XML writes that string as CDATA at
 * soap:Body/dir:RunSPJSON/parmsXML.
 */
package co.renrorio.directed.directlink.data.api.request.core;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.api.request.DataGatewayQuery;
import co.renrorio.directed.directlink.data.model.Application;
import co.renrorio.directed.directlink.data.model.session.Session;
import co.renrorio.directed.directlink.data.model.user.User;

import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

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
public class ReportErrorRequest {

    private static final String PROCEDURE = "InsertsaException_AN";

    private static final String PATH = "soap:Body/dir:RunSPJSON";

    @Element(name = "parmsXML", data = true)
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mQuery;

    public ReportErrorRequest(
            User user,
            Session session,
            DirectedException exception,
            String errorDescription,
            StackTraceElement[] snapshot
    ) {
        // This must come first, because the stack-trace text and the location below both read the
        // trace set here. A null snapshot, or a null element in it, throws a NullPointerException;
        // an empty snapshot makes the location Unknown.
        exception.setStackTrace(snapshot);
        String stacktrace = Throwables.getStackTraceAsString(exception);
        String location = getThrowingClassName(exception);

        int userId = (user != null ? user.getId() : -1); // -1 If not logged in
        // Only REP is marked STORED_PROCEDURE and every other parameter is INTERNAL. A null
        // errorDescription makes sanitizeXml throw before build is reached.
        mQuery = DataGatewayQuery.start(PROCEDURE, session)
                .parameter("REP", false, DataGatewayQuery.Usage.STORED_PROCEDURE)
                .parameter("USERID", userId, DataGatewayQuery.Usage.INTERNAL)
                .parameter("APPID", Application.ANDROID.getId(), DataGatewayQuery.Usage.INTERNAL)
                .parameter("LOCATION", sanitizeXml(location), DataGatewayQuery.Usage.INTERNAL)
                .parameter("MESSAGE", sanitizeXml(errorDescription), DataGatewayQuery.Usage.INTERNAL)
                .parameter("STACKTRACE", sanitizeXml(stacktrace), DataGatewayQuery.Usage.INTERNAL)
                .parameter("IP", "0", DataGatewayQuery.Usage.INTERNAL)
                .build();
    }

    private String getThrowingClassName(Throwable exception) {
        return exception.getStackTrace().length > 0 ? exception.getStackTrace()[0].getClassName() : "Unknown";
    }

    // Field initialisers run before the constructor body, so this map is ready when the
    // constructor calls sanitizeXml. None of the replacement texts contains a key character, so
    // the order of iteration can never escape a produced entity a second time.
    private final Map<String, String> XML_REPLACEMENT_MAP = ImmutableMap.of(
            "'", "&apos;",
            "\"", "&quot;",
            "<", "&lt;",
            ">", "&gt;"
    );

    // Each listed character becomes its entity, so a<"b" turns into a&lt;&quot;b&quot;; a null
    // text throws a NullPointerException.
    private String sanitizeXml(String text) {
        for (Map.Entry<String, String> entry : XML_REPLACEMENT_MAP.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }

        return text;
    }

}
