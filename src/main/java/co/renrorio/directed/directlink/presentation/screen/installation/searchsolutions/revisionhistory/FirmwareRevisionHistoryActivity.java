/*
 * Hosts the firmware revision history screen. It receives the selected Firmware as an extra and
 * passes it into a VehicleSolutionComponent, from which the fragment later gets its injections
 * through getComponent. Because createComponent reads mFirmware, that field must already be set
 * when BaseActivity calls it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerVehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.VehicleSolutionModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class FirmwareRevisionHistoryActivity extends BaseActivity<VehicleSolutionComponent> {

    /**
     * Package-private so the extra injector can assign the Firmware it unwraps from the 'firmware'
     * extra.
     */
    Firmware mFirmware;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put a duplicate on top of it.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new FirmwareRevisionHistoryFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected VehicleSolutionComponent createComponent(ApplicationComponent appComponent, ActivityModule activityModule) {
        return DaggerVehicleSolutionComponent.builder()
                .applicationComponent(appComponent)
                .activityModule(activityModule)
                .vehicleSolutionModule(new VehicleSolutionModule(mFirmware))
                .build();
    }
}
