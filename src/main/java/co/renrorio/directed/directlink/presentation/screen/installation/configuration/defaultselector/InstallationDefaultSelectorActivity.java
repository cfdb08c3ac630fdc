/*
 * Hosts the screen where one default value of a configuration feature is picked. It reads the
 * feature from its launch intent and, on first creation, passes it to a new
 * InstallationDefaultSelectorFragment. It reuses the installation component for injection.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationActivity;

import com.f2prateek.dart.InjectExtra;

import org.parceler.Parcels;

public class InstallationDefaultSelectorActivity extends BaseFeatureConfigurationActivity {

  @InjectExtra(EXTRA_CONFIGURATION_FEATURE)
  ConfigurationFeature mConfigurationFeature;

  /**
   * The fragment passes this value as the result code when it calls setResult.
   */
  public static final int REQUEST_CODE = 250;
  public static final String EXTRA_CONFIGURATION_FEATURE = "configurationFeature";
  public static final String EXTRA_DEFAULT_SELECTION =
      "ConfigurationFeatureDefaultValueSelector";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Reads the extra before super.onCreate, so mConfigurationFeature is set before the fragment
    // is built below; the key must match the one the intent builder writes.
    getExtraFromIntent();
    super.onCreate(savedInstanceState);
    // On recreation the fragment manager restores the old fragment along with its arguments, so no
    // new fragment is added.
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container, InstallationDefaultSelectorFragment
          .newInstance(mConfigurationFeature));
    }
  }

  private void getExtraFromIntent() {
    mConfigurationFeature = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_CONFIGURATION_FEATURE));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected InstallationComponent createComponent(ApplicationComponent applicationComponent,
      InstallationComponent installationComponent, ActivityModule activityModule) {
    return installationComponent;
  }
}
