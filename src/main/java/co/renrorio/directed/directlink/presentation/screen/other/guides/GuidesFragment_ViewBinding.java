/*
 * Adds the WebView lookup to the base fragment's view binding, and on unbind clears it before the
 * base class clears its own bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class GuidesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private GuidesFragment target;

  public GuidesFragment_ViewBinding(GuidesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.guides_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GuidesFragment target = this.target;
    // A second unbind throws instead of running the base unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
