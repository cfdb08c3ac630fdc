/*
 * Dagger component for an activity-scoped graph that needs only the ApplicationComponent as a
 * dependency, plus ActivityModule and ScanningModule. It injects VehicleScanningFragment and
 * exposes GetVehicleFromDeviceUseCase. Extending ActivityComponent obliges it to satisfy that
 * interface's methods as well.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleFromDeviceUseCase;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ScanningModule;
import co.renrorio.directed.directlink.presentation.screen.pairing.scanning.VehicleScanningFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, ScanningModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface ScanningComponent extends ActivityComponent {

    void inject(VehicleScanningFragment vehicleScanningFragment);

    GetVehicleFromDeviceUseCase getVehicleFromDeviceUseCase();
}
