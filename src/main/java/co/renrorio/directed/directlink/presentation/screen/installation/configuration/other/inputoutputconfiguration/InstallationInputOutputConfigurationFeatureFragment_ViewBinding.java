/*
 * Binds and unbinds the input/output fragment's RecyclerView through Butter Knife, on top of the
 * base fragment's bindings. The constructor lets the parent bind first and then looks up the list
 * by id. unbind clears this class's field and then the parent's.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationInputOutputConfigurationFeatureFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationInputOutputConfigurationFeatureFragment target;

  @UiThread
  public InstallationInputOutputConfigurationFeatureFragment_ViewBinding(InstallationInputOutputConfigurationFeatureFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no RecyclerView with this id; the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.configuration_feature_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationInputOutputConfigurationFeatureFragment target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing the field lets the retained fragment drop its reference to the destroyed view
    // hierarchy.
    target.mRecyclerView = null;

    super.unbind();
  }
}
