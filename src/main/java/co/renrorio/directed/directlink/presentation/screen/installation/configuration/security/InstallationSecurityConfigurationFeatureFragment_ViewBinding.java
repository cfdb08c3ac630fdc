/*
 * Butter Knife binding for the security feature fragment: the constructor finds the list view in
 * the inflated layout and assigns it to mRecyclerView, and unbind sets it back to null so the
 * fragment no longer refers to a destroyed view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationSecurityConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSecurityConfigurationFeatureFragment target;

  public InstallationSecurityConfigurationFeatureFragment_ViewBinding(InstallationSecurityConfigurationFeatureFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if configuration_feature_list is missing from the layout or is not a RecyclerView, so
    // a layout change fails at bind time rather than later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationSecurityConfigurationFeatureFragment target = this.target;
    // A second unbind call fails at once here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
