/*
 * Hosts the convenience-feature configuration screen. On a fresh start it places a new
 * InstallationConvenienceConfigurationFeatureFragment into the activity's fragment container. It
 * returns the installation component unchanged, so the fragment can inject its presenter from that
 * component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

public class InstallationConvenienceConfigurationFeatureActivity extends BaseFeatureConfigurationActivity {

  public static final int REQUEST_CODE = 201;
  public static final String EXTRA_CONVENIENCE_FEATURES_SELECTION =
      "ConfigurationFeatureConvenience";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-null saved state means the fragment manager restores the existing fragment, so adding
    // another one here would stack a second copy.
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container,
          new InstallationConvenienceConfigurationFeatureFragment());
    }
  }

  @Override
  protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
      InstallationComponent installationComponent, ActivityModule activityModule) {
    return installationComponent;
  }
}
