/*
 * Base activity for feature configuration screens, bound to the installation component, that runs
 * initializeDart before its parent's onCreate.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public abstract class BaseFeatureConfigurationActivity extends BaseInstallationActivity<InstallationComponent>
        implements ManualExtraInjectionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate so that whatever it sets up is ready before the base
        // activity's creation steps use it.
        initializeDart();

        super.onCreate(savedInstanceState);
    }
}
