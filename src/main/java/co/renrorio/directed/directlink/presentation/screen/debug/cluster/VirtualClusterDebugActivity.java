/*
 * Hosts VirtualClusterDebugFragment and creates the BleDebugComponent that the fragment injects
 * from. The generated extra injector fills mVehicle from the launching Intent, and createComponent
 * hands that vehicle to BleDebugModule, so the field must be set before the component is built.
 * The fragment is added only on a fresh start.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.BleDebugComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerBleDebugComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.BleDebugModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class VirtualClusterDebugActivity extends BaseActivity<BleDebugComponent> {

    /**
     * Package-private so VirtualClusterDebugActivity$$ExtraInjector, in the same package, can
     * assign it directly.
     */
    Vehicle mVehicle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the saved state is non-null and the fragment manager restores the existing
        // fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VirtualClusterDebugFragment());
        }
    }

    @Override
    protected void inject(final ApplicationComponent component) {
        // Injects the activity itself from the application-wide component, separately from the
        // screen component built below.
        component.inject(this);
    }

    @Override
    protected BleDebugComponent createComponent(
            final ApplicationComponent component,
            final ActivityModule activityModule) {
        // Combines the application component, the activity module and a BleDebugModule carrying
        // the current vehicle; the fragment later fetches this result by type through
        // getComponent(BleDebugComponent.class).
        return DaggerBleDebugComponent.builder()
                                      .applicationComponent(component)
                                      .activityModule(activityModule)
                                      .bleDebugModule(new BleDebugModule(mVehicle))
                                      .build();
    }

}
