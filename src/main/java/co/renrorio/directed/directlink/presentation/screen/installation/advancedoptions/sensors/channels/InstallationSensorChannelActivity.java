/*
 * Hosts the sensor channel list screen. It reuses the installation DI component unchanged and adds
 * one InstallationSensorChannelFragment under a fixed tag. Activity results are passed by hand to
 * that fragment, which is found by the same tag.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationSensorChannelActivity
        extends BaseInstallationActivity<InstallationComponent>
{

    public static final String TAG = "InstallationSensorChannelActivity";

    @Override
    protected InstallationComponent createComponent(
            ApplicationComponent baseComponent, InstallationComponent installationComponent,
            ActivityModule activityModule)
    {
        // No activity-scoped component is built: the application component and activity module are
        // ignored, and the installation component is returned as it is.
        return installationComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) addFragment(
                TAG, R.id.activity_fragment_container, new InstallationSensorChannelFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The fragment's navigateForResult leads back here, so the lookup depends on using the
        // same TAG as in addFragment. If no fragment is found, the result is dropped.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
