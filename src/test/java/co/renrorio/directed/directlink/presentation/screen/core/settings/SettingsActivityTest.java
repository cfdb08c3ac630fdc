package co.renrorio.directed.directlink.presentation.screen.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.about.AboutActivity;
import co.renrorio.directed.directlink.presentation.screen.core.settings.terms.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 29: settings from the main menu, its about and terms pages, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void aboutAndTermsShowTheirTextsAndLogoutForgetsTheSession() {
        AppDriver app = AppUnderTest.loggedIn();
        assertTrue(app.view("navigation_bar_settings_button").isShown());
        app.click("navigation_bar_settings_button");
        assertEquals(SettingsActivity.class, app.top().getClass());

        app.click("settings_menu_about");
        assertEquals(AboutActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Version 1.3.0 (build 378)"));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.startsWith("DirectLink is the installer")));
        app.top().onBackPressed();
        app.settle().click("settings_menu_terms_of_use");
        assertEquals(TermsActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains("This app helps installers")));
        app.top().onBackPressed();

        assertTrue(app.settle().view("navigation_bar_logout_button").isShown());
        app.click("navigation_bar_logout_button");

        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals(LoginActivity.class, new AppDriver().launchLauncher().top().getClass());
    }

    @Test
    public void regionChosenInSettingsIsKeptAndPicksTheNewsOfThatCountry() {
        AppDriver app = AppUnderTest.loggedIn().click("navigation_bar_settings_button").click("settings_radio_us");
        app.top().onBackPressed();
        app.settle();

        app = new AppDriver().launchLauncher().click("main_menu_tab_bar_news_button").await("Ford analog firmware");

        assertTrue(app.texts().toString(), app.texts().contains("Ford analog firmware"));
        assertFalse(app.texts().toString(), app.texts().contains("Canadian cold start"));
    }
}
