/*
 * Hosts the write-installation screen. On a fresh start it puts a WriteInstallationFragment into
 * the container, and it hands back the parent InstallationComponent as its own component instead
 * of building a new one.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class WriteInstallationActivity extends BaseInstallationActivity<InstallationComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new WriteInstallationFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent parentComponent,
                                                    ActivityModule activityModule) {
        // The parent component is returned unchanged, so this screen shares the parent's
        // installation bindings.
        return parentComponent;
    }
}
