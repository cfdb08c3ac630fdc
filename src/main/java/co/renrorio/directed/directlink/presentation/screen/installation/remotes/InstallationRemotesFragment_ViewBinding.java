/*
 * Binds the fragment's RecyclerView on top of the bindings the LoadDataBaseFragment base binding
 * sets up. unbind clears this class's field first, then lets the base class release its own.
 * Calling unbind twice throws IllegalStateException.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationRemotesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationRemotesFragment target;

  @UiThread
  public InstallationRemotesFragment_ViewBinding(InstallationRemotesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no installation_remotes_list view, or if that view is not a
    // RecyclerView.
    target.mRemotesRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_remotes_list, "field 'mRemotesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationRemotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemotesRecyclerView = null;

    super.unbind();
  }
}
