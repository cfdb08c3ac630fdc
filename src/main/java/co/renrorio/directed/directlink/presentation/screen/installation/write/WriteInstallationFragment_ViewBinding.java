/*
 * Looks up the fragment's two menu items by id after the base class binds its own views, and
 * unbind releases them again. unbind may run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public class WriteInstallationFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private WriteInstallationFragment target;

  public WriteInstallationFragment_ViewBinding(WriteInstallationFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    // The view must exist under this id and be a MainMenuItem. The quoted name is used in the
    // error raised when the lookup fails.
    target.mFlashFirmwareMenuItem = Utils.findRequiredViewAsType(source, R.id.vehicle_selected_flash_button, "field 'mFlashFirmwareMenuItem'", MainMenuItem.class);
    target.mSelectFirmwareMenuItem = Utils.findRequiredViewAsType(source, R.id.vehicle_selected_start_over_button, "field 'mSelectFirmwareMenuItem'", MainMenuItem.class);
  }

  @Override
  public void unbind() {
    WriteInstallationFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlashFirmwareMenuItem = null;
    target.mSelectFirmwareMenuItem = null;

    // The subclass fields are cleared before the base class releases its own.
    super.unbind();
  }
}
