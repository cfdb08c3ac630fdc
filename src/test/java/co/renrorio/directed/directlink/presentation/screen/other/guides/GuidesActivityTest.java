package co.renrorio.directed.directlink.presentation.screen.other.guides;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co.renrorio.directed.directlink.presentation.AppUnderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubs.host.AppDriver;

/** Job 26: the guides tab opens the portal and fills its login form with the stored login. */
@RunWith(RobolectricTestRunner.class)
public class GuidesActivityTest {

    @Test
    public void guidesOpenThePortalAndPrefillItsLogin() {
        AppDriver app = AppUnderTest.loggedIn().click("main_menu_tab_bar_guides_button");

        assertEquals(GuidesActivity.class, app.top().getClass());
        WebView web = (WebView) app.view("guides_web_view");
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://techportal.example/Resources/Guides", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onPageFinished(web, "https://techportal.example/Account/Login?ReturnUrl=%2fResources%2fGuides");
        app.settle();

        assertEquals("document.getElementById('UserLogin').value = 'installer@example.com'; "
                        + "document.getElementById('Password').value = 'install123';",
                shadow.getLastEvaluatedJavascript());
    }
}
