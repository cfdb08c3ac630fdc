/*
 * Hosts the previous-installations screen: on first creation it puts a
 * PreviousInstallationsFragment into the activity's fragment container, and it answers
 * createComponent with the scope parent's InstallationComponent unchanged, so the fragment injects
 * from that same component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class PreviousInstallationsActivity extends BaseInstallationActivity<InstallationComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when nothing was saved; on recreation the framework restores the earlier fragment,
        // and adding another here would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new PreviousInstallationsFragment());
        }
    }

    @Override
    protected InstallationComponent createComponent(ApplicationComponent parentComponent, InstallationComponent scopeParentComponent, ActivityModule activityModule) {
        return scopeParentComponent;
    }
}
