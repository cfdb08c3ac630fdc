/*
 * Hosts the vehicle make screen. It builds the PairingComponent from the installation component,
 * the activity module, and a PairingModule made from the screen target. The target defaults to
 * VEHICLE_SELECTED and is replaced only by a non-null extra.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerPairingComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.PairingModule;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.f2prateek.dart.InjectExtra;

import javax.annotation.Nullable;

public class VehicleMakeActivity extends BaseInstallationActivity<PairingComponent> {

  /**
   * Whatever value this field holds when createComponent runs is what PairingModule receives. The
   * extra must therefore be injected before the component is built, or it has no effect.
   */
  @InjectExtra("pairingScreenTarget") @Nullable
  PairingScreenTarget mPairingScreenTarget = PairingScreenTarget.VEHICLE_SELECTED;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only first creation adds the fragment; on recreation the fragment manager brings back the
    // existing one.
    if (savedInstanceState == null) {
      addFragment(R.id.activity_fragment_container, new VehicleMakeFragment());
    }
  }

  @Override
  protected PairingComponent createComponent(ApplicationComponent applicationComponent,
      InstallationComponent installationComponent, ActivityModule activityModule) {
    return DaggerPairingComponent.builder()
        .installationComponent(installationComponent)
        .activityModule(activityModule)
        .pairingModule(new PairingModule(mPairingScreenTarget))
        .build();
  }
}
