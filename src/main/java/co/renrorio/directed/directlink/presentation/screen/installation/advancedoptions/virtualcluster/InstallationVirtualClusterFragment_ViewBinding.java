/*
 * Binds the virtual cluster fragment's views and resources. The parent binding is set up first.
 * Then each view field is looked up in the fragment's root view, and the colour and drawables are
 * resolved from that view's context. unbind clears only the view fields declared here and then
 * hands over to the parent's unbind, and calling it twice throws.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram.VehicleDiagram;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.FuelGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.RpmGauge;
import co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster.SpeedGauge;

public class InstallationVirtualClusterFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationVirtualClusterFragment target;

  @UiThread
  public InstallationVirtualClusterFragment_ViewBinding(InstallationVirtualClusterFragment target,
      View source) {
    // The parent constructor runs before any field here is set, and it handles whatever the base
    // fragment class binds.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error. A layout missing any of these views therefore fails here,
    // not later through a null field.
    target.mVinValue = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_vin_value, "field 'mVinValue'", TextView.class);
    target.mBatteryVoltage = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_battery_voltage, "field 'mBatteryVoltage'", TextView.class);
    target.mEngineTemperature = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_engine_temperature_value, "field 'mEngineTemperature'", TextView.class);
    target.mSensorTemperature = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_sensor_temperature_value, "field 'mSensorTemperature'", TextView.class);
    target.mMilErrorCount = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_mil_number_errors, "field 'mMilErrorCount'", TextView.class);
    target.mVehicleDiagram = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_vehicle_diagram, "field 'mVehicleDiagram'", VehicleDiagram.class);
    target.mFuelGauge = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_fuel_gauge, "field 'mFuelGauge'", FuelGauge.class);
    target.mRpmGauge = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_rpm_gauge, "field 'mRpmGauge'", RpmGauge.class);
    target.mSpeedGauge = Utils.findRequiredViewAsType(source, R.id.installation_virtual_cluster_speed_gauge, "field 'mSpeedGauge'", SpeedGauge.class);
    // Resources come from the source view's context and are read once; the fragment keeps using
    // these objects until it is bound again.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.gray);
    target.mBulletActivatedDrawable = ContextCompat.getDrawable(context, R.drawable.bullet_activated);
    target.mBulletInactiveDrawable = ContextCompat.getDrawable(context, R.drawable.bullet_inactive);
    target.mLockArmedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock_armed);
    target.mLockDisarmedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_unlock);
  }

  @Override
  public void unbind() {
    InstallationVirtualClusterFragment target = this.target;
    // A second unbind hits this check, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colour and drawable fields keep their values after
    // unbind.
    target.mVinValue = null;
    target.mBatteryVoltage = null;
    target.mEngineTemperature = null;
    target.mSensorTemperature = null;
    target.mMilErrorCount = null;
    target.mVehicleDiagram = null;
    target.mFuelGauge = null;
    target.mRpmGauge = null;
    target.mSpeedGauge = null;

    // The parent unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
