package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppDriver;

/** Job 7: the DirectWire wiring points of the vehicle and their photos, for a user with DirectWire access. */
@RunWith(RobolectricTestRunner.class)
public class DirectWireTest {

    @Test
    public void theVehiclesWiringPointsAreListed() {
        AppDriver app = VehicleJobsApp.mainMenu().click("main_menu_directwire_button").click("enter_manually_button");
        tap(tap(tap(app, "2018"), "Toyota"), "Camry");
        tap(await(app, DirectWireActivity.class), "Tachometer");

        assertEquals(Arrays.asList("DirectWire", "2018 Toyota Camry", "Tachometer", "Gray", "Location", "ECU connector B",
                "Polarity", "AC", "Note", "Not applicable", "DirectLink"), app.texts());

        // the wire's photo shows in its row, and a tap on it fills the screen
        ConnectedModule.await(app, app.view("direct_wire_image_container")::isShown);
        ImageView fullScreen = (ImageView) app.click("direct_wire_image_content").view("image_layout");
        ConnectedModule.await(app, fullScreen::isShown);
        assertTrue(fullScreen.isShown());
        assertNotNull(fullScreen.getDrawable());
    }
}
