package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import co.renrorio.directed.directlink.data.model.device.Platform;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.overview.InstallationOverviewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.host.AppDriver;

/** Job 14: the installer's previous installations of the module's product, and one of them loaded. */
@RunWith(RobolectricTestRunner.class)
public class PreviousInstallationsTest {

    @Test
    public void aPreviousInstallationOfTheProductIsLoaded() {
        AppDriver app = VehicleJobsApp.mainMenu();
        // as the pairing leaves it (job 8): the identified vehicle, with the module's product (DS4 in the data set)
        Vehicle vehicle = new Vehicle();
        vehicle.setId(VehicleId.of(1001));
        vehicle.setProduct(new Product(1, "DS4", "DS4 digital system", Platform.NGMM, 100, 10));
        AndroidApplication application = (AndroidApplication) RuntimeEnvironment.getApplication();
        application.initInstallationComponent(vehicle);
        app.launch(new Intent(application, PreviousInstallationsActivity.class));

        await(app, "2015 Honda Accord");
        assertEquals(Arrays.asList("2015 Honda Accord", "2018 Toyota Camry", "DirectLink"), app.texts());

        // restored from the backend's record of it: firmware, and from its kit dump the system and transmission types
        await(tap(app, "2015 Honda Accord"), InstallationOverviewActivity.class);
        assertEquals(InstallationOverviewActivity.class, app.top().getClass());
        assertEquals(Arrays.asList("Firmware", "NGMM.HON1 Honda push-to-start", "System type", "Remote start and security",
                "Transmission", "Automatic"), app.texts().subList(0, 6));
    }
}
