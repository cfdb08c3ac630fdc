package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions;

import static co.renrorio.directed.directlink.presentation.ConnectedModule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.ConnectedModule;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.TrustedDevicesActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/** Job 19: the module's trusted phones are listed, one is deleted from the module, and a new one may pair. */
@RunWith(RobolectricTestRunner.class)
public class TrustedDevicesTest {

    @Test
    public void phonesAreListedOneIsDeletedAndAddingOpensPairingMode() {
        AppDriver app = VehicleJobsApp.mainMenu();
        NgmmModuleStandIn module = ConnectedModule.pair(app);
        module.trust((byte) 0, "PHONE001".getBytes(StandardCharsets.US_ASCII), new byte[16], "Pixel 7");
        module.trust((byte) 0, "PHONE002".getBytes(StandardCharsets.US_ASCII), new byte[16], "Galaxy S9");
        app.launch(new Intent((AndroidApplication) RuntimeEnvironment.getApplication(), TrustedDevicesActivity.class));

        await(app, () -> app.texts().contains("Pixel 7"));
        assertEquals(Arrays.asList("Galaxy S9", "Pixel 7"), app.texts().subList(0, 2));

        RecyclerView list = (RecyclerView) app.view("device_list");
        View pixelRow = list.getChildAt(1);
        assertEquals("Pixel 7", ((TextView) pixelRow.findViewById(R.id.textViewName)).getText().toString());
        pixelRow.findViewById(R.id.imageViewDelDevice).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(app, () -> module.whitelist.values().stream().noneMatch(row -> row.name.equals("Pixel 7")));
        await(app, () -> !app.texts().contains("Pixel 7"));
        assertTrue(app.texts().contains("Galaxy S9"));

        assertFalse(module.pairingAllowed);
        app.click("installation_trusted_devices_add_new_device");
        await(app, () -> module.pairingAllowed);
        await(app, () -> message().equals("Put the module in pairing mode to pair a new phone."));
    }

    private static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
