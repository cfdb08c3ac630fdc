/*
 * Hosts InstallationSmartStartFragment and passes it the screen target taken from the launching
 * intent. The fragment is added only on first creation. The activity reuses the installation
 * component it is handed instead of building its own.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.os.Bundle;
import android.support.annotation.Nullable;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.f2prateek.dart.InjectExtra;

public class InstallationSmartStartActivity extends BaseInstallationActivity<InstallationComponent> {
    public static final String EXTRA_PORTS = "InstallationSmartStartActivity.Ports";
    /**
     * The fragment sets this code when it returns the chosen ports to a calling activity. The
     * ports travel as a byte array under EXTRA_PORTS.
     */
    public static final int RESULT_CODE = RESULT_OK;

    @Nullable
    @InjectExtra("screenTarget")
    InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state the restored fragment is already in the container, so adding here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container,
                    InstallationSmartStartFragment.newInstance(mInstallationScreenTarget));
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent applicationComponent, InstallationComponent activityComponent, ActivityModule module) {
        return activityComponent;
    }
}
