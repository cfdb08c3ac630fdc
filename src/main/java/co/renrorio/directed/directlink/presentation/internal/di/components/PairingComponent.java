package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule;
import co.renrorio.directed.directlink.presentation.screen.pairing.make.VehicleMakeFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.model.VehicleModelFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.vin.VehicleVinScannerFragment;
import co.renrorio.directed.directlink.presentation.screen.pairing.year.VehicleYearFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, PairingModule.class},
        dependencies = {InstallationComponent.class}
)
public interface PairingComponent extends InstallationComponent {

    void inject(VehicleMakeFragment vehicleMakeFragment);

    void inject(VehicleModelFragment vehicleModelFragment);

    void inject(VehicleYearFragment vehicleYearFragment);

    void inject(VehicleVinScannerFragment vehicleVinScannerFragment);
}
