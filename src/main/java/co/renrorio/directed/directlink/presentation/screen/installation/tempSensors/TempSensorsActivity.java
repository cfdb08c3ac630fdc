/*
 * Hosts the temperature-sensor step of the installation flow. It gets a screen target from its
 * launch Intent and, on first creation, puts a TempSensorsFragment built with that target into the
 * fragment container. Its injections come from the installation component it is handed, not from a
 * component of its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

@SuppressWarnings("FieldCanBeLocal")
public class TempSensorsActivity extends BaseInstallationActivity<InstallationComponent> {

    public static final String EXTRA_TEMPSENSE_VALUE = "TempSensorsActivity.tempSenseValue";

    public static final int RESULT_CODE = 81;

    // Screen target is passed in via the Intent when launching this Activity.
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only added on a fresh start. After a recreation from saved state, the fragment manager
        // restores the existing fragment, and adding another would stack a second copy.
        if(savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, TempSensorsFragment.newInstance(mInstallationScreenTarget));
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent installationComponent, ActivityModule activityModule) {
        // The given installation component is returned unchanged rather than built from the
        // application component and activity module, so this screen's bindings come from it.
        return installationComponent;
    }

}
