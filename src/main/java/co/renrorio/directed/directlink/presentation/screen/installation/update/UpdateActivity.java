/*
 * Hosts the update screen. On first creation it adds a new UpdateFragment to the fragment
 * container. It also builds a CoreComponent from the application component and activity module,
 * which UpdateFragment then asks for through getComponent to inject itself. While the flag set
 * through setBackEnabled is false, back presses are ignored.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

/**
 * Activity that hosts the {@link UpdateFragment}.
 */
public class UpdateActivity extends BaseActivity<CoreComponent> {

    /**
     * Starts true, so back works until some caller turns it off; onBackPressed reads it on every
     * press.
     */
    private boolean mIsBackButtonEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the retained fragment itself, so adding here
        // again would stack a second UpdateFragment in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new UpdateFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected CoreComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerCoreComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }

    @Override
    public void onBackPressed() {
        // Returning early skips the default handling, so the activity neither finishes nor pops
        // its back stack.
        if (!mIsBackButtonEnabled) {
            return;
        }

        super.onBackPressed();
    }

    public void setBackEnabled(boolean backEnabled) {
        mIsBackButtonEnabled = backEnabled;
    }

}
