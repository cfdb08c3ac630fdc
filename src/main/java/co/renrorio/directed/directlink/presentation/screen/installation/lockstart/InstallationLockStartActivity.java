/*
 * Hosts the lock-start selection step of the installation flow. It places the selection fragment
 * in its container and hands that fragment the installation component it already received. The
 * fragment uses the extra key and result code declared here when it returns a result to a calling
 * screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationLockStartActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * This key holds the parceled Installation that goes back to the caller.
     */
    public static final String EXTRA_LOCK_START = "InstallationLockStartActivity.LockStart";
    public static final int RESULT_CODE = 0x41;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding the fragment only on first creation avoids a duplicate, because the fragment
        // manager restores the existing fragment after recreation.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationLockStartFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent weakComponent, ActivityModule activityModule) {
        // The shared installation component is reused as it stands, so this screen is injected
        // from the same graph as the rest of the installation flow.
        return weakComponent;
    }
}
