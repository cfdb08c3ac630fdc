/*
 * Hosts the data-bus feature configuration screen. On a fresh start it places
 * InstallationDataBusConfigurationFeatureFragment in the activity's fragment container. It reuses
 * the caller's InstallationComponent rather than building a new one. The two constants are what
 * the fragment uses when it sets the activity result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.databus;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationDataBusConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {

    /**
     * The fragment passes this to setResult as the result code when the screen finishes.
     */
    public static final int REQUEST_CODE = 205;
    /**
     * Key under which the fragment stores the wrapped feature list in the result Intent.
     */
    public static final String EXTRA_DATABUS_FEATURES_SELECTION = "ConfigurationDataBus";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationDataBusConfigurationFeatureFragment());
        }
    }

    /**
     * Returns the given InstallationComponent unchanged, so the fragment's injection draws on the
     * same installation-scoped graph as the caller.
     */
    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                  InstallationComponent component, ActivityModule activityModule) {
        return component;
    }

}
