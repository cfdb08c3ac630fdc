/*
 * Hosts the splash screen: on first creation it adds a SplashFragment under a fixed tag, and it
 * builds the CoreComponent that the fragment later asks its host for in order to inject itself.
 * The activity itself is injected from the application component.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class SplashActivity extends BaseActivity<CoreComponent> {

    private static final String FRAGMENT_TAG = "splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already holds, so adding here again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(FRAGMENT_TAG, new SplashFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerCoreComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }
}
