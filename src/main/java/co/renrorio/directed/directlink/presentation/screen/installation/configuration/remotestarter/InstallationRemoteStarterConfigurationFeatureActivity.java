/*
 * Hosts the remote starter feature configuration screen. On a fresh start it places a new
 * InstallationRemoteStarterConfigurationFeatureFragment in the activity's fragment container. It
 * gives that fragment the InstallationComponent it receives. The two constants are what the
 * fragment uses when it sends its result back.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationRemoteStarterConfigurationFeatureActivity extends
        BaseFeatureConfigurationActivity {

    /**
     * The fragment passes this value to setResult as the result code, not as a request code.
     */
    public static final int REQUEST_CODE = 202;
    public static final String EXTRA_REMOTE_STARTER_FEATURES_SELECTION = "ConfigurationFeatureRemoteStarter";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on a first start. On recreation the restored fragment is already
        // in the container, and a second add would duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationRemoteStarterConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent onBoardComponent, ActivityModule activityModule) {
        return onBoardComponent;
    }
}
