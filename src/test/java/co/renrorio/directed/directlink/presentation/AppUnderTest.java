package co.renrorio.directed.directlink.presentation;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.host.AppDriver;

/**
 * Test helper: the backend stand-in, started anew for each test's app, with the app's settings pointed at it; and a
 * logged-in start.
 */
public final class AppUnderTest {

    public static final String EMAIL = "installer@example.com";
    public static final String PASSWORD = "install123";

    private static BackendServer sBackend;
    private static Object sApplication;

    private AppUnderTest() {
    }

    /** The running stand-in; the app reads the URLs when it builds its clients, after this. */
    public static synchronized BackendServer backend() {
        if (sApplication != RuntimeEnvironment.getApplication()) {
            // what an earlier test saved stays with its own app
            if (sBackend != null) {
                sBackend.stop();
            }
            sApplication = RuntimeEnvironment.getApplication();
            try {
                sBackend = BackendServer.start(0, AppDriver.PROJECT.resolve("stubs/backend/data.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // set on every call: a test may have pointed them elsewhere
        System.setProperty("directlink.api.url", sBackend.url());
        System.setProperty("directfirmware.api.url", sBackend.url());
        System.setProperty("internet.check.address", sBackend.url().replaceAll("^http://|/$", ""));
        System.setProperty("directwire.image.url", sBackend.url() + "wirephotos/");
        return sBackend;
    }

    /** Launches the app and logs in on its login screen, leaving the main menu on top. */
    public static AppDriver loggedIn() {
        backend();
        return new AppDriver().launchLauncher()
                .type("login_username", EMAIL)
                .type("login_password", PASSWORD)
                .click("login_button");
    }
}
