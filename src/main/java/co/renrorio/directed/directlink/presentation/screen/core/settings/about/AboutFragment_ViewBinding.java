/*
 * Connects AboutFragment's two TextView fields to views in an inflated layout and releases them
 * again; each binding can be unbound only once.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class AboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, so while
    // bound the fields are never left null.
    target.mApplicationInfo = Utils.findRequiredViewAsType(source, R.id.about_application_info, "field 'mApplicationInfo'", TextView.class);
    target.mApplicationVersion = Utils.findRequiredViewAsType(source, R.id.about_application_build_version, "field 'mApplicationVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    target.mApplicationInfo = null;
    target.mApplicationVersion = null;

    super.unbind();
  }
}
