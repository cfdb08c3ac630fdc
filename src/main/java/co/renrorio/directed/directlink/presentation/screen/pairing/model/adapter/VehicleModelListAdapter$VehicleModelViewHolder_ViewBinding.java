/*
 * Wires a VehicleModelViewHolder to its item layout with ButterKnife. The constructor finds the
 * required menu item view, casts it into the holder's mMenuItem field, and attaches a debouncing
 * click listener that calls onModelClicked. unbind reverses both steps and can succeed only once
 * per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class VehicleModelListAdapter$VehicleModelViewHolder_ViewBinding implements Unbinder {
  private VehicleModelListAdapter.VehicleModelViewHolder target;

  private View view2131231546;

  @UiThread
  public VehicleModelListAdapter$VehicleModelViewHolder_ViewBinding(final VehicleModelListAdapter.VehicleModelViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vehicle_model_menu_item, "field 'mMenuItem' and method 'onModelClicked'");
    target.mMenuItem = Utils.castView(view, R.id.vehicle_model_menu_item, "field 'mMenuItem'", MenuItem.class);
    // Keeps the view so that unbind can later remove the click listener from this same view.
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleModelListAdapter.VehicleModelViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    view2131231546.setOnClickListener(null);
    view2131231546 = null;
  }
}
