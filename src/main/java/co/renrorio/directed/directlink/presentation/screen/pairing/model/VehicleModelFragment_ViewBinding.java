/*
 * Binds the fragment's vehicle_model_list RecyclerView on top of the bindings from
 * LoadDataBaseFragment_ViewBinding, which binds first. unbind clears this class's field and then
 * delegates to super; a second unbind throws.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class VehicleModelFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleModelFragment target;

  public VehicleModelFragment_ViewBinding(VehicleModelFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no vehicle_model_list or if that view is not a RecyclerView.
    target.mVehicleModelList = Utils.findRequiredViewAsType(source, R.id.vehicle_model_list, "field 'mVehicleModelList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleModelList = null;

    super.unbind();
  }
}
