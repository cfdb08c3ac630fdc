package co.renrorio.directed.directlink.presentation.screen.other.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co.renrorio.directed.directlink.presentation.AppUnderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 28: the chat tab loads the chat page whose URL the backend gives for the user. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void chatLoadsTheUrlFromTheApi() {
        AppDriver app = AppUnderTest.loggedIn().click("main_menu_tab_bar_chat_button");

        assertEquals(ChatActivity.class, app.top().getClass());
        assertEquals(AppUnderTest.backend().url() + "chat?user=101&lang=1",
                shadowOf((WebView) app.view("chat_web_view")).getLastLoadedUrl());
    }
}
