/*
 * Hosts the other-features selector. It reuses the existing installation component instead of
 * building a new one, and adds InstallationOtherFeaturesSelectorFragment to the container on first
 * creation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationOtherFeaturesSelectorActivity extends BaseFeatureConfigurationActivity {
    public static final String EXTRA_OTHER_FEATURES_SELECTION = "ConfigurationOtherFeatures";

    /**
     * The fragment also uses this number as the result code when it finishes, so a caller receives
     * 204 as its result code.
     */
    public static final int REQUEST_CODE = 204;

    @Override
    protected InstallationComponent createComponent(final ApplicationComponent applicationComponent,
                                                    final InstallationComponent installationComponent,
                                                    final ActivityModule activityModule) {
        return installationComponent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already added, so adding only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationOtherFeaturesSelectorFragment());
        }
    }
}
