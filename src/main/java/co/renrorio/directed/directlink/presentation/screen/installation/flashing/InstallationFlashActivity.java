/*
 * Hosts the flashing screen and ignores the system back button until the fragment enables it
 * through the BackNavigator callback. A new InstallationFlashFragment is added only on first
 * creation. After recreation the saved fragment is restored, so no duplicate is added. The screen
 * reuses the parent InstallationComponent as its own component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashing;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

public class InstallationFlashActivity extends BaseInstallationActivity<InstallationComponent>
        implements InstallationFlashFragment.BackNavigator {

  /**
   * Starts false, so back presses do nothing until the fragment calls setBackEnabled(true).
   */
  private boolean mIsBackButtonEnabled = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container, new InstallationFlashFragment());
    }
  }

  @Override protected InstallationComponent createComponent(ApplicationComponent appComponent,
      InstallationComponent parentComponent, ActivityModule activityModule) {
    return parentComponent;
  }

  @Override
  public void onBackPressed() {
    if (!mIsBackButtonEnabled) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void setBackEnabled(boolean isEnable) {
    mIsBackButtonEnabled = isEnable;
  }
}
