/*
 * Looks up the fragment's RecyclerView in the inflated view and stores it in mRecyclerView. unbind
 * clears it, and the parent binding covers the inherited fields.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationFirmwareConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationFirmwareConfigurationFeatureFragment target;

  public InstallationFirmwareConfigurationFeatureFragment_ViewBinding(InstallationFirmwareConfigurationFeatureFragment target,
      View source) {
    super(target, source);
    this.target = target;
    // Fails if configuration_feature_list is absent or not a RecyclerView, and names the target
    // field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationFirmwareConfigurationFeatureFragment target = this.target;
    // Unbinding is single-use; calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    // The parent binding is released after this class's own field.
    super.unbind();
  }
}
