package co.renrorio.directed.directlink.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;

import stubs.backend.BackendServer;
import stubs.host.AppDriver;

/**
 * Test helper for the vehicle jobs: the backend stand-in of AppUnderTest, a login through the
 * Login screen and taps list rows by their text.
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

    /** Lets the app work until the screen on top shows the text, for 20 s at most. */
    public static AppDriver await(AppDriver app, String text) {
        for (long end = System.currentTimeMillis() + TIMEOUT_MILLIS; find(app.top().getWindow().getDecorView(), text) == null
                && System.currentTimeMillis() < end; ) {
            app.settle();
        }
        return app;
    }

    /** Taps the row (or button) that shows the text on the screen on top, once it shows. */
    public static AppDriver tap(AppDriver app, String text) {
        View view = find(await(app, text).top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new IllegalArgumentException("No \"" + text + "\" on " + app.top().getClass().getSimpleName()
                    + ": " + app.texts());
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return app.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
