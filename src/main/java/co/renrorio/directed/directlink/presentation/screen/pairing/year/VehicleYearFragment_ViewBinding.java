/*
 * Binds VehicleYearFragment.mVehicleYearGrid to the vehicle_years_list RecyclerView under the
 * given root, after the base binding handles inherited fields, and clears it again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class VehicleYearFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleYearFragment target;

  public VehicleYearFragment_ViewBinding(VehicleYearFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the view is missing or is not a RecyclerView.
    target.mVehicleYearGrid = Utils.findRequiredViewAsType(source, R.id.vehicle_years_list, "field 'mVehicleYearGrid'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleYearFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleYearGrid = null;

    super.unbind();
  }
}
