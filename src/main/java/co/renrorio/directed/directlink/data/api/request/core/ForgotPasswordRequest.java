/*
 * Builds the SOAP envelope for a password reset by email, which Simple XML writes as email and aID
 * elements under soap:Body/app:ResetPasswordJSON.
 */
package co.renrorio.directed.directlink.data.api.request.core;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import timber.log.Timber;

@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "app", reference = "https://services.provider.example/")
})
@Root(name = "soap:Envelope")
public class ForgotPasswordRequest {

    private static final String PATH = "soap:Body/app:ResetPasswordJSON";

    @Element(name = "email")
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mEmail;

    @Element(name = "aID")
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mAID;


    // The @Element name on the parameter lets Simple XML match this constructor when it reads an
    // envelope back. A null email throws a NullPointerException at the log call, after both fields
    // are already set.
    public ForgotPasswordRequest(@Element(name = "email") String mEmail) {
        this.mEmail = mEmail;
        this.mAID = "18";
        Timber.d("Forgot Pass Request is set to ::." + mEmail.toString());

    }

}
