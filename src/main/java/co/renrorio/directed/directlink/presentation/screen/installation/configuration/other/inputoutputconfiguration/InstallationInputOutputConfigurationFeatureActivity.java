/*
 * Hosts the input/output feature configuration screen. On a fresh start it places a new
 * InstallationInputOutputConfigurationFeatureFragment in the activity's fragment container. It
 * hands that fragment the InstallationComponent it receives instead of building a new one. The two
 * constants are what the fragment uses when it returns its result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationInputOutputConfigurationFeatureActivity extends
        BaseFeatureConfigurationActivity {

    /**
     * The fragment passes this value to setResult as the result code, so a caller reading the
     * result compares it there.
     */
    public static final int REQUEST_CODE = 203;
    public static final String EXTRA_INPUT_OUTPUT_FEATURES_SELECTION = "ConfigurationInputOutput";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on a first start. After recreation the fragment manager restores
        // the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationInputOutputConfigurationFeatureFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent onBoardComponent, ActivityModule activityModule) {
        return onBoardComponent;
    }
}
