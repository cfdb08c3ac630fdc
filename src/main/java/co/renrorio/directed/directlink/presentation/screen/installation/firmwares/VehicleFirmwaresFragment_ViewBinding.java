/*
 * Binds the firmware RecyclerView into the fragment after the base class binds its own views, and
 * nulls it again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class VehicleFirmwaresFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleFirmwaresFragment target;

  public VehicleFirmwaresFragment_ViewBinding(VehicleFirmwaresFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks vehicle_firmwares_list or that view is not a RecyclerView.
    target.mFirmwaresRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_firmwares_list, "field 'mFirmwaresRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleFirmwaresFragment target = this.target;
    // A second unbind fails here; the target is cleared before the field is reset and before the
    // base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirmwaresRecyclerView = null;

    super.unbind();
  }
}
