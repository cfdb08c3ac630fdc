/*
 * Hosts the vehicle note screen. On first creation it places a VehicleNoteFragment in the fragment
 * container, and for injection it reuses the installation component it is handed rather than
 * building a new one.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Vehicle Note Activity.
 */
public class VehicleNoteActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * {@link Activity#onCreate}.
     * Adds a {@link VehicleNoteFragment} to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the saved state is non-null, so the fragment restored from it is kept
        // and no second copy is added.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleNoteFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent installationComponent,
                                                    ActivityModule module) {
        // Returns the given installation component unchanged. The application component and the
        // module are not used here.
        return installationComponent;
    }

}
