/*
 * Hosts the VIN scanner fragment in landscape, requests the camera permission every time it is
 * created, and finishes with a toast when the permission is refused or the request fails. Its
 * PairingComponent is built from the installation component, the activity module and a
 * PairingModule that carries the pairingScreenTarget extra. The fragment injects its presenter
 * from this component.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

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
import com.tbruyelle.rxpermissions.RxPermissions;

import timber.log.Timber;

/**
 * Entry point for the vin scanner feature.
 */
public class VehicleVinScannerActivity extends BaseInstallationActivity<PairingComponent> {

    /*
     * Fields
     */
    @InjectExtra PairingScreenTarget mPairingScreenTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on a first creation. After recreation the fragment manager
        // restores the existing fragment, which also retains its instance, so adding it again here
        // would put a second scanner on top.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new VehicleVinScannerFragment());
        }

        // The request runs on every onCreate, recreations included. A grant is only logged, while
        // a refusal or an error goes to handlePermissionDenied.
        RxPermissions.getInstance(this)
            .request(Manifest.permission.CAMERA)
            .subscribe((granted) -> {
                if (granted) {
                    Timber.d("%s Permission Granted", Manifest.permission.CAMERA);
                } else {
                    handlePermissionDenied();
                }
            }, (e) -> handlePermissionDenied(e));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void handlePermissionDenied(Throwable t) {
        Timber.e(t, "An exception occurred while granting permission.");
        handlePermissionDenied();
    }

    private void handlePermissionDenied() {
        Toast.makeText(VehicleVinScannerActivity.this,
            R.string.vehicle_vin_scanner_permissions_error_camera, Toast.LENGTH_SHORT).show();
        // The activity finishes because the scanner cannot work without the camera.
        finish();
    }

    @Override
    protected int getPreferredOrientation() {
        // Keeps the scanner screen in landscape.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    protected PairingComponent createComponent(ApplicationComponent appComp,
                                               InstallationComponent installationComponent,
                                               ActivityModule mainModule) {
        // The pairing graph hangs off the installation component and takes its screen target from
        // the injected extra, so mPairingScreenTarget must already be filled in when this runs.
        return DaggerPairingComponent.builder()
            .installationComponent(installationComponent)
            .activityModule(mainModule)
            .pairingModule(new PairingModule(mPairingScreenTarget))
            .build();
    }
}
