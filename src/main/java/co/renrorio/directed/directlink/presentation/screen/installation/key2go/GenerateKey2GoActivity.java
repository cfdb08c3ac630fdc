/*
 * Hosts GenerateKey2GoFragment and builds the Key2Go dependency component for it. onCreate adds
 * the fragment only on a fresh start, because on recreation the fragment manager restores the
 * existing fragment, which also retains its instance. createComponent passes
 * mIsKey2GoLogAlreadyPresent into the module, so the flag must be set before the component is
 * created.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerKey2GoConnectedComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.Key2GoConnectedComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.Key2GoConnectedModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class GenerateKey2GoActivity
    extends BaseInstallationActivity<Key2GoConnectedComponent> {

  /**
   * Defaults to false; the extra injector overwrites it only when the launch extra is present.
   */
  boolean mIsKey2GoLogAlreadyPresent = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {
      addFragment(
          R.id.activity_fragment_container,
          new GenerateKey2GoFragment());
    }
  }

  @Override
  protected Key2GoConnectedComponent createComponent(
      ApplicationComponent appComponent,
      InstallationComponent installationComponent,
      ActivityModule activityModule) {
    return DaggerKey2GoConnectedComponent
        .builder()
        .installationComponent(installationComponent)
        .activityModule(activityModule)
        .key2GoConnectedModule(new Key2GoConnectedModule(mIsKey2GoLogAlreadyPresent))
        .build();
  }
}
