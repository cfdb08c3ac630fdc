/*
 * Builds the SOAP login envelope that carries a user name, a password and a device serial number
 * as sibling elements under soap:Body/dir:GetUserSessionByUserPassIPJSON. Callers go through the
 * two-argument constructor, which supplies a fixed serial, and can read each value back through
 * the getters.
 */
package co.renrorio.directed.directlink.data.api.request.core;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "dir", reference = "https://services.provider.example/")
})
@Root(name = "soap:Envelope")
public class LoginRequest {

    private static final String PATH = "soap:Body/dir:GetUserSessionByUserPassIPJSON";

    @Element(name = "user_name")
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mUsername;

    @Element(name = "user_password")
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mPassword;

    @Element(name = "dev_ser_num")
    @Namespace(reference = "https://services.provider.example/")
    @Path(PATH)
    private String mDeviceSerialNumber;

    // Every request made through this constructor sends the same fixed serial string in
    // dev_ser_num.
    public LoginRequest(String username, String password) {
        this(username, password, "dontcarefornow");
    }

    // The @Element names on the parameters mirror the field annotations, which lets Simple XML use
    // this private constructor when it reads a login envelope back.
    private LoginRequest(
            @Element(name = "user_name") String username,
            @Element(name = "user_password") String password,
            @Element(name = "dev_ser_num") String deviceSerialNumber
    ) {
        mUsername = username;
        mPassword = password;
        mDeviceSerialNumber = deviceSerialNumber;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getDeviceSerialNumber() {
        return mDeviceSerialNumber;
    }

}
