/*
 * Hosts the trusted-devices screen inside the installation flow. It hands back the installation
 * component as its own dependency component. It adds a TrustedDevicesFragment to the fragment
 * container only on first creation. Activity results are forwarded to whatever fragment is
 * registered under the TAG value.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class TrustedDevicesActivity extends BaseInstallationActivity<InstallationComponent> {

    public static final String TAG = "TrustedDevicesActivity";

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
                                                    InstallationComponent installationComponent,
                                                    ActivityModule activityModule) {
        // No component of its own is built for this activity; the installation component passed in
        // is returned as is.
        return installationComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state present, the fragment manager restores the existing fragment, so adding
        // another here would put a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container,
                    new TrustedDevicesFragment());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a fragment registered with the tag "TrustedDevicesActivity" receives the result;
        // when no fragment has that tag, the result goes nowhere.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
