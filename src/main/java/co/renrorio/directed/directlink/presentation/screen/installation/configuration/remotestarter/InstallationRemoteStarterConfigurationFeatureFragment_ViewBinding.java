/*
 * Binds the remote starter fragment's RecyclerView through Butter Knife, extending the base
 * fragment's bindings. The constructor binds the parent's views first and then finds the list by
 * id. unbind clears this field and then the parent's.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationRemoteStarterConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationRemoteStarterConfigurationFeatureFragment target;

  @UiThread
  public InstallationRemoteStarterConfigurationFeatureFragment_ViewBinding(InstallationRemoteStarterConfigurationFeatureFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no RecyclerView with this id; the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationRemoteStarterConfigurationFeatureFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Releasing the view keeps the retained fragment from holding on to a destroyed view
    // hierarchy.
    target.mRecyclerView = null;

    super.unbind();
  }
}
