package co.renrorio.directed.directlink.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;
import co.renrorio.directed.directlink.presentation.components.WssSignalStrenghView;
import co.renrorio.directed.directlink.presentation.components.circularProgress.CircularProgress;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import com.daimajia.swipe.SwipeLayout;
import com.norlera.android.simplefileexplorer.ItemFileExplorer;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The layouts of the device search, device configuration, option selector, disk management, firmware update,
 * WSS and file explorer screens inflate with the view types their classes cast the ids to (findViewById,
 * _ViewBinding, kotlinx synthetic).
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

    @Test
    @SuppressWarnings("unchecked")
    public void deviceConfigurationWssAndFileExplorerScreensHoldTheAppsOwnViews() {
        Object[][] screens = {
                {R.layout.activity_device_configuration, R.id.toolbar, Toolbar.class, R.id.navigation_bar, NavigationBar.class,
                        R.id.navigation_bar_save_button, Button.class, R.id.containerLayout, FrameLayout.class,
                        R.id.loadingLayoutFirst, ConstraintLayout.class, R.id.loadingLayout, ConstraintLayout.class,
                        R.id.loadingTitleTextView, TextView.class, R.id.loadingMessageTextView, TextView.class,
                        R.id.cancelLoadingTextView, TextView.class},
                {R.layout.fragment_device_configuration, R.id.releaseNotesLayout, ConstraintLayout.class,
                        R.id.closeReleaseNotesTextView, TextView.class, R.id.swipeContainer, SwipeRefreshLayout.class,
                        R.id.btnPairToDs4, Button.class, R.id.btnFactoryReset, Button.class,
                        R.id.deviceExpandableLayout, ExpandableLinearLayout.class, R.id.deviceImageView, ImageView.class,
                        R.id.deviceNameTextView, TextView.class, R.id.resetExpandableLayout, ExpandableLinearLayout.class,
                        R.id.releaseNotesEditText, EditText.class, R.id.contentLayout, LinearLayout.class},
                // ExpandableLinearLayout's row holders: dropdown (selector, toggle, text), slider and edit text.
                {R.layout.item_device_configuration_dropdown, R.id.swipeLayout, SwipeLayout.class, R.id.titleTextView, TextView.class,
                        R.id.subTitleTextView, TextView.class, R.id.valueTextView, TextView.class,
                        R.id.indicatorSeekBar, IndicatorSeekBar.class, R.id.arrowImageView, AppCompatImageView.class,
                        R.id.notificationImageView, AppCompatImageView.class, R.id.swipeButtonsLayout, LinearLayout.class,
                        R.id.auxContainerLayout, LinearLayout.class, R.id.switchStatus, Switch.class, R.id.imageViewOption, ImageView.class},
                {R.layout.item_device_configuration_slider, R.id.swipeLayout, SwipeLayout.class, R.id.titleTextView, TextView.class,
                        R.id.valueTextView, TextView.class, R.id.indicatorSeekBar, IndicatorSeekBar.class,
                        R.id.swipeButtonsLayout, LinearLayout.class, R.id.auxContainerLayout, LinearLayout.class,
                        R.id.switchStatus, Switch.class},
                {R.layout.item_device_configuration_edit_text, R.id.swipeLayout, SwipeLayout.class, R.id.titleTextView, TextView.class,
                        R.id.subTitleEditTextView, EditText.class, R.id.arrowImageView, ImageView.class,
                        R.id.valueTextView, TextView.class, R.id.swipeButtonsLayout, LinearLayout.class,
                        R.id.auxContainerLayout, LinearLayout.class, R.id.indicatorSeekBar, IndicatorSeekBar.class},
                {R.layout.fragment_bluetooth_operation_status, R.id.errorMessageLayout, ConstraintLayout.class,
                        R.id.loadingLayout, ConstraintLayout.class, R.id.closeErrorMessageLayoutButton, Button.class,
                        R.id.sendReportButton, Button.class, R.id.statusLayout, ConstraintLayout.class, R.id.titleTextView, TextView.class,
                        R.id.statusImageView, AppCompatImageView.class, R.id.circularProgress, CircularProgress.class,
                        R.id.dataTransferImagesLayout, LinearLayout.class, R.id.statusMessageLayout, LinearLayout.class,
                        R.id.statusMessageTextView, TextView.class, R.id.statusMessageSecondLineTextview, TextView.class,
                        R.id.tryAgainLayout, LinearLayout.class, R.id.progressMessageLayout, LinearLayout.class,
                        R.id.doneButton, TextView.class, R.id.percentageTextView, TextView.class,
                        R.id.loadingMessageTextView, TextView.class, R.id.dataTransferLeftImageView, AppCompatImageView.class,
                        R.id.dataTransferArrowImageView, AppCompatImageView.class, R.id.dataTransferRightImageView, AppCompatImageView.class,
                        R.id.errorMessageTextView, TextView.class, R.id.loadingModalTextView, TextView.class},
                {R.layout.fragment_wss_sensor_test, R.id.navigation_bar, NavigationBar.class, R.id.imageViewCalibView, ImageView.class,
                        R.id.imageView_alarmOn, ImageView.class, R.id.textViewSensorValue, TextView.class,
                        R.id.scanProgressBar, ProgressBar.class, R.id.imageViewBar, ImageView.class,
                        R.id.textViewManualValue, TextView.class, R.id.indicatorSeekBarManual, IndicatorSeekBar.class,
                        R.id.buttonTestSensor, Button.class, R.id.buttonCancel, Button.class, R.id.buttonSaveValue, Button.class},
                {R.layout.fragment_wss_signial_strength, R.id.navigation_bar, NavigationBar.class,
                        R.id.wssSignalStrenghView, WssSignalStrenghView.class, R.id.wss_signal_button, Button.class},
                {R.layout.fragment_wss_switch_select, R.id.navigation_bar, NavigationBar.class, R.id.imageViewChecked1, ImageView.class,
                        R.id.imageViewOpen, ImageView.class, R.id.imageViewClosed, ImageView.class},
                {R.layout.sfe_activity_simple_file_explorer, R.id.toolbar, Toolbar.class},
                {R.layout.sfe_fragment_main, R.id.localItemFileExplorer, ItemFileExplorer.class,
                        R.id.downloadItemFileExplorer, ItemFileExplorer.class, R.id.galleryItemFileExplorer, ItemFileExplorer.class,
                        R.id.documentsItemFileExplorer, ItemFileExplorer.class},
                {R.layout.sfe_fragment_simple_file_explorer, R.id.contentLayout, LinearLayout.class,
                        R.id.directoryStackLayout, LinearLayout.class, R.id.directoryStackScrollView, HorizontalScrollView.class},
                {R.layout.sfe_item_view, R.id.nameTextView, TextView.class, R.id.infoTextView, TextView.class,
                        R.id.itemTypeImageView, AppCompatImageView.class},
        };
        for (Object[] screen : screens) {
            View root = inflate((Integer) screen[0]);
            for (int i = 1; i < screen.length; i += 2) {
                view(root, (Integer) screen[i], (Class<? extends View>) screen[i + 1]);
            }
        }
    }
}
