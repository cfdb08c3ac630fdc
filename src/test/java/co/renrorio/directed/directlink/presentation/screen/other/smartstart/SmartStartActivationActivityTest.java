package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co.renrorio.directed.directlink.presentation.AppUnderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.host.AppDriver;

/** Job 27: the SmartStart tab opens the portal's login and, once it has loaded, logs in there with the stored login. */
@RunWith(RobolectricTestRunner.class)
public class SmartStartActivationActivityTest {

    private static final String PAGE = "https://installer-portal.example/Account/Login?ReturnUrl=/SmartStart/InstallSmartStart";

    @Test
    public void smartStartOpensThePortalAndLogsInThere() {
        AppDriver app = AppUnderTest.loggedIn().click("main_menu_tab_bar_smartstart_button");

        assertEquals(SmartStartActivationActivity.class, app.top().getClass());
        WebView web = (WebView) app.view("smart_start_activation_web_view");
        ShadowWebView shadow = shadowOf(web);
        // the page has loaded: its login is filled in and sent
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertEquals("document.getElementById('UserLogin').value = \"installer@example.com\"; "
                        + "document.getElementById('Password').value = \"install123\";"
                        + "document.getElementById('bnLogin').click()",
                shadow.getLastEvaluatedJavascript());
    }
}
