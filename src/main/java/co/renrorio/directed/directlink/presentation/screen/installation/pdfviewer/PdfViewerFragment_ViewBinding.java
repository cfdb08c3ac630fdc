/*
 * Binds the fragment's WebView from the inflated layout; findRequiredViewAsType fails when the id
 * is absent or the view has another type. unbind clears the field and nulls its own target first,
 * so a second call throws instead of clearing twice, and the base binding is unbound last.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class PdfViewerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PdfViewerFragment target;

  public PdfViewerFragment_ViewBinding(PdfViewerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PdfViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
