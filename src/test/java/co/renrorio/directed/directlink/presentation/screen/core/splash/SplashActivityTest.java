package co.renrorio.directed.directlink.presentation.screen.core.splash;

import static org.junit.Assert.assertEquals;

import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.screen.core.login.LoginActivity;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 1: the launcher opens Login on a first start and the main menu once a login is stored. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsLoginAndAStoredLoginOpensTheMainMenu() {
        AppUnderTest.backend();
        assertEquals(LoginActivity.class, new AppDriver().launchLauncher().top().getClass());

        AppUnderTest.loggedIn();

        assertEquals(MainMenuActivity.class, new AppDriver().launchLauncher().top().getClass());
    }
}
