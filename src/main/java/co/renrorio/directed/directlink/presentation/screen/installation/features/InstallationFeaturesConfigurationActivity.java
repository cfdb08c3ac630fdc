/*
 * Hosts the feature menu screen: on a fresh start it puts an
 * InstallationFeaturesConfigurationFragment into the container, and it reuses the given
 * InstallationComponent instead of building its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationFeaturesConfigurationActivity extends BaseFeatureConfigurationActivity {

    public static final int REQUEST_CODE = 299;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the restored fragment is already in place, so the fragment is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationFeaturesConfigurationFragment());
        }
    }

    @Override protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                              InstallationComponent installationComponent,
                                                              ActivityModule activityModule) {
        // As on the security screen, no activity-level component is built, and the fragment
        // injects its presenter from the InstallationComponent passed in.
        return installationComponent;
    }
}
