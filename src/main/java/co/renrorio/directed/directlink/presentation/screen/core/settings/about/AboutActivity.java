/*
 * Hosts the about screen: on a fresh start it places an AboutFragment in the fragment container,
 * and it builds the CoreComponent that the fragment later looks up to receive its presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class AboutActivity extends BaseActivity<CoreComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated, and the framework restores the
        // fragment it already held; adding another here would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new AboutFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent component,
                                            ActivityModule activityModule) {
        // The component joins the application-wide graph with this activity's own module.
        return DaggerCoreComponent
                .builder()
                .applicationComponent(component)
                .activityModule(activityModule)
                .build();
    }
}
