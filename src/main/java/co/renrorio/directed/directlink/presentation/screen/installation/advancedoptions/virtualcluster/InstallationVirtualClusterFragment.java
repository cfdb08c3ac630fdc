/*
 * Drives a virtual cluster screen made of three gauges, text readouts, a vehicle diagram of status
 * bullets and a row of remote command buttons. Button taps and the trouble-code row go to the
 * injected presenter, which calls the update and message methods here to change what is shown.
 * Setup runs in a fixed order: the presenter is injected in onCreate, then the gauges and default
 * tooltips are prepared in onViewCreated, and only after that is the presenter told the view
 * exists. Each diagram bullet shows a tooltip when tapped, and each state update changes both the
 * bullet's image and that tooltip's text.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

import com.google.common.collect.Lists;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

import javax.inject.Inject;

public class InstallationVirtualClusterFragment extends LoadDataBaseFragment<InstallationVirtualClusterPresenter>
        implements InstallationVirtualClusterView {

    /**
     * Upper limits for the speed and rpm gauges, applied in initializeGauges; the fuel gauge gets
     * no such limit.
     */
    public static final int MAX_SPEED = 250;
    public static final int MAX_RPM = 8000;

    @Inject
    InstallationVirtualClusterPresenter mPresenter;

    @BindView(R.id.installation_virtual_cluster_fuel_gauge)
    FuelGauge mFuelGauge;
    @BindView(R.id.installation_virtual_cluster_rpm_gauge)
    RpmGauge mRpmGauge;
    @BindView(R.id.installation_virtual_cluster_speed_gauge)
    SpeedGauge mSpeedGauge;
    @BindView(R.id.installation_virtual_cluster_mil_number_errors)
    TextView mMilErrorCount;
    @BindView(R.id.installation_virtual_cluster_engine_temperature_value)
    TextView mEngineTemperature;
    @BindView(R.id.installation_virtual_cluster_sensor_temperature_value)
    TextView mSensorTemperature;
    @BindView(R.id.installation_virtual_cluster_battery_voltage)
    TextView mBatteryVoltage;
    @BindView(R.id.installation_virtual_cluster_vin_value)
    TextView mVinValue;
    @BindView(R.id.installation_virtual_cluster_vehicle_diagram)
    VehicleDiagram mVehicleDiagram;

    /**
     * The colour and drawables are resolved when the view is bound. getDrawable and
     * getSystemLockDrawable choose among these drawables, and mGray colours the tooltip arrows.
     */
    @BindColor(R.color.gray)
    int mGray;
    @BindDrawable(R.drawable.bullet_activated)
    Drawable mBulletActivatedDrawable;
    @BindDrawable(R.drawable.bullet_inactive)
    Drawable mBulletInactiveDrawable;
    @BindDrawable(R.drawable.ic_lock_armed)
    Drawable mLockArmedDrawable;
    @BindDrawable(R.drawable.ic_unlock)
    Drawable mLockDisarmedDrawable;

    public InstallationVirtualClusterFragment() {
        super();
        // Retaining the instance keeps this fragment object and its injected presenter across
        // configuration changes. The views are still recreated, so onViewCreated runs again and
        // repeats all of its setup.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((InstallationComponent) getComponent(InstallationComponent.class)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_virtual_cluster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything below reads the bound view fields, so it depends on the views being bound by
        // this point.
        super.onViewCreated(view, savedInstanceState);

        // Each bound method reference evaluates mPresenter right away, so a null presenter would
        // throw a NullPointerException here rather than on a later tap.
        onClick(R.id.installation_virtual_cluster_lock, mPresenter::onLockRemClick);
        onClick(R.id.installation_virtual_cluster_unlock, mPresenter::onUnlockAllDoorsRemClick);
        onClick(R.id.installation_virtual_cluster_trunk, mPresenter::onTrunkRemClick);
        onClick(R.id.installation_virtual_cluster_start, mPresenter::onStartRemClick);
        onClick(R.id.installation_virtual_cluster_panic, mPresenter::onPanicOnRemClick);
        onClick(R.id.installation_virtual_cluster_aux1, mPresenter::onAux1RemClick);
        onClick(R.id.installation_virtual_cluster_aux2, mPresenter::onAux2RemClick);
        initializeGauges();
        onClick(R.id.installation_virtual_cluster_diagnostic_trouble_code_layout, mPresenter::onDiagnosticTroubleCodeClicked);
        setupTooltip();

        // This call comes last so that any state the presenter pushes at once finds initialized
        // gauges and replaces the default tooltips, instead of being overwritten by them.
        mPresenter.onViewCreated(this);
    }

    /**
     * Gives the speed and rpm gauges their upper limits and moves all three needles to zero, so a
     * recreated view starts from rest until the presenter sends readings.
     */
    private void initializeGauges() {
        mSpeedGauge.setMaxSpeed(MAX_SPEED);
        mRpmGauge.setMaxSpeed(MAX_RPM);

        mFuelGauge.speedTo(0);
        mRpmGauge.speedTo(0);
        mSpeedGauge.speedTo(0);
    }

    private void setupTooltip() {
        // The two lists are paired by index, so entry i of imageViews gets the title at entry i,
        // and their order must match. The loop runs to imageViews.size(), so a shorter title list
        // would throw IndexOutOfBoundsException.
        List<ImageView> imageViews = Lists.newArrayList(
                mVehicleDiagram.getDoor(),
                mVehicleDiagram.getTrunk(),
                mVehicleDiagram.getHood(),
                mVehicleDiagram.getRemoteStarter(),
                mVehicleDiagram.getHandbrake(),
                mVehicleDiagram.getSystemLock(),
                mVehicleDiagram.getBrake());

        List<String> tooltipTitles = Lists.newArrayList(
                getString(R.string.vehicle_status_door),
                getString(R.string.vehicle_status_trunk),
                getString(R.string.vehicle_status_hood),
                getString(R.string.vehicle_status_remote_starter),
                getString(R.string.vehicle_status_hand_brake),
                getString(R.string.vehicle_status_system_lock),
                getString(R.string.vehicle_status_brake));

        for (int i = 0; i < imageViews.size(); i++) {
            // For index 0, the door bullet gets the door title, a line break, then the
            // not-available string; the update methods later replace this with state-specific
            // text.
            setupBulletTooltip(imageViews.get(i), String.format("%s\n%s", tooltipTitles.get(i), getString(R.string.na)));
        }
    }

    private void setupBulletTooltip(ImageView imageView, String text) {
        // Setting a listener replaces the previous one, which is how the update methods change a
        // bullet's tooltip text. The lambda captures the text at the moment of this call.
        imageView.setOnClickListener(v -> showTooltip(v, text));
    }

    private void showTooltip(View view, String text) {
        // A new tooltip is built on each tap and shown above the tapped view. The inflated layout
        // is cast to TextView, so the root of view_tooltip must be a TextView or the cast throws.
        SimpleTooltip simpleTooltip = new SimpleTooltip.Builder(getActivity())
                .anchorView(view)
                .contentView((TextView) View.inflate(getActivity(), R.layout.view_tooltip, null))
                .arrowColor(mGray)
                .text(text)
                .gravity(Gravity.TOP)
                .animated(false)
                .transparentOverlay(true)
                .build();

        simpleTooltip.show();
    }

    @Override
    protected InstallationVirtualClusterPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showErrorMessage(String message) {
        // The presenter's message comes first and the fixed failure text follows after one space;
        // showSuccessMessage uses the same pattern with the success text.
        showToastMessage("%s %s", message,
                getString(R.string.installation_advanced_virtual_cluster_command_fail_text));
    }

    @Override
    public void showSuccessMessage(String message) {
        showToastMessage("%s %s",
                message, getString(R.string.installation_advanced_virtual_cluster_command_success_text));
    }

    @Override
    public void showClearDiagnosticTroubleCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // OK calls the presenter's onClearDiagnosticTroubleCodeClicked, while Cancel only
        // dismisses the dialog and tells the presenter nothing.
        builder.setMessage(R.string.installation_advanced_virtual_cluster_clear_diagnostic_trouble_code_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> mPresenter.onClearDiagnosticTroubleCodeClicked())
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss());
        builder
                .create()
                .show();
    }

    @Override
    public void showClearDiagnosticTroubleCodeSuccessMessage() {
        showToastMessage(R.string.installation_advanced_virtual_cluster_clear_diagnostic_trouble_code_success_message);
    }

    @Override
    public void showAnotherCommandInProgress() {
        showToastMessage(R.string.installation_advanced_virtual_cluster_another_command_in_progress);
    }

    @Override
    public void updateBrake(boolean isPressed) {
        // The bullet image and the tooltip text both follow the flag: true gives the activated
        // bullet and the pushed text, and false gives the inactive bullet and the not-pushed text.
        // The door, hood, trunk, remote starter and handbrake updates follow the same pattern.
        mVehicleDiagram.getBrake().setImageDrawable(getDrawable(isPressed));
        if (isPressed) {
            setupBulletTooltip(mVehicleDiagram.getBrake(), getString(R.string.vehicle_status_brake_pushed));
        } else {
            setupBulletTooltip(mVehicleDiagram.getBrake(), getString(R.string.vehicle_status_brake_not_pushed));
        }
    }

    @Override
    public void updateDoor(boolean isOpened) {
        mVehicleDiagram.getDoor().setImageDrawable(getDrawable(isOpened));
        if (isOpened) {
            setupBulletTooltip(mVehicleDiagram.getDoor(), getString(R.string.vehicle_status_door_open));
        } else {
            setupBulletTooltip(mVehicleDiagram.getDoor(), getString(R.string.vehicle_status_door_close));
        }
    }

    @Override
    public void updateHood(boolean isOpened) {
        mVehicleDiagram.getHood().setImageDrawable(getDrawable(isOpened));
        if (isOpened) {
            setupBulletTooltip(mVehicleDiagram.getHood(), getString(R.string.vehicle_status_hood_open));
        } else {
            setupBulletTooltip(mVehicleDiagram.getHood(), getString(R.string.vehicle_status_hood_close));
        }
    }

    @Override
    public void updateTrunk(boolean isOpened) {
        mVehicleDiagram.getTrunk().setImageDrawable(getDrawable(isOpened));
        if (isOpened) {
            setupBulletTooltip(mVehicleDiagram.getTrunk(), getString(R.string.vehicle_status_trunk_open));
        } else {
            setupBulletTooltip(mVehicleDiagram.getTrunk(), getString(R.string.vehicle_status_trunk_close));
        }
    }

    @Override
    public void updateRemoteStarter(boolean running) {
        mVehicleDiagram.getRemoteStarter().setImageDrawable(getDrawable(running));
        if (running) {
            setupBulletTooltip(mVehicleDiagram.getRemoteStarter(), getString(R.string.vehicle_status_remote_starter_running));
        } else {
            setupBulletTooltip(mVehicleDiagram.getRemoteStarter(), getString(R.string.vehicle_status_remote_starter_not_running));
        }
    }

    @Override
    public void updateSystemLock(boolean locked) {
        // Unlike the other diagram updates, the system lock uses its own armed and unlocked icons
        // instead of the bullets.
        mVehicleDiagram.getSystemLock().setImageDrawable(getSystemLockDrawable(locked));
        if (locked) {
            setupBulletTooltip(mVehicleDiagram.getSystemLock(), getString(R.string.vehicle_status_system_lock_armed));
        } else {
            setupBulletTooltip(mVehicleDiagram.getSystemLock(), getString(R.string.vehicle_status_system_lock_disarmed));
        }
    }

    @Override
    public void updateHandbrake(boolean isPressed) {
        mVehicleDiagram.getHandbrake().setImageDrawable(getDrawable(isPressed));
        if (isPressed) {
            setupBulletTooltip(mVehicleDiagram.getHandbrake(), getString(R.string.vehicle_status_handbrake_engaged));
        } else {
            setupBulletTooltip(mVehicleDiagram.getHandbrake(), getString(R.string.vehicle_status_handbrake_not_engaged));
        }
    }

    /**
     * Used by every bullet update except the system lock: true selects the activated bullet and
     * false selects the inactive one.
     */
    private Drawable getDrawable(boolean isTrue) {
        return isTrue ? mBulletActivatedDrawable : mBulletInactiveDrawable;
    }

    private Drawable getSystemLockDrawable(boolean locked) {
        return locked ? mLockArmedDrawable : mLockDisarmedDrawable;
    }

    @Override
    public void updateVin(String vin) {
        // The text readouts show the strings exactly as given, so any formatting or units come
        // from the caller.
        mVinValue.setText(vin);
    }

    @Override
    public void updateEngineTemperature(String engineTemperature) {
        mEngineTemperature.setText(engineTemperature);
    }

    @Override
    public void setSensorTemperatureValue(String temperature) {
        mSensorTemperature.setText(temperature);
    }

    @Override
    public void updateBattery(String batteryVoltage) {
        mBatteryVoltage.setText(batteryVoltage);
    }

    @Override
    public void updateFuelGauge(int fuelLevel) {
        // The fuel gauge moves with speedPercentTo, while the speed and rpm gauges use speedTo,
        // and initializeGauges sets no maximum for the fuel gauge.
        mFuelGauge.speedPercentTo(fuelLevel);
    }

    @Override
    public void updateSpeedGauge(int speed) {
        // The speed and rpm needles are set from raw values; initializeGauges gave these gauges
        // maxima of 250 and 8000.
        mSpeedGauge.speedTo(speed);
    }

    @Override
    public void updateRpmGauge(int rpm) {
        mRpmGauge.speedTo(rpm);
    }

    @Override
    public void updateDtcErrorCount(String errorCount) {
        mMilErrorCount.setText(errorCount);
    }
}
