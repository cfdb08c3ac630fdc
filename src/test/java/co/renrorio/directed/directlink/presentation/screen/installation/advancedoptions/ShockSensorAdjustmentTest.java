package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions;

import static co.renrorio.directed.directlink.presentation.ConnectedModule.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.InstallationSensorChannelActivity;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/** Job 18: the bus shock sensor's channels and values are listed, and a new shock level is written to it. */
@RunWith(RobolectricTestRunner.class)
public class ShockSensorAdjustmentTest {

    @Test
    public void channelsAreListedAndTheShockLevelIsWritten() {
        AppDriver app = VehicleJobsApp.mainMenu();
        NgmmModuleStandIn module = ConnectedModule.pair(app);
        module.shockSensor.levels[2] = 7;
        app.launch(new Intent(RuntimeEnvironment.getApplication(), InstallationSensorChannelActivity.class));

        await(app, () -> app.texts().contains("TILT"));
        assertEquals(Arrays.asList("SHOCK", "5", "TILT", "7"), app.texts().subList(0, 4));

        VehicleJobsApp.await(VehicleJobsApp.tap(app, "SHOCK"), InstallationSensorAdjustmentActivity.class);
        assertEquals(InstallationSensorAdjustmentActivity.class, app.top().getClass());
        ((SeekBarHint) app.view("installation_sensor_seekbar")).setCurrentValue(9);
        app.click("installation_sensor_apply_changes_button");
        await(app, () -> module.shockSensor.levels[1] == 9);
        assertEquals(7, module.shockSensor.levels[2]);
        // a value moved to but not applied is not the sensor's: Back ends the test mode and hands the applied one back
        ((SeekBarHint) app.view("installation_sensor_seekbar")).setCurrentValue(12);
        app.back();
        await(app, () -> app.top() instanceof InstallationSensorChannelActivity && app.texts().contains("9"));
        assertEquals(Arrays.asList("SHOCK", "9", "TILT", "7"), app.texts().subList(0, 4));
    }

    @Test
    public void theLevelSliderWorksBuiltInCodeAsFromALayout() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        for (SeekBarHint slider : Arrays.asList(new SeekBarHint(context), new SeekBarHint(context, null, 0))) {
            slider.setMaxValue(10);
            slider.setCurrentValue(5);
            assertEquals(5, slider.getProgress());
        }
    }
}
