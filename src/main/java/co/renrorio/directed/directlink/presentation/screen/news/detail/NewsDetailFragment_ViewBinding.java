/*
 * Binds and clears the NewsDetailFragment view fields for Butter Knife. The constructor first lets
 * the base binding run, then looks up the web view and navigation bar under the given root view
 * and stores them on the fragment. unbind nulls those fields, then clears the base bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

public class NewsDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsDetailFragment target;

  @UiThread
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout lacking either id fails at bind time instead of on first use.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_web_view, "field 'mWebView'", WebView.class);
    target.mNavigationBar = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.navigation_bar, "field 'mNavigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNavigationBar = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
