/*
 * Shows the virtual cluster debug screen. onCreate injects the presenter from the activity's
 * BleDebugComponent, onCreateView inflates the layout, and onViewCreated routes every button click
 * to a matching presenter method before handing this view to the presenter. The presenter answers
 * through the VirtualClusterDebugView setters, which write into text views filled by
 * VirtualClusterDebugFragment_ViewBinding, and through the fixed success and error toasts.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.BleDebugComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

public class VirtualClusterDebugFragment
        extends BaseFragment<VirtualClusterDebugPresenter>
        implements VirtualClusterDebugView {

    /**
     * Each bound text view is package-private so the generated view binding can assign it and
     * clear it to null on unbind.
     */
    @BindView(R.id.vin_text_view)
    TextView mVinTextView;

    @BindView(R.id.odometer_text_view)
    TextView mOdometerTextView;

    @BindView(R.id.battery_text_view)
    TextView mBatteryTextView;

    @BindView(R.id.fuel_text_view)
    TextView mFuelTextView;

    @BindView(R.id.speed_text_view)
    TextView mSpeedTextView;

    @BindView(R.id.rpm_text_view)
    TextView mRpmTextView;

    @BindView(R.id.intake_temperature_text_view)
    TextView mIntakeTemperatureTextView;

    @BindView(R.id.engine_temperature_text_view)
    TextView mEngineTemperatureTextView;

    @BindView(R.id.cabin_temperature_text_view)
    TextView mCabinTemperatureTextView;

    @BindView(R.id.antenna_temperature_text_view)
    TextView mAntennaTemperatureTextView;

    @BindView(R.id.sensor_temperature_text_view)
    TextView mSensorTemperatureTextView;

    @BindView(R.id.thermistor_temperature_text_view)
    TextView mThermistorTemperatureTextView;

    @BindView(R.id.tpms_text_view)
    TextView mTirePressureSensorStatusTextView;

    @BindView(R.id.dtc_text_view)
    TextView mDiagnosticTroubleCodeTextView;

    @BindView(R.id.clear_dtc_text_view)
    TextView mClearDiagnosticTroubleCodeTextView;

    /**
     * Package-private so VirtualClusterDebugFragment_MembersInjector can assign it; it stays null
     * until onCreate runs the injection.
     */
    @Inject
    VirtualClusterDebugPresenter mPresenter;

    public VirtualClusterDebugFragment() {
        // A retained instance survives activity recreation, so onCreate and the injection below
        // run once and the same presenter is kept across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, because the click wiring dereferences getPresenter()
        // there and a null presenter throws at that point.
        getComponent(BleDebugComponent.class).inject(this);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ble_debug_virtual_cluster, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // super runs first so the base fragment sets up the view before the click handlers are
        // attached.
        super.onViewCreated(view, savedInstanceState);

        // Views
        onClick(R.id.lock_rem_1_button, getPresenter()::onLockRem1Click);
        // Each getPresenter()::method reference evaluates getPresenter() now and binds that
        // presenter instance, so a later change to mPresenter would not redirect these clicks.
        onClick(R.id.lock_rem_2_button, getPresenter()::onLockRem2Click);
        onClick(R.id.lock_rem_3_button, getPresenter()::onLockRem3Click);

        onClick(R.id.unlock_all_rem_1_button, getPresenter()::onUnlockAllDoorsRem1Click);
        onClick(R.id.unlock_all_rem_2_button, getPresenter()::onUnlockAllDoorsRem2Click);
        onClick(R.id.unlock_all_rem_3_button, getPresenter()::onUnlockAllDoorsRem3Click);

        onClick(R.id.unlock_driver_rem_1_button, getPresenter()::onUnlockDriverRem1Click);
        onClick(R.id.unlock_driver_rem_2_button, getPresenter()::onUnlockDriverRem2Click);
        onClick(R.id.unlock_driver_rem_3_button, getPresenter()::onUnlockDriverRem3Click);

        onClick(R.id.trunk_rem_1_button, getPresenter()::onTrunkRem1Click);
        onClick(R.id.trunk_rem_2_button, getPresenter()::onTrunkRem2Click);
        onClick(R.id.trunk_rem_3_button, getPresenter()::onTrunkRem3Click);

        // The aux buttons come in four channels for each of the three rem variants, twelve
        // handlers in all, each mapped to its own presenter method.
        onClick(R.id.aux_1_rem_1_button, getPresenter()::onAux1Rem1Click);
        onClick(R.id.aux_2_rem_1_button, getPresenter()::onAux2Rem1Click);
        onClick(R.id.aux_3_rem_1_button, getPresenter()::onAux3Rem1Click);
        onClick(R.id.aux_4_rem_1_button, getPresenter()::onAux4Rem1Click);

        onClick(R.id.aux_1_rem_2_button, getPresenter()::onAux1Rem2Click);
        onClick(R.id.aux_2_rem_2_button, getPresenter()::onAux2Rem2Click);
        onClick(R.id.aux_3_rem_2_button, getPresenter()::onAux3Rem2Click);
        onClick(R.id.aux_4_rem_2_button, getPresenter()::onAux4Rem2Click);

        onClick(R.id.aux_1_rem_3_button, getPresenter()::onAux1Rem3Click);
        onClick(R.id.aux_2_rem_3_button, getPresenter()::onAux2Rem3Click);
        onClick(R.id.aux_3_rem_3_button, getPresenter()::onAux3Rem3Click);
        onClick(R.id.aux_4_rem_3_button, getPresenter()::onAux4Rem3Click);

        // Panic has separate on and off handlers per rem variant rather than a single toggle.
        onClick(R.id.panic_on_rem_1_button, getPresenter()::onPanicOnRem1Click);
        onClick(R.id.panic_off_rem_1_button, getPresenter()::onPanicOffRem1Click);

        onClick(R.id.panic_on_rem_2_button, getPresenter()::onPanicOnRem2Click);
        onClick(R.id.panic_off_rem_2_button, getPresenter()::onPanicOffRem2Click);

        onClick(R.id.panic_on_rem_3_button, getPresenter()::onPanicOnRem3Click);
        onClick(R.id.panic_off_rem_3_button, getPresenter()::onPanicOffRem3Click);

        // From here the output controls are on/off pairs, each side bound to its own presenter
        // method.
        onClick(R.id.arm_button, getPresenter()::onArmClick);
        onClick(R.id.disarm_button, getPresenter()::onDisarmClick);

        onClick(R.id.dome_on_button, getPresenter()::onDomeOnClick);
        onClick(R.id.dome_off_button, getPresenter()::onDomeOffClick);

        onClick(R.id.parking_on_button, getPresenter()::onParkingOnClick);
        onClick(R.id.parking_off_button, getPresenter()::onParkingOffClick);

        onClick(R.id.gwr_on_button, getPresenter()::onGwrOnClick);
        onClick(R.id.gwr_off_button, getPresenter()::onGwrOffClick);

        onClick(R.id.acc_on_button, getPresenter()::onAccOnClick);
        onClick(R.id.acc_off_button, getPresenter()::onAccOffClick);

        onClick(R.id.ignition_on_button, getPresenter()::onIgnitionOnClick);
        onClick(R.id.ignition_off_button, getPresenter()::onIgnitionOffClick);

        onClick(R.id.start_on_button, getPresenter()::onStartOnClick);
        onClick(R.id.start_off_button, getPresenter()::onStartOffClick);

        onClick(R.id.car_ignition_on_button, getPresenter()::onCarIgnitionOnClick);
        onClick(R.id.car_ignition_off_button, getPresenter()::onCarIgnitionOffClick);

        onClick(R.id.start_rem_button, getPresenter()::onStartRemClick);
        onClick(R.id.stop_rem_button, getPresenter()::onStopRemClick);

        onClick(R.id.long_start_button, getPresenter()::onLongStartClick);
        onClick(R.id.start_stop_rem_button, getPresenter()::onStartStopRemClick);

        onClick(R.id.short_trunk_button, getPresenter()::onShortTrunkClick);

        // Valet uses a single toggle handler instead of an on/off pair.
        onClick(R.id.valet_toggle_button, getPresenter()::onValetToggleClick);

        // The read buttons below ask the presenter for a value, which comes back through the
        // matching set...Text method, for example onVinClick leading to setVinText.
        onClick(R.id.vin_button, getPresenter()::onVinClick);

        onClick(R.id.odometer_button, getPresenter()::onOdometerClick);

        onClick(R.id.battery_button, getPresenter()::onBatteryClick);

        onClick(R.id.fuel_button, getPresenter()::onFuelClick);

        onClick(R.id.speed_button, getPresenter()::onSpeedClick);

        onClick(R.id.rpm_button, getPresenter()::onRpmClick);

        onClick(R.id.cabin_temperature_button, getPresenter()::onCabinTemperatureClick);

        onClick(R.id.engine_temperature_button, getPresenter()::onEngineTemperatureClick);

        onClick(R.id.tpms_button, getPresenter()::onTirePressureSensorStatusClick);

        onClick(R.id.dtc_button, getPresenter()::onDiagnosticTroubleCodeClick);

        // The presenter gets this view only after every listener is wired, so any text it pushes
        // lands on a fully set-up screen.
        onClick(R.id.clear_dtc_button, getPresenter()::onClearDiagnosticTroubleCodeClick);


        // Lifecycle
        getPresenter().onViewCreated(this);
    }

    @Override
    protected VirtualClusterDebugPresenter getPresenter() {
        // Returns the injected presenter, which is null if called before onCreate has injected it.
        return mPresenter;
    }

    @Override
    public void setVinText(final String text) {
        // The presenter calls these setters; each writes straight into its bound view, so they
        // must be called while the views are bound, since unbind sets the fields to null.
        mVinTextView.setText(text);
    }

    @Override
    public void setOdometerText(final String text) {
        mOdometerTextView.setText(text);
    }

    @Override
    public void setBatteryText(final String text) {
        mBatteryTextView.setText(text);
    }

    @Override
    public void setFuelText(final String text) {
        mFuelTextView.setText(text);
    }

    @Override
    public void setSpeedText(final String text) {
        mSpeedTextView.setText(text);
    }

    @Override
    public void setRpmText(final String text) {
        mRpmTextView.setText(text);
    }

    @Override
    public void setCabinTemperatureText(final String text) {
        mCabinTemperatureTextView.setText(text);
    }

    @Override
    public void setEngineTemperatureText(final String text) {
        mEngineTemperatureTextView.setText(text);
    }

    @Override
    public void setTirePressureSensorStatusText(final String text) {
        // Fills the view bound to tpms_text_view with the tire pressure sensor status text.
        mTirePressureSensorStatusTextView.setText(text);
    }

    @Override
    public void setDiagnosticTroubleCodeText(final String text) {
        mDiagnosticTroubleCodeTextView.setText(text);
    }

    @Override
    public void setClearDiagnosticTroubleCodeText(final String text) {
        // Shows the result text of the clear-trouble-code request in its own view, separate from
        // the read result.
        mClearDiagnosticTroubleCodeTextView.setText(text);
    }

    @Override
    public void showErrorMessage() {
        // The toast text is fixed to "Error" whatever failed; the presenter gives no detail
        // through this method.
        showToastMessage("Error");
    }

    @Override
    public void showSuccessMessage() {
        showToastMessage("Success");
    }

}
