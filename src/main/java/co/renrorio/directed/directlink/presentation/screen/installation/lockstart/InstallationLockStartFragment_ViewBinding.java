/*
 * Butter Knife binding for the lock-start fragment. It binds the base fragment's views through the
 * superclass, looks up the recycler view, and clears that reference again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class InstallationLockStartFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InstallationLockStartFragment target;

  public InstallationLockStartFragment_ViewBinding(InstallationLockStartFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // This throws if the layout has no view with that id or the view is not a RecyclerView.
    target.mLockStartRecyclerView = Utils.findRequiredViewAsType(source, R.id.lock_start_values_list, "field 'mLockStartRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationLockStartFragment target = this.target;
    // Unbinding a second time throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockStartRecyclerView = null;

    super.unbind();
  }
}
