/*
 * Connects the fragment's fifteen text view fields to views found by id in the inflated layout,
 * and clears those fields again on unbind. The superclass constructor runs first to bind the base
 * fragment's own views, and unbind clears this class's fields before delegating to the superclass.
 * The held target doubles as a flag: it is non-null while bound and null once unbound.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VirtualClusterDebugFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private VirtualClusterDebugFragment target;

  public VirtualClusterDebugFragment_ViewBinding(VirtualClusterDebugFragment target, View source) {
    // The base binding must run before these fields are set, since the Java constructor chain
    // requires super first and the base fragment's views are bound there.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView, naming the field in the message, so a layout missing any of these fifteen ids
    // fails here rather than later on a null field.
    target.mVinTextView = Utils.findRequiredViewAsType(source, R.id.vin_text_view, "field 'mVinTextView'", TextView.class);
    target.mOdometerTextView = Utils.findRequiredViewAsType(source, R.id.odometer_text_view, "field 'mOdometerTextView'", TextView.class);
    target.mBatteryTextView = Utils.findRequiredViewAsType(source, R.id.battery_text_view, "field 'mBatteryTextView'", TextView.class);
    target.mFuelTextView = Utils.findRequiredViewAsType(source, R.id.fuel_text_view, "field 'mFuelTextView'", TextView.class);
    target.mSpeedTextView = Utils.findRequiredViewAsType(source, R.id.speed_text_view, "field 'mSpeedTextView'", TextView.class);
    target.mRpmTextView = Utils.findRequiredViewAsType(source, R.id.rpm_text_view, "field 'mRpmTextView'", TextView.class);
    // The intake, antenna, sensor and thermistor temperature views are bound the same way as the
    // others, even though the fragment shown has no setter writing to them.
    target.mIntakeTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.intake_temperature_text_view, "field 'mIntakeTemperatureTextView'", TextView.class);
    target.mEngineTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.engine_temperature_text_view, "field 'mEngineTemperatureTextView'", TextView.class);
    target.mCabinTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.cabin_temperature_text_view, "field 'mCabinTemperatureTextView'", TextView.class);
    target.mAntennaTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.antenna_temperature_text_view, "field 'mAntennaTemperatureTextView'", TextView.class);
    target.mSensorTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.sensor_temperature_text_view, "field 'mSensorTemperatureTextView'", TextView.class);
    target.mThermistorTemperatureTextView = Utils.findRequiredViewAsType(source, R.id.thermistor_temperature_text_view, "field 'mThermistorTemperatureTextView'", TextView.class);
    target.mTirePressureSensorStatusTextView = Utils.findRequiredViewAsType(source, R.id.tpms_text_view, "field 'mTirePressureSensorStatusTextView'", TextView.class);
    target.mDiagnosticTroubleCodeTextView = Utils.findRequiredViewAsType(source, R.id.dtc_text_view, "field 'mDiagnosticTroubleCodeTextView'", TextView.class);
    target.mClearDiagnosticTroubleCodeTextView = Utils.findRequiredViewAsType(source, R.id.clear_dtc_text_view, "field 'mClearDiagnosticTroubleCodeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VirtualClusterDebugFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bound state ends even if a later step fails.
    this.target = null;

    // Nulling every view field lets the retained fragment, which outlives its activity, drop
    // references to the destroyed view hierarchy; the setters must not be called until views are
    // bound again.
    target.mVinTextView = null;
    target.mOdometerTextView = null;
    target.mBatteryTextView = null;
    target.mFuelTextView = null;
    target.mSpeedTextView = null;
    target.mRpmTextView = null;
    target.mIntakeTemperatureTextView = null;
    target.mEngineTemperatureTextView = null;
    target.mCabinTemperatureTextView = null;
    target.mAntennaTemperatureTextView = null;
    target.mSensorTemperatureTextView = null;
    target.mThermistorTemperatureTextView = null;
    target.mTirePressureSensorStatusTextView = null;
    target.mDiagnosticTroubleCodeTextView = null;
    target.mClearDiagnosticTroubleCodeTextView = null;

    // The base class's bindings are released last, mirroring the constructor, where they were
    // bound first.
    super.unbind();
  }
}
