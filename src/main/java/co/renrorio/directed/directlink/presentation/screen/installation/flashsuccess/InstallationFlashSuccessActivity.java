/*
 * Hosts the flash-success screen. On a fresh start it adds the fragment into the container, and
 * after recreation it uses the fragment that was restored instead. Back presses go to the fragment
 * first. The activity reuses the installation component it is handed rather than building its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationFlashSuccessActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * Created with the activity. It is added only on a fresh start; with saved state, the fragment
     * manager restores the shown fragment, which then takes its place.
     */
    private InstallationFlashSuccessFragment mFragment = new InstallationFlashSuccessFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, mFragment);
        } else {
            mFragment = (InstallationFlashSuccessFragment) getSupportFragmentManager().findFragmentById(R.id.activity_fragment_container);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it has handled the press itself, and only false lets the
        // default back behaviour run.
        if (!mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected InstallationComponent createComponent(
            ApplicationComponent applicationComponent,
            InstallationComponent installationComponent,
            ActivityModule activityModule
    ) {
        // The shared installation component is returned unchanged, and the activity module
        // argument is not used here.
        return installationComponent;
    }
}
