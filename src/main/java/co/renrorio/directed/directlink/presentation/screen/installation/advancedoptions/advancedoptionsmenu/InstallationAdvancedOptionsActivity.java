/*
 * Hosts the installation advanced-options menu screen. On a first start it places the menu
 * fragment in the activity's fragment container. It passes on the installation component it
 * receives from the base activity rather than building a new one, so the fragment is injected from
 * that same component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.os.Bundle;
import android.support.annotation.Nullable;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationAdvancedOptionsActivity extends
    BaseInstallationActivity<InstallationComponent> {

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only on a fresh start; on recreation the fragment manager restores the existing fragment, so
    // adding one here would stack a second copy.
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container, new InstallationAdvancedOptionsFragment());
    }
  }

  @Nullable @Override
  protected InstallationComponent createComponent(
      final ApplicationComponent applicationComponent,
      final InstallationComponent baseActivityComponent,
      final ActivityModule activityModule) {
    // The other two arguments are ignored; the installation component is returned exactly as it
    // was received.
    return baseActivityComponent;
  }
}
