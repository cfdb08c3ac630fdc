/*
 * Binds the fragment's RecyclerView from the inflated layout, on top of the bindings made by
 * LoadDataBaseFragment_ViewBinding, and clears it again in unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationRemoteBrandsFragment_ViewBinding  extends LoadDataBaseFragment_ViewBinding {
  private InstallationRemoteBrandsFragment target;

  @UiThread
  public InstallationRemoteBrandsFragment_ViewBinding(InstallationRemoteBrandsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks this view or the view
    // is not a RecyclerView.
    target.mRemoteBrandsRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_remote_brands_list, "field 'mRemoteBrandsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallationRemoteBrandsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemoteBrandsRecyclerView = null;

    // The subclass field is cleared first and the parent bindings afterwards, reversing the order
    // of construction.
    super.unbind();
  }
}
