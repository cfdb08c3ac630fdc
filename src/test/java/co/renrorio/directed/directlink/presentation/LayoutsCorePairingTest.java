package co.renrorio.directed.directlink.presentation;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.webkit.WebView;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

import com.daimajia.swipe.SwipeLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the layouts of the core, news, other, pairing, search solutions and debug screens and
 * of the shared widgets, and checks that the ids the code binds resolve to the view types it casts
 * them to. A plain Application is enough to inflate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsCorePairingTest {

    private final List<String> mFailures = new ArrayList<>();
    private final ContextThemeWrapper mContext =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Inflates a layout (into parent when it is a merge) and checks each id, type pair. */
    private void check(String name, int layout, ViewGroup parent, Object... idsAndTypes) {
        View root;
        try {
            root = parent == null
                    ? LayoutInflater.from(mContext).inflate(layout, null)
                    : LayoutInflater.from(mContext).inflate(layout, parent, true);
        } catch (RuntimeException e) {
            mFailures.add(name + ": " + e);
            return;
        }
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            View view = root.findViewById((Integer) idsAndTypes[i]);
            Class<?> type = (Class<?>) idsAndTypes[i + 1];
            if (view == null || !type.isInstance(view)) {
                mFailures.add(name + ": id #" + (i / 2) + " is " + view + ", expected " + type.getSimpleName());
            }
        }
    }

    private void check(String name, int layout, Object... idsAndTypes) {
        check(name, layout, null, idsAndTypes);
    }

    @Test
    public void layoutsHoldTheBoundViewsWithTheirTypes() {
        // core and shared widgets
        check("activity_layout", R.layout.activity_layout, R.id.activity_fragment_container, FrameLayout.class);
        check("fragment_login", R.layout.fragment_login, R.id.login_username, EditText.class,
                R.id.login_password, EditText.class, R.id.login_button, Button.class,
                R.id.login_error_label, TextView.class, R.id.Forgot_text, TextView.class);
        check("dialog_forgot_password", R.layout.dialog_forgot_password, R.id.input_email, EditText.class,
                R.id.buttonSubmit, Button.class, com.norlera.android.directlink.R.id.buttonCancel, Button.class);
        check("item_news", R.layout.item_news, R.id.news_headline, TextView.class);
        check("view_section", R.layout.view_section, R.id.section_text, TextView.class);
        check("view_navigation_bar", R.layout.view_navigation_bar, new FrameLayout(mContext),
                R.id.navigation_bar_title_text, TextView.class, R.id.navigation_bar_debug_button, ImageButton.class,
                R.id.navigation_bar_done_button, Button.class, R.id.navigation_bar_export_button, ImageButton.class,
                R.id.navigation_bar_logout_button, Button.class, R.id.navigation_bar_settings_button, ImageButton.class,
                R.id.navigation_bar_flashlight_button, ImageButton.class, R.id.navigation_bar_help_button, Button.class,
                com.norlera.android.directlink.R.id.navigation_bar_save_button, Button.class);
        check("view_tab_bar", R.layout.view_tab_bar, new LinearLayout(mContext),
                R.id.main_menu_tab_bar_home_button, RadioButton.class, R.id.main_menu_tab_bar_smartstart_button, RadioButton.class,
                R.id.main_menu_tab_bar_guides_button, RadioButton.class, R.id.main_menu_tab_bar_news_button, RadioButton.class,
                R.id.main_menu_tab_bar_chat_button, RadioButton.class);
        check("view_main_menu_item", R.layout.view_main_menu_item, new LinearLayout(mContext),
                R.id.main_menu_item_title, TextView.class, R.id.main_menu_item_subtitle, TextView.class,
                R.id.mainMenuItemContainer, LinearLayout.class, R.id.mainMenuItemInnerContainer, LinearLayout.class);
        check("view_menu_item", R.layout.view_menu_item, new LinearLayout(mContext),
                R.id.menu_item_text, TextView.class, R.id.menu_item_image, ImageView.class);
        check("view_two_rows_menu_item", R.layout.view_two_rows_menu_item, new LinearLayout(mContext),
                R.id.menu_item_text, TextView.class, R.id.menu_item2_text, TextView.class);
        check("view_seekbar_controllable", R.layout.view_seekbar_controllable, new LinearLayout(mContext),
                R.id.slider_plus, Button.class, R.id.slider_minus, Button.class,
                R.id.slider_selector, SeekBar.class, R.id.slider_value, TextView.class);
        check("view_swipe_row", R.layout.view_swipe_row, new SwipeLayout(mContext),
                R.id.row_name, TextView.class, R.id.delete_remote_primary, LinearLayout.class);
        check("component_expandable_linear_layout", R.layout.component_expandable_linear_layout, new LinearLayout(mContext),
                com.norlera.android.directlink.R.id.titleTextView, TextView.class, R.id.arrowImageView, AppCompatImageView.class,
                com.norlera.android.directlink.R.id.containerLayout, LinearLayout.class,
                R.id.titleLayout, ConstraintLayout.class, R.id.mainContainer, LinearLayout.class);
        check("component_expandable_linear_layout_sub_group_title", R.layout.component_expandable_linear_layout_sub_group_title,
                R.id.subGroupTitleTextView, TextView.class);
        check("item_device_configuration_optional", R.layout.item_device_configuration_optional,
                R.id.swipeLayout, SwipeLayout.class, R.id.subTitleTextView, TextView.class, R.id.arrowImageView, ImageView.class,
                R.id.valueTextView, TextView.class, R.id.swipeButtonsLayout, LinearLayout.class, R.id.switchStatus, Switch.class,
                R.id.imageViewOption, ImageView.class, R.id.buttonTest, Button.class);
        check("item_device_configuration_button_selector", R.layout.item_device_configuration_button_selector,
                com.norlera.android.directlink.R.id.titleTextView, TextView.class, R.id.auxContainerLayout, LinearLayout.class);
        check("item_device_configuration_panel_buttons_container", R.layout.item_device_configuration_panel_buttons_container,
                R.id.buttonsContainerLayout, LinearLayout.class);
        check("view_device_configuration_swipe_button", R.layout.view_device_configuration_swipe_button,
                R.id.auxImageView, AppCompatImageView.class);
        check("view_device_configuration_aux_button", R.layout.view_device_configuration_aux_button, R.id.auxButton, Button.class);
        check("activity_test_progress_fragment", R.layout.activity_test_progress_fragment,
                com.norlera.android.directlink.R.id.containerLayout, LinearLayout.class);
        check("activity_test_general", R.layout.activity_test_general, R.id.xpto, ExpandableLinearLayout.class);
        check("fragment_main_menu", R.layout.fragment_main_menu, R.id.main_menu_directwire_button, MainMenuItem.class,
                R.id.main_menu_wiring_instructions_button, View.class, R.id.main_menu_configure_button, View.class,
                R.id.main_menu_search_button, View.class, R.id.main_menu_peripherals_button, View.class);
        check("fragment_settings", R.layout.fragment_settings, R.id.settings_radio_ca, RadioButton.class,
                R.id.settings_radio_us, RadioButton.class, R.id.settings_radio_europe, RadioButton.class,
                R.id.settings_radio_asia, RadioButton.class, R.id.navigation_bar_logout_button, View.class);
        check("fragment_about", R.layout.fragment_about, R.id.about_application_info, TextView.class,
                R.id.about_application_build_version, TextView.class);
        check("fragment_terms", R.layout.fragment_terms, R.id.terms_text_welcome, TextView.class);
        check("fragment_news", R.layout.fragment_news, R.id.news_recycler_view, RecyclerView.class);
        check("fragment_news_detail", R.layout.fragment_news_detail, R.id.news_detail_web_view, WebView.class,
                R.id.navigation_bar, NavigationBar.class);
        check("fragment_chat", R.layout.fragment_chat, R.id.chat_web_view, WebView.class);
        check("fragment_guides", R.layout.fragment_guides, R.id.guides_web_view, WebView.class);
        check("fragment_smart_start_activation", R.layout.fragment_smart_start_activation,
                R.id.smart_start_activation_web_view, WebView.class);
        check("fragment_directwire", R.layout.fragment_directwire, R.id.direct_wire_list, RecyclerView.class,
                R.id.direct_wire_list_title, TextView.class, R.id.image_layout, ImageViewTouch.class);
        check("view_list_item_directwire", R.layout.view_list_item_directwire,
                R.id.direct_wire_expandable_layout, ExpandableLayout.class, R.id.direct_wire_image_content, ImageView.class,
                R.id.direct_wire_image_full_screen, ImageView.class, R.id.direct_wire_image_container, LinearLayout.class,
                R.id.direct_wire_wire_name, TextView.class, R.id.direct_wire_wire_color, TextView.class,
                R.id.direct_wire_location_content, TextView.class, R.id.direct_wire_note_content, TextView.class,
                R.id.direct_wire_polarity_content, TextView.class, R.id.expandable_layout_parent, View.class);

        // pairing and search solutions
        check("activity_vehicle_identification_options", R.layout.activity_vehicle_identification_options,
                R.id.main_menu_tab_bar, TabBar.class, R.id.scan_vin_button, View.class, R.id.enter_manually_button, View.class);
        check("fragment_vehicle_years", R.layout.fragment_vehicle_years, R.id.vehicle_years_list, RecyclerView.class);
        check("fragment_vehicle_makes", R.layout.fragment_vehicle_makes, R.id.vehicle_makes_list, RecyclerView.class);
        check("fragment_vehicle_model", R.layout.fragment_vehicle_model, R.id.vehicle_model_list, RecyclerView.class);
        check("fragment_vehicle_selection", R.layout.fragment_vehicle_selection, R.id.vehicle_selection_list, RecyclerView.class);
        check("fragment_vehicle_note", R.layout.fragment_vehicle_note, R.id.vehicle_note_title, TextView.class,
                R.id.vehicle_note_web, WebView.class, R.id.fragment_vehicle_note_next, View.class);
        check("fragment_vehicle_scanning", R.layout.fragment_vehicle_scanning, R.id.scan_results, RecyclerView.class,
                R.id.swipeRefreshLayout, SwipeRefreshLayout.class);
        check("view_vehicle_make_list_item", R.layout.view_vehicle_make_list_item, R.id.vehicle_make_menu_item, MenuItem.class);
        check("view_vehicle_model_list_item", R.layout.view_vehicle_model_list_item, R.id.vehicle_model_menu_item, MenuItem.class);
        check("view_vehicle_selection_list_item", R.layout.view_vehicle_selection_list_item,
                R.id.vehicle_selection_adapter_item, MenuItem.class);
        check("fragment_solution_category", R.layout.fragment_solution_category,
                R.id.solution_categories_recycler_view, RecyclerView.class);
        check("item_search_solution_category", R.layout.item_search_solution_category, R.id.category_menu_item, MenuItem.class);
        check("fragment_solution_result", R.layout.fragment_solution_result, R.id.solution_result_recycler_view, RecyclerView.class);
        check("item_search_solution_product", R.layout.item_search_solution_product, R.id.product_menu_item, MenuItem.class);
        check("fragment_solution_version_selection", R.layout.fragment_solution_version_selection,
                R.id.directed_digital_system_recyclerview, RecyclerView.class);
        check("fragment_search_solutions_details", R.layout.fragment_search_solutions_details,
                R.id.solution_details_features, RecyclerView.class, R.id.firmware_summary_description, TextView.class,
                R.id.navigation_bar, NavigationBar.class, R.id.search_solutions_install_optional_tharness_name, TextView.class,
                R.id.search_solutions_install_tharness, LinearLayout.class);
        check("fragment_firmware_revision_history", R.layout.fragment_firmware_revision_history,
                R.id.search_solution_revision_history_recycler_view, RecyclerView.class);
        check("fragment_application_guide", R.layout.fragment_application_guide, R.id.application_guide_web_view, WebView.class);
        check("fragment_pdf_viewer", R.layout.fragment_pdf_viewer, R.id.pdf_viewer_webview, WebView.class);
        check("fragment_vehicle_vin_scanner", R.layout.fragment_vehicle_vin_scanner,
                R.id.barcode_scanner, DecoratedBarcodeView.class, R.id.flash_light_button, ImageButton.class,
                R.id.close_button, View.class);
        check("view_vehicle_year_list_item", R.layout.view_vehicle_year_list_item, R.id.menu_item_text, TextView.class);
        check("view_vehicle_pairing_with_vin_list_item", R.layout.view_vehicle_pairing_with_vin_list_item,
                R.id.tv_vehicle_identifier, TextView.class, R.id.tv_vehicle_year_make_model, TextView.class,
                R.id.img_android, ImageView.class);
        check("view_vehicle_pairing_without_vin_list_item", R.layout.view_vehicle_pairing_without_vin_list_item,
                R.id.tv_vehicle_broadcast_name, TextView.class);
        check("item_firmware", R.layout.item_firmware, R.id.firmware_adapter_firmware_name, TextView.class,
                R.id.firmware_adapter_firmware_status_icon, ImageView.class, R.id.firmware_adapter_firmware_product_name, TextView.class);
        check("item_firmware_revision", R.layout.item_firmware_revision,
                R.id.firmware_revision_history_adapter_version, TextView.class, R.id.firmware_revision_history_adapter_notes, TextView.class);
        check("item_firmware_revision_top", R.layout.item_firmware_revision_top,
                R.id.firmware_revision_history_adapter_version, TextView.class, R.id.firmware_revision_history_adapter_notes, TextView.class);
        check("view_supported_feature_list_item", R.layout.view_supported_feature_list_item,
                R.id.vehicle_firmware_button, ImageView.class);

        // debug
        check("activity_device", R.layout.activity_device, R.id.ble_debug_main_menu_discovery_button, View.class,
                R.id.ble_debug_main_menu_directed_tooling_button, View.class,
                R.id.ble_debug_main_menu_virtual_cluster_button, View.class, R.id.ble_debug_main_menu_key_2_go_button, View.class);
        check("activity_ble_debug_characteristic_operation", R.layout.activity_ble_debug_characteristic_operation,
                R.id.connect, Button.class, R.id.read_output, TextView.class, R.id.read_hex_output, TextView.class,
                R.id.write_input, TextView.class, R.id.read, Button.class, R.id.write, Button.class,
                R.id.notify, Button.class, R.id.writeTest, Button.class);
        check("activity_speedmeters", R.layout.activity_speedmeters, R.id.installation_virtual_cluster_fuel_gauge, FuelGauge.class,
                R.id.installation_virtual_cluster_rpm_gauge, RpmGauge.class,
                R.id.installation_virtual_cluster_speed_gauge, SpeedGauge.class, R.id.seekBarSpeed, SeekBar.class,
                R.id.ok, Button.class, R.id.textSpeed, TextView.class);
        check("fragment_ble_debug_virtual_cluster", R.layout.fragment_ble_debug_virtual_cluster,
                R.id.vin_text_view, TextView.class, R.id.odometer_text_view, TextView.class, R.id.battery_text_view, TextView.class,
                R.id.fuel_text_view, TextView.class, R.id.speed_text_view, TextView.class, R.id.rpm_text_view, TextView.class,
                R.id.intake_temperature_text_view, TextView.class, R.id.engine_temperature_text_view, TextView.class,
                R.id.cabin_temperature_text_view, TextView.class, R.id.antenna_temperature_text_view, TextView.class,
                R.id.sensor_temperature_text_view, TextView.class, R.id.thermistor_temperature_text_view, TextView.class,
                R.id.tpms_text_view, TextView.class, R.id.dtc_text_view, TextView.class, R.id.clear_dtc_text_view, TextView.class);
        check("ble_service_discovery_rx", R.layout.ble_service_discovery_rx, R.id.connect, Button.class,
                R.id.scan_results, RecyclerView.class);
        check("activity_ble_debug_tooling", R.layout.activity_ble_debug_tooling, R.id.connect_button, Button.class,
                R.id.device_name, TextView.class, R.id.status_scroll_view, ScrollView.class, R.id.status_text, TextView.class,
                R.id.nvfs_commands, View.class, R.id.utilities_commands, View.class, R.id.btn_clear, View.class);
        check("dialog_ble_nvfs_read", R.layout.dialog_ble_nvfs_read, R.id.nvfs_variable_name, EditText.class);
        check("dialog_ble_nvfs_write", R.layout.dialog_ble_nvfs_write, R.id.nvfs_variable_name, EditText.class,
                R.id.nvfs_variable_value, EditText.class);
        check("dialog_ble_nvfs_delete", R.layout.dialog_ble_nvfs_delete, R.id.nvfs_variable_name, EditText.class);
        check("dialog_ble_trusted_phone_read", R.layout.dialog_ble_trusted_phone_read, R.id.trusted_device_read_index, EditText.class);
        check("dialog_ble_trusted_phone_name", R.layout.dialog_ble_trusted_phone_name, R.id.trusted_device_index, EditText.class,
                R.id.trusted_device_name, EditText.class);
        check("dialog_ble_choose_trusted_phone_index", R.layout.dialog_ble_choose_trusted_phone_index,
                R.id.trusted_device_index, EditText.class);
        check("dialog_ble_choose_broadcast_read_start", R.layout.dialog_ble_choose_broadcast_read_start,
                R.id.broadcast_read_start, EditText.class);
        check("dialog_ble_choose_peripheral_address_id", R.layout.dialog_ble_choose_peripheral_address_id,
                R.id.peripheral_address_id, EditText.class);
        check("dialog_ble_choose_sensor_set_report_mode", R.layout.dialog_ble_choose_sensor_set_report_mode,
                R.id.peripheral_address_id, EditText.class, R.id.sensor_report_mode, EditText.class);
        check("dialog_ble_choose_sensor_set_value", R.layout.dialog_ble_choose_sensor_set_value,
                R.id.peripheral_address_id, EditText.class, R.id.sensor_value, EditText.class);

        assertTrue(String.join("\n", mFailures), mFailures.isEmpty());
    }
}
