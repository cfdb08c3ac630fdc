/*
 * Hosts the terms screen: on a fresh start it adds a TermsFragment to the fragment container, and
 * it assembles the CoreComponent from which that fragment is injected.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class TermsActivity extends BaseActivity<CoreComponent> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a first launch adds the fragment; on recreation the framework restores the fragment
        // already attached, so adding one here as well would show two.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new TermsFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent component,
                                            ActivityModule activityModule) {
        // The component joins the application graph with this activity's module, in the same way
        // as the about screen.
        return DaggerCoreComponent
                .builder()
                .applicationComponent(component)
                .activityModule(activityModule)
                .build();
    }
}
