/*
 * Wires a PreviousInstallationViewHolder to its layout. The constructor looks up the required
 * menu-item view in the source view, casts it to MenuItem, stores it in the holder's field, and
 * attaches a debouncing click listener that calls the holder's onPreviousInstallationButton.
 * unbind reverses this exactly once, clearing the holder field and removing the listener.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class PreviousInstallationListAdapter$PreviousInstallationViewHolder_ViewBinding implements Unbinder {
  private PreviousInstallationListAdapter.PreviousInstallationViewHolder target;

  /**
   * Keeps the bound view so unbind can detach its click listener after the holder's field has been
   * cleared.
   */
  private View view2131231119;

  @UiThread
  public PreviousInstallationListAdapter$PreviousInstallationViewHolder_ViewBinding(
      final PreviousInstallationListAdapter.PreviousInstallationViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_all_basic_menu_item_menu_item, "field 'mPreviousInstallationButton' and method 'onPreviousInstallationButton'");
    target.mPreviousInstallationButton = Utils.castView(view, R.id.item_all_basic_menu_item_menu_item, "field 'mPreviousInstallationButton'", MenuItem.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousInstallationButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousInstallationListAdapter.PreviousInstallationViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviousInstallationButton = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
