/*
 * Binds the fragment's WebView field to the view with the matching id after the base binding runs,
 * and clears the field again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SmartStartActivationFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SmartStartActivationFragment target;

  @UiThread
  public SmartStartActivationFragment_ViewBinding(SmartStartActivationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.smart_start_activation_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SmartStartActivationFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
