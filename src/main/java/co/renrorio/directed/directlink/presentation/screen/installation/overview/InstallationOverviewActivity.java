/*
 * Hosts the installation overview screen. It adds an InstallationOverviewFragment on first
 * creation and passes the inherited installation component through unchanged.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationOverviewActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * The same request code is used for every selection screen the overview fragment opens for a
     * result.
     */
    public static final int REQUEST_CODE = 49;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if(savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationOverviewFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(
            ApplicationComponent applicationComponent, InstallationComponent component,
            ActivityModule activityModule) {
        // No activity-scoped component is built from activityModule; the installation component is
        // reused as is.
        return component;
    }
}
