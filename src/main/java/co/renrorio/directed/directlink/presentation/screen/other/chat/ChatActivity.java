/*
 * Hosts the chat screen. On first creation it adds a ChatFragment to the shared fragment
 * container. It also builds the OtherComponent that the fragment later fetches through
 * getComponent to receive its presenter. That component is assembled from the application
 * component and the activity module that BaseActivity passes in.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class ChatActivity extends BaseActivity<OtherComponent> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being restored, and the fragment manager
        // restores the existing fragment itself, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new ChatFragment());
        }
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected OtherComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return DaggerOtherComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }
}
