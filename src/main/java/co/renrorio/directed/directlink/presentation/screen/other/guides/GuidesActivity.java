/*
 * Hosts the guides screen. On first creation it adds a GuidesFragment to the container, and it
 * builds the OtherComponent that the fragment later fetches to inject its presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class GuidesActivity extends BaseActivity<OtherComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new GuidesFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected OtherComponent createComponent(ApplicationComponent appComponent, ActivityModule activityModule) {
        // The component combines the application-wide bindings with those from the activity
        // module.
        return DaggerOtherComponent.builder()
                .applicationComponent(appComponent)
                .activityModule(activityModule)
                .build();
    }
}
