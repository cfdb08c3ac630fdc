/*
 * Wires a VehicleMakeViewHolder to its row layout. The constructor finds vehicle_make_menu_item,
 * stores it in the holder's mMenuItem and sends debounced clicks to onMakeClicked. unbind undoes
 * both steps and works only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class VehicleMakeListAdapter$VehicleMakeViewHolder_ViewBinding implements Unbinder {
  private VehicleMakeListAdapter.VehicleMakeViewHolder target;

  private View view2131231543;

  public VehicleMakeListAdapter$VehicleMakeViewHolder_ViewBinding(
      final VehicleMakeListAdapter.VehicleMakeViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so the row layout must contain
    // vehicle_make_menu_item.
    view = Utils.findRequiredView(source, R.id.vehicle_make_menu_item, "field 'mMenuItem' and method 'onMakeClicked'");
    target.mMenuItem = Utils.castView(view, R.id.vehicle_make_menu_item, "field 'mMenuItem'", MenuItem.class);
    // The view is kept here so unbind can still detach the click listener after the holder's field
    // has been cleared.
    view2131231543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleMakeListAdapter.VehicleMakeViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    view2131231543.setOnClickListener(null);
    view2131231543 = null;
  }
}
