package co.renrorio.directed.directlink.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The installation screens' layouts inflate, and hold the views that their fragments, adapters and
 * activities look up, with the types the code casts them to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInstallationTest {

    private LayoutInflater mInflater;

    @Before
    public void setUp() {
        mInflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    private View inflate(int layoutId) {
        return mInflater.inflate(layoutId, new FrameLayout(mInflater.getContext()), false);
    }

    private static <T extends View> T expect(View root, int id, Class<T> type) {
        View view = root.findViewById(id);
        assertNotNull("missing view " + root.getResources().getResourceEntryName(id), view);
        assertTrue(root.getResources().getResourceEntryName(id) + " is a " + view.getClass().getName(),
                type.isInstance(view));
        return type.cast(view);
    }

    @Test
    public void listScreensHaveTheirListAndTheEmptyAndContentViews() {
        int[][] screens = {
                {R.layout.fragment_vehicle_firmwares, R.id.vehicle_firmwares_list},
                {R.layout.fragment_previous_installation, R.id.previous_installations_list},
                {R.layout.fragment_installation_remote_brands, R.id.installation_remote_brands_list},
                {R.layout.fragment_installation_remotes, R.id.installation_remotes_list},
        };
        for (int[] screen : screens) {
            View root = inflate(screen[0]);
            expect(root, screen[1], RecyclerView.class);
            // The content shows first: LoadDataBaseFragment switches only from the visible one.
            assertEquals(View.VISIBLE, expect(root, R.id.view_content, LinearLayout.class).getVisibility());
            assertEquals(View.GONE, expect(root, R.id.view_empty, LinearLayout.class).getVisibility());
            expect(root, R.id.view_empty_list_title, TextView.class);
        }
        expect(inflate(R.layout.fragment_installation_lock_start), R.id.lock_start_values_list, RecyclerView.class);
        expect(inflate(R.layout.fragment_default_selector), R.id.installation_default_value_selector, RecyclerView.class);
        expect(inflate(R.layout.fragment_installation_sensor_channel),
                R.id.installation_sensor_channel_recycler_view, RecyclerView.class);

        View trusted = inflate(R.layout.fragment_trusted_devices);
        expect(trusted, R.id.device_list, RecyclerView.class);
        expect(trusted, R.id.installation_advanced_options_trusted_phone_no_paired_text, TextView.class);

        View temp = inflate(R.layout.fragment_installation_temp_sensors);
        expect(temp, R.id.temp_sensors_values_list, RecyclerView.class);
        expect(temp, R.id.textViewCurrent, TextView.class);
        expect(temp, R.id.imageViewCircle, ImageView.class);
    }

    @Test
    public void screensHoldTheViewsTheirBindingsLookUp() {
        View overview = inflate(R.layout.fragment_installation_overview);
        expect(overview, R.id.transmissionMainRow, LinearLayout.class);
        for (int row : new int[] {R.id.installation_overview_transmission_row, R.id.installation_overview_tempsense_row,
                R.id.installation_overview_lockstart_row, R.id.installation_overview_remote_selection_row}) {
            expect(overview, row, ConstraintLayout.class);
        }
        for (int clickable : new int[] {R.id.primary_installation_overview_firmware_row,
                R.id.installation_overview_remote_brand_row, R.id.installation_overview_smartstart_row,
                R.id.installation_overview_system_type_row, R.id.installation_overview_features_row,
                R.id.installation_overview_save_button}) {
            expect(overview, clickable, View.class);
        }
        expect(overview, R.id.installation_overview_transmission_label, TextView.class);
        expect(overview, R.id.installation_overview_remote_selection_textview, TextView.class);

        View smartStart = inflate(R.layout.fragment_installation_smart_start);
        for (int port : new int[] {R.id.whitePortIvuRadioButton, R.id.whitePortSmartStartRadioButton,
                R.id.whitePort3PartyRadioButton, R.id.blackPortsIvuRadioButton, R.id.blackPorts3PartyRadioButton}) {
            expect(smartStart, port, RadioButton.class);
        }
        // Checking one white port unchecks the others: getPorts reads only one per port.
        expect(smartStart, R.id.whitePortIvuRadioButton, RadioButton.class).setChecked(true);
        expect(smartStart, R.id.whitePort3PartyRadioButton, RadioButton.class).setChecked(true);
        assertFalse(expect(smartStart, R.id.whitePortIvuRadioButton, RadioButton.class).isChecked());
        expect(smartStart, R.id.smartStartSwitch, Switch.class);
        expect(smartStart, R.id.portConfigurationScrollView, ScrollView.class);
        expect(smartStart, R.id.smartStartConfigurationLayout, ConstraintLayout.class);
        expect(smartStart, R.id.smart_start_next_button, View.class);
        expect(smartStart, R.id.d2dPortsLocation, View.class);
        expect(inflate(R.layout.dialog_ds4_d2d_ports), R.id.close_button, Button.class);

        View key2go = inflate(R.layout.fragment_generate_key2go);
        expect(key2go, R.id.generate_key2go_generating_key_horizontal_progress, ProgressBar.class);
        expect(key2go, R.id.generate_key2go_writing_key_progress, ProgressBar.class);
        expect(key2go, R.id.generate_key2go_sending_request_status, ImageView.class);
        expect(key2go, R.id.generate_key2go_queue_position_label, TextView.class);
        expect(key2go, R.id.generate_key2go_skip_button, View.class);

        View transmission = inflate(R.layout.fragment_vehicle_transmission);
        expect(transmission, R.id.vehicle_transmission_automatic, Button.class);
        expect(transmission, R.id.vehicle_transmission_manual, View.class);

        View unpair = inflate(R.layout.activity_unpair_ds4_wss);
        expect(unpair, R.id.toolbar, Toolbar.class);
        expect(unpair, R.id.btn_ping_ds4, Button.class);
        expect(unpair, R.id.btn_unpair_ds4, Button.class);
    }

    @Test
    public void listItemsHoldTheViewsTheirHoldersBind() {
        View sensor = inflate(R.layout.item_sensor);
        expect(sensor, R.id.item_sensor_row_linear_layout, View.class);
        expect(sensor, R.id.item_sensor_title_text_view, TextView.class);
        expect(sensor, R.id.item_sensor_value_text_view, TextView.class);

        View trusted = inflate(R.layout.items_trusted_devices);
        expect(trusted, R.id.textViewName, TextView.class);
        expect(trusted, R.id.imageViewIcon, ImageView.class);
        expect(trusted, R.id.imageViewDelDevice, ImageView.class);

        View selector = inflate(R.layout.view_installation_default_selector_list_item);
        expect(selector, R.id.default_selector_row, View.class);
        expect(selector, R.id.default_selector_label, CheckedTextView.class);

        View checkbox = inflate(R.layout.view_list_item_checkbox);
        expect(checkbox, R.id.configuration_name, TextView.class);
        expect(checkbox, R.id.configuration_value_switch, SwitchCompat.class);
        View value = inflate(R.layout.view_list_item_default);
        expect(value, R.id.configuration_name, TextView.class);
        expect(value, R.id.configuration_value, TextView.class);

        expect(inflate(R.layout.view_vehicle_firmware_list_group_item), R.id.titleTextView, TextView.class);
        expect(inflate(R.layout.view_vehicle_firmware_list_item), R.id.vehicle_firmware_button, Button.class);
        // The virtual cluster casts the tooltip's root to a TextView.
        assertTrue(View.inflate(mInflater.getContext(), R.layout.view_tooltip, null) instanceof TextView);
        // VehicleDiagram inflates its layout into itself.
        ViewGroup diagram = new FrameLayout(mInflater.getContext());
        assertTrue(mInflater.inflate(R.layout.view_vehicle_diagram, diagram, true) == diagram);
        assertTrue(diagram.getChildCount() > 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void screensWithTheAppsOwnViewsHoldThemWithTheirTypes() {
        Object[][] screens = {
                {R.layout.fragment_installation_main_menu, R.id.bleCardUpdateMenuItem, View.class,
                        R.id.releaseNotesLayout, ConstraintLayout.class, R.id.closeReleaseNotesTextView, TextView.class,
                        R.id.releaseNotesEditText, EditText.class, R.id.installation_main_menu_advanced_configuration, MainMenuItem.class,
                        R.id.installation_main_menu_edit_configuration, MainMenuItem.class,
                        R.id.installation_main_menu_reset_configuration, MainMenuItem.class},
                {R.layout.fragment_installation_system_type, R.id.installation_system_type_security_system, MenuItem.class},
                {R.layout.fragment_installation_features_configuration,
                        R.id.installation_features_configuration_remote_starter, MenuItem.class},
                {R.layout.fragment_other_features_selector, R.id.databus_configuration_card_item, MenuItem.class,
                        R.id.firmware_configuration_card_item, MenuItem.class, R.id.input_output_configuration_card_item, MenuItem.class},
                {R.layout.view_configuration_feature_list_fragment, R.id.configuration_feature_list, RecyclerView.class},
                {R.layout.view_list_item_slider, R.id.recycler_item_slider_form_row, LinearLayout.class,
                        R.id.expandable_layout, ExpandableLayout.class, R.id.configuration_name, TextView.class,
                        R.id.configuration_value, TextView.class, R.id.slider_selector, SeekBar.class,
                        R.id.slider_minus, Button.class, R.id.slider_plus, Button.class},
                {R.layout.fragment_write_installation, R.id.vehicle_selected_flash_button, MainMenuItem.class,
                        R.id.vehicle_selected_start_over_button, MainMenuItem.class},
                {R.layout.fragment_installation_flash, R.id.installation_flash_configuration_horizontal_progress, ProgressBar.class,
                        R.id.installation_flash_features_horizontal_progress, ProgressBar.class,
                        R.id.installation_flash_firmware_horizontal_progress, ProgressBar.class,
                        R.id.installation_flash_saving_horizontal_progress, ProgressBar.class,
                        R.id.installation_flash_configuration_progress, ProgressBar.class,
                        R.id.installation_flash_features_progress, ProgressBar.class,
                        R.id.installation_flash_firmware_progress, ProgressBar.class,
                        R.id.installation_flash_saving_progress, ProgressBar.class,
                        R.id.installation_flash_configuration_status, ImageView.class, R.id.installation_flash_features_status, ImageView.class,
                        R.id.installation_flash_firmware_status, ImageView.class, R.id.installation_flash_saving_status, ImageView.class,
                        R.id.installation_flash_configuration_title_text_view, TextView.class,
                        R.id.installation_flash_firmware_title_text_view, TextView.class,
                        R.id.installation_flash_configuration_progress_row_linear_layout, LinearLayout.class,
                        R.id.installation_flash_firmware_progress_row_linear_layout, LinearLayout.class},
                {R.layout.fragment_installation_flash_success,
                        R.id.installation_success_update_favorite_state_radio_button, RadioButton.class,
                        R.id.loadingLayout, ConstraintLayout.class, R.id.releaseNotesLayout, ConstraintLayout.class,
                        R.id.closeReleaseNotesTextView, TextView.class, R.id.releaseNotesEditText, EditText.class},
                {R.layout.fragment_installation_advanced_options, R.id.installation_advanced_options_sensors, MainMenuItem.class},
                {R.layout.fragment_installation_sensor_adjustment, R.id.installation_sensor_title_text_view, TextView.class,
                        R.id.installation_sensor_seekbar, SeekBarHint.class},
                {R.layout.fragment_installation_virtual_cluster, R.id.installation_virtual_cluster_vin_value, TextView.class,
                        R.id.installation_virtual_cluster_battery_voltage, TextView.class,
                        R.id.installation_virtual_cluster_engine_temperature_value, TextView.class,
                        R.id.installation_virtual_cluster_sensor_temperature_value, TextView.class,
                        R.id.installation_virtual_cluster_mil_number_errors, TextView.class,
                        R.id.installation_virtual_cluster_vehicle_diagram, VehicleDiagram.class,
                        R.id.installation_virtual_cluster_fuel_gauge, FuelGauge.class,
                        R.id.installation_virtual_cluster_rpm_gauge, RpmGauge.class,
                        R.id.installation_virtual_cluster_speed_gauge, SpeedGauge.class},
                {R.layout.fragment_update, R.id.ble_test_upload, View.class, R.id.ble_test_warn, View.class,
                        R.id.ble_test_failed, View.class, R.id.ble_test_success, View.class, R.id.ble_test_download, View.class,
                        R.id.ble_siren_imageView, ImageView.class, R.id.ble_update_percentage, TextView.class,
                        R.id.ble_update_try_again, TextView.class, R.id.ble_siren_try_again_image, ImageView.class,
                        R.id.ble_siren_text_message, TextView.class, R.id.ble_button_done, TextView.class,
                        R.id.ble_siren_if_error, TextView.class, R.id.ble_siren_if_error_or, TextView.class,
                        R.id.progressBar, ProgressBar.class},
                {R.layout.item_all_menu_entry, R.id.item_all_basic_menu_item_menu_item, MenuItem.class},
                {R.layout.view_installation_list_item, R.id.installation_menu_item, MenuItem.class},
                {R.layout.view_installation_remote_brand_list_item, R.id.remote_brand_menu_item, MenuItem.class},
                {R.layout.view_installation_temp_sensor, R.id.installation_menu_item_temp_sensor, MenuItem.class},
        };
        for (Object[] screen : screens) {
            View root = inflate((Integer) screen[0]);
            for (int i = 1; i < screen.length; i += 2) {
                expect(root, (Integer) screen[i], (Class<? extends View>) screen[i + 1]);
            }
        }
    }
}
