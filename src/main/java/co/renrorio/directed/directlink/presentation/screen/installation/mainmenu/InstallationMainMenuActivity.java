/*
 * Hosts the installation main menu. On a fresh start it creates InstallationMainMenuFragment and
 * passes it an optional forced vehicle as a wrapped argument. It forwards back presses to that
 * fragment first, and returns the installation component it is handed unchanged as its own
 * component.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.os.Bundle;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import javax.annotation.Nullable;

import org.parceler.Parcels;

public class InstallationMainMenuActivity extends BaseInstallationActivity<InstallationComponent> {

  private InstallationMainMenuFragment mFragment;

  /**
   * Filled from the "forcedVehicle" extra by the extra injector; null when no vehicle was forced.
   */
  @Nullable
  Vehicle mForcedVehicle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On recreation the fragment manager restores the existing fragment, so a second one is not
    // added; mFragment stays null in that case and back presses go straight to the default
    // handling.
    if (savedInstanceState == null) {
      mFragment = new InstallationMainMenuFragment();

      if (mForcedVehicle != null) {
        Bundle args = new Bundle();
        // The vehicle is wrapped again under the same key that
        // InstallationMainMenuFragment.onCreate looks for.
        args.putParcelable("forcedVehicle", Parcels.wrap(mForcedVehicle));
        mFragment.setArguments(args);
      }
      addFragment(R.id.activity_fragment_container, mFragment);
    }
  }

  @Override public void onBackPressed() {
    // The fragment gets the first chance; the default back behaviour runs only when no fragment is
    // known or it reports the press as unhandled.
    if (mFragment == null || !mFragment.onBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override protected InstallationComponent createComponent(ApplicationComponent appComponent,
      InstallationComponent navigationComponent, ActivityModule module) {
    return navigationComponent;
  }

  public static final int REQUEST_CODE = 45;
}
