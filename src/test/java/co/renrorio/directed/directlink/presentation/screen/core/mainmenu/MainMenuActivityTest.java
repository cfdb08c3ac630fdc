package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.BuildConfig;
import co.renrorio.directed.directlink.data.VersionProvider;
import co.renrorio.directed.directlink.presentation.AppUnderTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.AppDriver;

/** Job 3: the main menu after a login, with the DirectWire item and the app-upgrade check. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @After
    public void restoreVersion() {
        VersionProvider.sVersionName = BuildConfig.VERSION_NAME;
    }

    @Test
    public void currentVersionShowsTheMenuWithDirectWireAndNoUpgradeDialog() {
        AppDriver app = AppUnderTest.loggedIn();

        assertEquals(MainMenuActivity.class, app.top().getClass());
        assertTrue(app.view("main_menu_directwire_button").isShown());
        assertTrue(app.view("main_menu_configure_button").isShown());
        assertNull(upgradeDialog());
    }

    @Test
    public void olderVersionIsOfferedTheUpgradeWhichOpensTheStore() {
        VersionProvider.sVersionName = "1.2.5";
        AppDriver app = AppUnderTest.loggedIn();

        AlertDialog dialog = upgradeDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 1.3.0 is available.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(app.top()).getNextStartedActivity();
        assertEquals("market://details?id=com.norlera.android.directlink", market.getDataString());
        assertEquals(MainMenuActivity.class, app.top().getClass());
    }

    @Test
    public void unsupportedVersionIsBlockedUntilUpgraded() {
        VersionProvider.sVersionName = "1.1.0";
        AppUnderTest.loggedIn();

        AlertDialog dialog = upgradeDialog();
        assertEquals("This version is no longer supported; please install 1.3.0.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    private static AlertDialog upgradeDialog() {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof AlertDialog).reduce((first, second) -> second).orElse(null);
    }

    @Test
    public void userWithoutDirectWireAccessDoesNotSeeTheItem() {
        AppUnderTest.backend();
        AppDriver app = new AppDriver().launchLauncher()
                .type("login_username", "tester@example.com")
                .type("login_password", "test456")
                .click("login_button");

        assertEquals(MainMenuActivity.class, app.top().getClass());
        assertFalse(app.view("main_menu_directwire_button").isShown());
    }
}
