/*
 * Hosts the news screen. On a fresh start it places a NewsFragment in the fragment container. It
 * builds a CoreComponent from the application component and activity module, which NewsFragment
 * later asks for in order to inject its presenter. The activity itself is injected by the
 * application component.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class NewsActivity extends BaseActivity<CoreComponent> {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing, retained NewsFragment, so
        // adding a new one here would stack a second list over the first.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new NewsFragment());
        }
    }

    @Override
    protected CoreComponent createComponent(final ApplicationComponent parentComponent,
                                            final ActivityModule activityModule) {
        // Both the parent component and the activity module are supplied, so the built
        // CoreComponent can reach application-wide and activity-level bindings.
        return DaggerCoreComponent.builder()
                .applicationComponent(parentComponent)
                .activityModule(activityModule)
                .build();
    }

    @Override
    protected void inject(final ApplicationComponent parentComponent) {
        parentComponent.inject(this);
    }
}
