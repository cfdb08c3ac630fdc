/*
 * Binds the fragment's RecyclerView field to its view by id after the base binding, and clears the
 * field on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class VehicleMakeFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleMakeFragment target;

  @UiThread
  public VehicleMakeFragment_ViewBinding(VehicleMakeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id, or if the view is not a RecyclerView.
    target.mVehicleMakesList = Utils.findRequiredViewAsType(source, R.id.vehicle_makes_list, "field 'mVehicleMakesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleMakeFragment target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleMakesList = null;

    // This class's own field is cleared before the base binding releases its fields.
    super.unbind();
  }
}
