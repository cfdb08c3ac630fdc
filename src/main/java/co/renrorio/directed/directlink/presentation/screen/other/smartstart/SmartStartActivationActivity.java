/*
 * Hosts the smart start activation screen. On first creation it adds the fragment that shows the
 * web page. It also builds the OtherComponent from the application component and activity module,
 * so that fragment can fetch the component and inject itself.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerOtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class SmartStartActivationActivity
    extends BaseActivity<OtherComponent>{

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-null state means the fragment manager is restoring the existing fragment, so adding
    // another one here would stack a duplicate.
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container, new SmartStartActivationFragment());
    }
  }

  @Override protected void inject(ApplicationComponent component) {component.inject(this);}

  @Override protected OtherComponent createComponent(ApplicationComponent applicationComponent,
      ActivityModule activityModule) {
    return DaggerOtherComponent.builder()
        .applicationComponent(applicationComponent)
        .activityModule(activityModule)
        .build();
  }
}
