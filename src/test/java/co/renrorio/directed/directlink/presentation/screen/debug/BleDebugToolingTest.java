package co.renrorio.directed.directlink.presentation.screen.debug;

import static co.renrorio.directed.directlink.presentation.ConnectedModule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.VehicleJobsApp;
import co.renrorio.directed.directlink.presentation.screen.debug.menu.BleDebugMainMenuActivity;
import co.renrorio.directed.directlink.presentation.screen.debug.tooling.BleDebugToolingActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.devices.NgmmModuleStandIn;
import stubs.host.AppDriver;

/**
 * Job 31: the main menu's debug button opens the debug scan, which lists the module unfiltered; the tooling screen
 * reads an NVFS variable and pings it, and Key2Go from the debug menu reaches the module through the connection
 * manager.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDebugToolingTest {

    @Test
    public void debugScanListsTheModuleToolingReadsAVariableAndPingsAndKey2GoReachesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        NgmmModuleStandIn module = new NgmmModuleStandIn("00:11:22:33:44:71", "K710001");
        module.install();
        AppDriver app = VehicleJobsApp.mainMenu();
        assertEquals(View.VISIBLE, app.view("navigation_bar_debug_button").getVisibility());
        app.click("navigation_bar_debug_button");

        VehicleJobsApp.await(VehicleJobsApp.tap(app, "DEI-K710001@00:11:22:33:44:71"), BleDebugMainMenuActivity.class);
        VehicleJobsApp.await(app.click("ble_debug_main_menu_directed_tooling_button"), BleDebugToolingActivity.class);
        assertEquals("DEI-K710001", ((TextView) app.view("device_name")).getText().toString());
        TextView status = (TextView) app.view("status_text");

        await(app, () -> status.getText().toString().contains("Connected."));
        app.click("nvfs_commands");
        pick("Read variable");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nvfs_variable_name)).setText("BRAND");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(app, () -> status.getText().toString().contains("NVFS read of variable 'BRAND' succeed with value '444549'"));

        app.click("utilities_commands");
        pick("Ping");
        await(app, () -> status.getText().toString().contains("Ping succeed"));

        app.top().onBackPressed();
        VehicleJobsApp.await(app.settle(), BleDebugMainMenuActivity.class);
        VehicleJobsApp.await(app.click("ble_debug_main_menu_key_2_go_button"), GenerateKey2GoActivity.class);
        // Key2Go reads the module through the connection manager
        NgmmDeviceConnectionManager manager = ((AndroidApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().ngmmDeviceConnectionManager();
        assertNotNull(manager.getCurrentConnection().toBlocking().first());
        assertEquals(GenerateKey2GoActivity.class, app.settle().top().getClass());
    }

    /** Taps the item with this title in the popup menu on screen. */
    @SuppressWarnings("unchecked")
    private static void pick(String title) {
        List<View> windows;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            windows = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ListView list = null;
        for (int i = windows.size() - 1; list == null && i >= 0; i--) {
            list = find(windows.get(i));
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new IllegalArgumentException("No menu item " + title);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
