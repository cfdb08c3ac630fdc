package co.renrorio.directed.directlink.presentation;

import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;

import stubs.backend.BackendServer;
import stubs.host.AppDriver;

/**
 * Test helper for the vehicle jobs: the backend stand-in of AppUnderTest and a login through the
 * Login screen.
 */
public final class VehicleJobsApp {

    private static final long TIMEOUT_MILLIS = 20_000;

    private VehicleJobsApp() {
    }

    public static BackendServer backend() {
        return AppUnderTest.backend();
    }

    /** The launcher, then a login as the installer of the data set: the main menu is on top. */
    public static AppDriver mainMenu() {
        backend();
        return await(new AppDriver().launchLauncher()
                .type("login_username", "installer@example.com")
                .type("login_password", "install123")
                .click("login_button"), MainMenuActivity.class);
    }

    /** Lets the app work (the stand-in answers on other threads) until the screen is on top, for 20 s at most. */
    public static AppDriver await(AppDriver app, Class<?> screen) {
        for (long end = System.currentTimeMillis() + TIMEOUT_MILLIS; app.top().getClass() != screen
                && System.currentTimeMillis() < end; ) {
            app.settle();
        }
        return app;
    }

    /** Lets the app work until the screen on top (or its dialog) shows the text, for 20 s at most. */
    public static AppDriver await(AppDriver app, String text) {
        return app.await(text);
    }

    /** Taps the row (or button) that shows the text on the screen on top, once it shows. */
    public static AppDriver tap(AppDriver app, String text) {
        return app.tap(text);
    }
}
