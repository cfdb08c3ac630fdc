package co.renrorio.directed.directlink.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The layouts of the device search, option selector, disk management, firmware update and WSS unpair screens
 * inflate with the view types their classes cast the ids to (findViewById, _ViewBinding, kotlinx synthetic).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsPeripheralTest {

    private LayoutInflater inflater;
    private ViewGroup parent;

    @Before
    public void setUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(context);
        parent = new FrameLayout(context);
    }

    private View inflate(int layout) {
        View root = inflater.inflate(layout, parent, false);
        assertNotNull(root);
        return root;
    }

    private static <T extends View> T view(View root, int id, Class<T> type) {
        View view = root.findViewById(id);
        assertNotNull("missing id " + root.getResources().getResourceEntryName(id), view);
        assertTrue(root.getResources().getResourceEntryName(id) + " is " + view.getClass().getName(),
                type.isInstance(view));
        return type.cast(view);
    }

    @Test
    public void searchDeviceScreensHoldTheirListLoadingOverlayAndScanButton() {
        for (int layout : new int[] {R.layout.activity_search_devices, R.layout.activity_search_devices_wss_pair}) {
            View root = inflate(layout);
            view(root, R.id.toolbar, Toolbar.class);
            view(root, R.id.scanProgressBar, ProgressBar.class);
            view(root, R.id.devicesRecyclerView, RecyclerView.class);
            view(root, R.id.messageLayout, View.class);
            view(root, R.id.loadingMessageTextView, TextView.class);
            assertEquals(View.GONE, view(root, R.id.loadingLayout, View.class).getVisibility());
        }
        view(inflate(R.layout.activity_search_devices_wss_pair), R.id.pair_button_wss, Button.class);
        view(inflate(R.layout.menu_item_search_device), R.id.scanImageView, AppCompatImageView.class);
    }

    @Test
    public void searchDeviceRowsHoldTheIdsTheirViewBindingsLookUp() {
        View row = inflate(R.layout.item_search_device);
        view(row, R.id.deviceIconImageView, AppCompatImageView.class);
        view(row, R.id.deviceNameTextView, TextView.class);
        view(row, R.id.deviceTypeTextView, TextView.class);
        view(row, R.id.deviceInformationTextView, TextView.class);
        view(row, R.id.loadingProgressBar, ProgressBar.class);
        LinearLayout imageLayout = view(row, R.id.deviceImageLayout, LinearLayout.class);
        view(imageLayout, R.id.deviceImageView, ImageView.class);

        View wssRow = inflate(R.layout.item_search_device_wss_pair_ds4);
        view(wssRow, R.id.deviceIconImageView, AppCompatImageView.class);
        view(wssRow, R.id.deviceNameTextView, TextView.class);
        view(wssRow, R.id.deviceTypeTextView, TextView.class);
        view(wssRow, R.id.deviceInformationTextView, TextView.class);
        assertEquals(View.INVISIBLE, view(wssRow, R.id.imageViewCheck, AppCompatImageView.class).getVisibility());
    }

    @Test
    public void optionSelectorDiskFirmwareUpdateAndUnpairScreens() {
        View selector = inflate(R.layout.activity_option_selector);
        view(selector, R.id.toolbar, Toolbar.class);
        view(selector, R.id.itemsRecyclerView, RecyclerView.class);
        View option = inflate(R.layout.item_option_selector);
        assertEquals(R.id.itemLayout, option.getId());
        view(option, R.id.itemLayout, ConstraintLayout.class);
        view(option, R.id.descriptionTextView, TextView.class);
        view(option, R.id.imageHelpView, ImageView.class);
        view(option, R.id.imageSelected, ImageView.class);

        View disk = inflate(R.layout.activity_disk_management);
        view(disk, R.id.toolbar, Toolbar.class);
        view(disk, R.id.contentRecyclerView, RecyclerView.class);

        view(inflate(R.layout.activity_ds4_ble_firmware_update), R.id.mainLayout, ViewGroup.class);

        view(inflate(R.layout.fragment_wss_unpair_ds4), R.id.wss_unpair_ds4, Button.class);
        View unpair = inflate(R.layout.activity_unpair_ds4_wss);
        view(unpair, R.id.toolbar, Toolbar.class);
        view(unpair, R.id.btn_ping_ds4, Button.class);
        view(unpair, R.id.btn_unpair_ds4, Button.class);
    }
}
