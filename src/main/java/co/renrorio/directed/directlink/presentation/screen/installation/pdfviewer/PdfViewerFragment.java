/*
 * Shows the PDF in a WebView. In onCreate it injects its presenter from the activity's
 * PdfViewerComponent; once the layout is bound it configures the WebView, then hands itself to the
 * presenter, which calls back openPdfByBrowser with the URL to load.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.pdfviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.PdfViewerComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

public class PdfViewerFragment extends BaseFragment<PdfViewerPresenter>
    implements PdfViewerView {
  @Inject PdfViewerPresenter mPresenter;
  @BindView(R.id.pdf_viewer_webview) WebView mWebView;

  public PdfViewerFragment() {
    // A retained instance keeps its injected presenter across activity recreation, and onCreate is
    // not called again for it, so injection happens once.
    setRetainInstance(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((PdfViewerComponent) getComponent(PdfViewerComponent.class)).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Settings must be applied before the presenter runs, because the presenter triggers the page
    // load straight away.
    configureWebViewSettings(mWebView.getSettings());

    mPresenter.onViewCreated(this);
  }

  private void configureWebViewSettings(WebSettings webSettings) {
    // Scripts and DOM storage are turned on for the loaded page; pinch zoom is enabled while the
    // on-screen zoom buttons stay hidden.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
  }

  @Override
  protected PdfViewerPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void openPdfByBrowser(String url) {
    // The page loads inside this fragment's WebView.
    mWebView.loadUrl(url);
  }
}
