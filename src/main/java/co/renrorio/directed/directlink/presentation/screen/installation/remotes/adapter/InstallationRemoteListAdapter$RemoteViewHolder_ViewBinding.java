/*
 * Wires a remote row's inflated view into its RemoteViewHolder. The constructor finds the
 * installation menu item, stores it as the holder's mMenuItem and sends clicks on it to
 * onRemoteClicked through a debouncing listener. unbind clears the holder field and detaches the
 * listener, and a second call throws because target is already null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationRemoteListAdapter$RemoteViewHolder_ViewBinding implements Unbinder {
  private InstallationRemoteListAdapter.RemoteViewHolder target;

  private View viewMenuItem;

  public InstallationRemoteListAdapter$RemoteViewHolder_ViewBinding(final InstallationRemoteListAdapter.RemoteViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.installation_menu_item, "field 'mMenuItem' and method 'onRemoteClicked'");
    target.mMenuItem = Utils.castView(view, R.id.installation_menu_item, "field 'mMenuItem'", MenuItem.class);
    // Kept apart from the holder's field so that unbind can still reach the view and remove its
    // click listener after mMenuItem is nulled.
    viewMenuItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemoteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationRemoteListAdapter.RemoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    viewMenuItem.setOnClickListener(null);
    viewMenuItem = null;
  }
}
