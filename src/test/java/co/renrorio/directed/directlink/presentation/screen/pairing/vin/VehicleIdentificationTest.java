package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.await;
import static co.renrorio.directed.directlink.presentation.VehicleJobsApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.firmwares.VehicleFirmwaresActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.SearchSolutionCategoriesActivity;
import co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.VehicleSelectionActivity;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.AppDriver;

/** Job 4: the vehicle is identified by year, make and model, or by its scanned VIN. */
@RunWith(RobolectricTestRunner.class)
public class VehicleIdentificationTest {

    private static Vehicle installationVehicle() {
        return ((AndroidApplication) RuntimeEnvironment.getApplication()).getInstallationComponent().vehicle();
    }

    /** Wiring instructions, "Scan VIN", and the scanner reads the code (the camera aside). */
    private static AppDriver scan(String code, BarcodeFormat format) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver app = VehicleJobsApp.mainMenu().click("main_menu_wiring_instructions_button").click("scan_vin_button");
        assertEquals(VehicleVinScannerActivity.class, app.top().getClass());
        return read(app, code, format);
    }

    private static AppDriver read(AppDriver app, String code, BarcodeFormat format) {
        for (Fragment fragment : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VehicleVinScannerFragment) {
                ((VehicleVinScannerFragment) fragment).mPresenter.processScanResult(code, format);
            }
        }
        return app.settle();
    }

    /** The message of the alert on top, once one shows. */
    private static String alert(AppDriver app) {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; app.settle()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void yearMakeAndModelIdentifyTheVehicle() {
        AppDriver app = VehicleJobsApp.mainMenu().click("main_menu_search_button").click("enter_manually_button");
        tap(tap(tap(app, "2018"), "Toyota"), "Camry");

        assertEquals(SearchSolutionCategoriesActivity.class, await(app, SearchSolutionCategoriesActivity.class).top().getClass());
        Vehicle vehicle = installationVehicle();
        assertEquals(1003, vehicle.getId().value());
        assertEquals(2018, vehicle.getYear());
        assertEquals("Toyota", vehicle.getMake());
        assertEquals("Camry", vehicle.getModel());
    }

    @Test
    public void aScannedVinIdentifiesTheVehicleByItsLast17Characters() {
        // a 2019 RAV4; the label's leading "I" is no part of the VIN
        AppDriver app = await(scan("I2T3P1RFVXKW123456", BarcodeFormat.CODE_39), VehicleFirmwaresActivity.class);

        assertEquals(VehicleFirmwaresActivity.class, app.top().getClass());
        assertEquals(1004, installationVehicle().getId().value());
        assertEquals("RAV4", installationVehicle().getModel());
        // the DS4+ firmwares for it
        assertEquals(Arrays.asList("Digital", "NGMM.TOY3 Toyota H-key plus", "NGMM.TOY3 Toyota H-key plus 1.48", "DirectLink"),
                await(app, "NGMM.TOY3 Toyota H-key plus 1.48").texts());
    }

    @Test
    public void aVinOfSeveralVehiclesLetsTheUserPickOne() {
        // the 2018 Camry SE and XSE share their VIN pattern
        AppDriver app = await(scan("4T1B11HKXJU123456", BarcodeFormat.CODE_39), VehicleSelectionActivity.class);
        assertEquals(Arrays.asList("Select a vehicle", "2018 Toyota Camry", "2018 Toyota Camry", "DirectLink"), app.texts());

        await(tap(app, "2018 Toyota Camry"), VehicleFirmwaresActivity.class);
        assertEquals(VehicleFirmwaresActivity.class, app.top().getClass());
        assertEquals(1003, installationVehicle().getId().value());
    }

    @Test
    public void codesThatAreNoVinAreRefusedOrNotFound() {
        // a CODE_128 read is no VIN label: it is named, and nothing is looked up
        AppDriver app = scan("4T1B11HKXJU123456", BarcodeFormat.CODE_128);
        assertEquals("Barcode 4T1B11HKXJU123456 has format CODE_128, which is not a VIN.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(VehicleVinScannerActivity.class, app.top().getClass());

        // a VIN that the backend doesn't know: an error, and the scanner stays
        read(app, "9ZZZZZZZXJU123456", BarcodeFormat.CODE_39);
        assertEquals("No vehicle was found for VIN 9ZZZZZZZXJU123456. (E13)", alert(app));
        assertEquals(VehicleVinScannerActivity.class, app.top().getClass());
    }
}
