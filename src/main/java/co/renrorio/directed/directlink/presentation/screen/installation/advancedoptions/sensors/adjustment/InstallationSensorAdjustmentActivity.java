/*
 * Hosts the sensor adjustment fragment and builds the SensorComponent that the fragment and its
 * presenter are injected from. createComponent passes the shock sensor and channel fields into a
 * SensorModule, so whatever those fields hold when the base class calls it is what the presenter
 * works on. The extra injector fills both fields from the launching intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.os.Bundle;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerSensorComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.SensorComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationSensorAdjustmentActivity extends BaseInstallationActivity<SensorComponent> {

    /**
     * Key under which the fragment returns the adjusted channel, wrapped with Parceler, in its
     * result intent.
     */
    public static final String EXTRA_SENSOR_CHANNEL = "sensor channel";
    public static final int REQUEST_CODE = 42;

    /**
     * Package-visible so the extra injector can assign it directly; read again in createComponent.
     */
    ShockSensor mShockSensor;
    SensorChannel mShockSensorChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start, because after recreation the framework
        // restores it from saved state, and adding it again would stack a second copy.
        if (null == savedInstanceState) addFragment(R.id.activity_fragment_container, new InstallationSensorAdjustmentFragment());
    }

    @Override
    protected SensorComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        return DaggerSensorComponent.builder()
                .installationComponent(installationComponent)
                .activityModule(activityModule)
                .sensorModule(new SensorModule(mShockSensor, mShockSensorChannel))
                .build();
    }

}
