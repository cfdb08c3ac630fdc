/*
 * ButterKnife view binding for the fragment. Binding looks up the sensors menu item in the
 * inflated layout and stores it in the fragment, on top of the parent binding for the base
 * fragment's fields. Unbinding clears that field and then the parent's.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public class InstallationAdvancedOptionsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationAdvancedOptionsFragment target;

  @UiThread
  public InstallationAdvancedOptionsFragment_ViewBinding(InstallationAdvancedOptionsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a MainMenuItem; the quoted field name is used in
    // that error message.
    target.mSensorsMenuItem = Utils.findRequiredViewAsType(source, R.id.installation_advanced_options_sensors, "field 'mSensorsMenuItem'", MainMenuItem.class);
  }

  @Override
  public void unbind() {
    InstallationAdvancedOptionsFragment target = this.target;
    // A second unbind fails here because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorsMenuItem = null;

    // Parent bindings are cleared last, the reverse of the constructor, where super binds first.
    super.unbind();
  }
}
