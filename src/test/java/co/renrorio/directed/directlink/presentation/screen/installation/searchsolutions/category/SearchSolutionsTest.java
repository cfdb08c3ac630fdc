package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.SearchSolutionsDetailsActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide.SearchSolutionsApplicationGuideActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.FirmwareRevisionHistoryActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 6: solution categories, products and versions for the vehicle, then a solution's details. */
@RunWith(RobolectricTestRunner.class)
public class SearchSolutionsTest {

    @Test
    public void aSolutionsDetailsLeadToItsRevisionHistoryAndApplicationGuide() {
        AppDriver app = VehicleJobsApp.mainMenu().click("main_menu_search_button").click("enter_manually_button");
        tap(tap(tap(app, "2019"), "Toyota"), "RAV4");
        // the firmwares of every product: DS4 has one for the RAV4, DS4+ two versions
        tap(tap(tap(app, "Directed digital system"), "DS4+"), "NGMM.TOY3 Toyota H-key plus 1.48");
        String description = "NGMM.TOY3 Toyota H-key plus 1.48 on the DS4+ for the 2019 Toyota RAV4.";
        assertTrue(await(app, description).texts().contains(description));

        app.click("revision_history");
        assertEquals(FirmwareRevisionHistoryActivity.class, app.top().getClass());
        assertTrue(await(app, "1.50").texts().containsAll(Arrays.asList("1.50", "1.42", "Needs Key2Go access.")));

        app.top().onBackPressed();
        app.settle().click("search_solutions_application_guide");
        assertEquals(SearchSolutionsApplicationGuideActivity.class, app.top().getClass());
        WebView guide = (WebView) app.view("application_guide_web_view");
        assertEquals("https://guides.example/CompatibilityChart.aspx?productid=592&c=38&firmwareid=504"
                + "&firmwarename=NGMM.TOY3 Toyota H-key plus 1.48&firmwareversion=1.48", shadowOf(guide).getLastLoadedUrl());
    }

    @Test
    public void aSolutionOfOneFirmwareGoesStraightToItsDetails() {
        AppDriver app = VehicleJobsApp.mainMenu().click("main_menu_search_button").click("enter_manually_button");
        tap(tap(tap(tap(tap(app, "2019"), "Toyota"), "RAV4"), "Directed digital system"), "DS4");

        assertEquals(SearchSolutionsDetailsActivity.class, app.top().getClass());
        String description = "NGMM.TOY3 Toyota H-key on the DS4 for the 2019 Toyota RAV4.";
        assertTrue(await(app, description).texts().contains(description));
    }
}
