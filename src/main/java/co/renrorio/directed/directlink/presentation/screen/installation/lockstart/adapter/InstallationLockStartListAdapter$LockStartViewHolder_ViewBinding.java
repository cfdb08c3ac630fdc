/*
 * Butter Knife binding for a lock-start row holder. It finds the required menu-item view and
 * stores it in the holder. It routes clicks on that view to the holder's click method and undoes
 * both on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationLockStartListAdapter$LockStartViewHolder_ViewBinding implements Unbinder {
  private InstallationLockStartListAdapter.LockStartViewHolder target;

  private View installationMenuItemView;

  public InstallationLockStartListAdapter$LockStartViewHolder_ViewBinding(InstallationLockStartListAdapter.LockStartViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown if the row layout lacks this id.
    view = Utils.findRequiredView(source, R.id.installation_menu_item, "field 'mMenuItem' and method 'onConfigurationValueClicked'");
    target.mMenuItem = Utils.castView(view, R.id.installation_menu_item, "field 'mMenuItem'", MenuItem.class);
    installationMenuItemView = view;
    // The debouncing listener drops further clicks that arrive before the previous click has been
    // handled, so a quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfigurationValueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationLockStartListAdapter.LockStartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;

    // Removing the listener releases the anonymous class's reference to the unbound holder.
    installationMenuItemView.setOnClickListener(null);
    installationMenuItemView = null;
  }
}
