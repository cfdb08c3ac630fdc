/*
 * Wires one remote-brand row to its view holder. The constructor finds the required menu-item view
 * in the inflated row, stores it in the holder's mMenuItem field and sends debounced clicks to
 * onRemoteBrandClicked. unbind clears the field and the click listener so the holder no longer
 * holds the view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationRemoteBrandListAdapter$RemoteViewHolder_ViewBinding implements Unbinder {
  private InstallationRemoteBrandListAdapter.RemoteViewHolder target;

  private View mMenuItemView;

  @UiThread
  public InstallationRemoteBrandListAdapter$RemoteViewHolder_ViewBinding(
      final InstallationRemoteBrandListAdapter.RemoteViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remote_brand_menu_item, "field 'mMenuItem' and method 'onRemoteBrandClicked'");
    target.mMenuItem = Utils.castView(view, R.id.remote_brand_menu_item, "field 'mMenuItem'", MenuItem.class);
    // Kept so unbind can detach the click listener after the holder's field has been cleared.
    mMenuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteBrandClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallationRemoteBrandListAdapter.RemoteViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    mMenuItemView.setOnClickListener(null);
    mMenuItemView = null;
  }
}
