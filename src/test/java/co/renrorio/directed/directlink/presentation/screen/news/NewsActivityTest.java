package co.renrorio.directed.directlink.presentation.screen.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 25: the news tab lists the news of the user's region by month, newest first, and opens one in detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void newsAreListedAndOneOpensInDetail() {
        AppDriver app = AppUnderTest.loggedIn().click("main_menu_tab_bar_news_button");

        assertEquals(NewsActivity.class, app.top().getClass());
        RecyclerView list = (RecyclerView) app.view("news_recycler_view");
        // the list is filled once the backend has answered
        ConnectedModule.await(app, () -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Canadian cold start", headline(list.getChildAt(1)));
        assertEquals("Key2Go for Toyota", headline(list.getChildAt(3)));

        list.getChildAt(1).performClick();
        app.settle();

        assertEquals(NewsDetailActivity.class, app.top().getClass());
        String html = shadowOf((WebView) app.view("news_detail_web_view")).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<h2>Canadian cold start</h2>Longer runtimes for cold climates."));
    }

    private static String headline(View row) {
        return ((TextView) row.findViewById(co.renrorio.directed.directlink.presentation.R.id.news_headline))
                .getText().toString();
    }
}
