/*
 * Butter Knife binding for the features menu fragment: the constructor finds the remote starter
 * row in the inflated layout and assigns it to mMenuRemoteStarter, and unbind sets it back to
 * null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationFeaturesConfigurationFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationFeaturesConfigurationFragment target;

  public InstallationFeaturesConfigurationFragment_ViewBinding(InstallationFeaturesConfigurationFragment target, View source) {
    super(target, source);

    this.target = target;

    // The same view id is also used for this row's click handler. The call throws if the view is
    // missing from the layout or is not a MenuItem.
    target.mMenuRemoteStarter = Utils.findRequiredViewAsType(source, R.id.installation_features_configuration_remote_starter, "field 'mMenuRemoteStarter'", MenuItem.class);
  }

  @Override
  public void unbind() {
    InstallationFeaturesConfigurationFragment target = this.target;
    // A second unbind call fails at once here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRemoteStarter = null;

    super.unbind();
  }
}
