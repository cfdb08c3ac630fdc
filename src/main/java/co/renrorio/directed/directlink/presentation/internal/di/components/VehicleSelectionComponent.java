package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSelectionModule;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, VehicleSelectionModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface VehicleSelectionComponent extends ActivityComponent {

    void inject(VehicleSelectionFragment vehicleSelectionFragment);
}
