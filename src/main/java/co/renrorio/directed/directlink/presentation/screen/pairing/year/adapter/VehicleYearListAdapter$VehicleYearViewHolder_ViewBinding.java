/*
 * Wires a VehicleYearViewHolder to its item view: the constructor finds the required
 * menu_item_text view, casts it to a TextView, stores it in the holder and attaches a debouncing
 * click listener that forwards to onYearClicked, and unbind undoes both steps once.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleYearListAdapter$VehicleYearViewHolder_ViewBinding implements Unbinder {
  private VehicleYearListAdapter.VehicleYearViewHolder target;

  /**
   * Kept here so unbind can still detach the click listener after the holder's own field has been
   * cleared.
   */
  private View menuItemTextView;

  public VehicleYearListAdapter$VehicleYearViewHolder_ViewBinding(
      final VehicleYearListAdapter.VehicleYearViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_item_text, "field 'mMenuItem' and method 'onYearClicked'");
    target.mMenuItem = Utils.castView(view, R.id.menu_item_text, "field 'mMenuItem'", TextView.class);
    menuItemTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleYearListAdapter.VehicleYearViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    menuItemTextView.setOnClickListener(null);
    menuItemTextView = null;
  }
}
