/*
 * Connects the vehicle row's MenuItem to the view holder's mMenuItem field and sends taps on it to
 * onVehicleClicked through a debounced listener. unbind later clears the field and removes that
 * listener, and it can run only once for each binding.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class VehicleSelectionListAdapter$VehicleSelectionViewHolder_ViewBinding implements Unbinder {
  private VehicleSelectionListAdapter.VehicleSelectionViewHolder target;

  /**
   * Holds the tapped view only so that unbind can remove its listener, which means the constructor
   * must have run before unbind.
   */
  private View view2131231551;

  public VehicleSelectionListAdapter$VehicleSelectionViewHolder_ViewBinding(VehicleSelectionListAdapter.VehicleSelectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the click handler. findRequiredView throws if the
    // layout has no view with this id, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.vehicle_selection_adapter_item, "field 'mMenuItem' and method 'onVehicleClicked'");
    target.mMenuItem = Utils.castView(view, R.id.vehicle_selection_adapter_item, "field 'mMenuItem'", MenuItem.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleSelectionListAdapter.VehicleSelectionViewHolder target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    view2131231551.setOnClickListener(null);
    view2131231551 = null;
  }
}
