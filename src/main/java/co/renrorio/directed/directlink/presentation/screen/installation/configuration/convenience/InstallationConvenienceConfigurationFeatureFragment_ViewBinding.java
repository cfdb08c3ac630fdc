/*
 * Binds and unbinds the fragment's RecyclerView with Butter Knife, on top of the base fragment
 * bindings that the superclass constructor and unbind handle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationConvenienceConfigurationFeatureFragment_ViewBinding
    extends LoadDataBaseFragment_ViewBinding {
  private InstallationConvenienceConfigurationFeatureFragment target;

  @UiThread
  public InstallationConvenienceConfigurationFeatureFragment_ViewBinding(
      InstallationConvenienceConfigurationFeatureFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout lacks a view with id configuration_feature_list, or if that view is not
    // a RecyclerView, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationConvenienceConfigurationFeatureFragment target = this.target;
    // A second unbind call fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
