/*
 * Hosts the login screen: sets the shared activity layout, places a LoginFragment in its
 * container, and builds the CoreComponent that the fragment later fetches to inject itself and its
 * presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class LoginActivity extends BaseActivity<CoreComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new LoginFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent parentComponent, ActivityModule module) {
        // Chains the application-wide component with this activity's module, so CoreComponent
        // bindings can draw on both.
        return DaggerCoreComponent.builder()
                .applicationComponent(parentComponent)
                .activityModule(module)
                .build();
    }

}
