/*
 * Hosts the settings screen. On first creation it places a SettingsFragment in the fragment
 * container. It also gives BaseActivity a CoreComponent built from the application component and
 * the activity module, and the fragment later looks that component up to inject itself.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

/**
 * Settings main activity.
 */
public class SettingsActivity extends BaseActivity<CoreComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only when there is no saved state. After recreation the fragment
        // manager restores the existing fragment, so adding another would stack a second copy in
        // the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new SettingsFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent appComponent, ActivityModule module) {
        // Each call builds a new CoreComponent tied to this activity's ActivityModule and to the
        // shared application component.
        return DaggerCoreComponent.builder()
                .applicationComponent(appComponent)
                .activityModule(module)
                .build();
    }
}
