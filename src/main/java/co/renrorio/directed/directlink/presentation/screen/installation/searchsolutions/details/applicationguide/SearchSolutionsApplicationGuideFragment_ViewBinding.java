/*
 * Binds and unbinds the fragment's WebView field on top of the base fragment binding. The
 * constructor looks up the required view by id and type. unbind clears the field, drops its
 * reference to the fragment, and then lets the base class clear its own bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SearchSolutionsApplicationGuideFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private SearchSolutionsApplicationGuideFragment target;

  public SearchSolutionsApplicationGuideFragment_ViewBinding(SearchSolutionsApplicationGuideFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.application_guide_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SearchSolutionsApplicationGuideFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
