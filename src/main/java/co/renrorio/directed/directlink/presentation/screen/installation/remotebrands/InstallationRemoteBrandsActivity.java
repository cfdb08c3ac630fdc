/*
 * Hosts InstallationRemoteBrandsFragment in the fragment container. It reuses the parent
 * InstallationComponent as its own component instead of building a new one.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

/**
 * Activity to display a list of all remote brands.
 *
 * @see co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand
 */
public class InstallationRemoteBrandsActivity extends BaseInstallationActivity<InstallationComponent> {

    /**
     * Intent extra key under which the chosen RemoteBrand is returned, wrapped with Parcels,
     * together with RESULT_CODE.
     */
    public static final String EXTRA_REMOTE_BRAND = "InstallationRemoteBrandsActivity.RemoteBrand";

    public static final int RESULT_CODE = 97;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new InstallationRemoteBrandsFragment());

        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent appComponent, InstallationComponent parentComponent, ActivityModule module) {
        return parentComponent;
    }
}
