/*
 * Binds VehicleScanningFragment's list and refresh views from its inflated layout with Butter
 * Knife, and clears them on unbind. The parent binding binds first and unbinds last.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class VehicleScanningFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleScanningFragment target;

  public VehicleScanningFragment_ViewBinding(VehicleScanningFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.scan_results, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VehicleScanningFragment target = this.target;
    // A second unbind is rejected, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
