package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.SensorModule;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment.InstallationSensorAdjustmentFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, SensorModule.class},
        dependencies = {InstallationComponent.class}
)
public interface SensorComponent extends InstallationComponent {

    void inject(InstallationSensorAdjustmentFragment installationSensorAdjustmentFragment);
}
