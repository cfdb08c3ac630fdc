package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 5: the firmwares for the vehicle, and the install guide of the one picked in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class WiringInstructionsTest {

    @Test
    public void thePickedFirmwaresInstallGuideOpensThroughTheViewer() {
        AppDriver app = VehicleJobsApp.mainMenu().click("main_menu_wiring_instructions_button").click("enter_manually_button");
        tap(tap(tap(app, "2018"), "Toyota"), "Camry");
        tap(await(app, VehicleFirmwaresActivity.class), "NGMM.TOY3 Toyota H-key plus");

        assertEquals(PdfViewerActivity.class, app.top().getClass());
        WebView webView = (WebView) app.view("pdf_viewer_webview");
        assertEquals("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(VehicleJobsApp.backend().url() + "guides/toy3p.pdf"),
                shadowOf(webView).getLastLoadedUrl());
    }
}
