/*
 * Hosts the security feature list screen: on a fresh start it puts an
 * InstallationSecurityConfigurationFeatureFragment into the container, and it returns the
 * InstallationComponent it is given unchanged, so the fragment injects from that component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

/**
 * Allows users to change which features are enabled on the vehicle's security system.
 */
public class InstallationSecurityConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {

    /**
     * Request code the features menu uses to start this screen. The security fragment also passes
     * it back as the result code, and the menu checks for exactly 200 before it reads the extra.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * Extra key for the Parceler-wrapped feature list in the result intent; the menu reads its
     * result with the same key.
     */
    public static final String EXTRA_SECURITY_FEATURES_SELECTION = "ConfigurationFeatureSecurity";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the earlier fragment, so adding one here
        // would put a duplicate in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationSecurityConfigurationFeatureFragment());
        }
    }

    @Override protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                              InstallationComponent installationComponent,
                                                              ActivityModule activityModule) {
        return installationComponent;
    }
}
