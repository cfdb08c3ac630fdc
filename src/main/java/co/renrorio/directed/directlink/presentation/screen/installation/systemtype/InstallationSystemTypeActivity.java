/*
 * Hosts the system-type selection screen. The host activity reads a screen target, places the
 * selection fragment in its container and reuses the installation component it is given. The
 * fragment reports the chosen system type and features back through the result code and extra keys
 * declared here.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationSystemTypeActivity extends BaseInstallationActivity<InstallationComponent> {

    public static final String EXTRA_SYSTEM_TYPE = "InstallationSystemTypeActivity.SystemType";
    public static final String EXTRA_CONFIGURATION_FEATURES =
            "InstallationSystemTypeActivity.ConfigurationFeatures";

    /**
     * The fragment passes this as the result code (not a request code) when it finishes with a
     * selection.
     */
    public static final int RESULT_CODE = 71;

    /**
     * Defaults to NORMAL. The extra injector overwrites it only when a "screenTarget" extra is
     * present, and the value must be set before onCreate reaches addFragment.
     */
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the framework restores the existing fragment, so adding another here would
        // stack a second copy in the container.
        if(savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container,
                    InstallationSystemTypeFragment.newInstance(mInstallationScreenTarget));
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent appComponent, InstallationComponent installationComponent, ActivityModule activityModule) {
        // Returns the shared installation component as is, so this screen sees the same
        // installation objects as the rest of the flow.
        return installationComponent;
    }
}
