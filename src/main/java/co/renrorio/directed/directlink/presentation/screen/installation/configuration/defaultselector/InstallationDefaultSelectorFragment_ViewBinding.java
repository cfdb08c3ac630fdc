/*
 * Finds and clears the default selector fragment's RecyclerView through Butter Knife, on top of
 * the base fragment bindings handled by the superclass.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class InstallationDefaultSelectorFragment_ViewBinding
    extends BaseFragment_ViewBinding {
  private InstallationDefaultSelectorFragment target;

  @UiThread
  public InstallationDefaultSelectorFragment_ViewBinding(InstallationDefaultSelectorFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Throws if installation_default_value_selector is missing from the layout or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_default_value_selector, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationDefaultSelectorFragment target = this.target;
    // Guards against a double unbind: the target is cleared before the view field, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
