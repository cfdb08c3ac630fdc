/*
 * Binds the fragment's security-system row to mSecurityOption after the base class binds its own
 * views, and clears it on unbind before delegating upward.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class InstallationSystemTypeFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSystemTypeFragment target;

  public InstallationSystemTypeFragment_ViewBinding(InstallationSystemTypeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this view id or the view is not a MenuItem, so the layout and
    // this id must stay in step.
    target.mSecurityOption = Utils.findRequiredViewAsType(source, R.id.installation_system_type_security_system, "field 'mSecurityOption'", MenuItem.class);
  }

  @Override
  public void unbind() {
    InstallationSystemTypeFragment target = this.target;
    // A second unbind call fails here because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityOption = null;

    super.unbind();
  }
}
