/*
 * Hosts the virtual cluster fragment in the installation flow. The fragment is added only on a
 * first launch, and the installation component passed in is returned unchanged as this activity's
 * component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationVirtualClusterActivity extends BaseInstallationActivity<InstallationComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationVirtualClusterFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent installationComponent, ActivityModule activityModule) {
        // The application component and the activity module are not used.
        return installationComponent;
    }
}
