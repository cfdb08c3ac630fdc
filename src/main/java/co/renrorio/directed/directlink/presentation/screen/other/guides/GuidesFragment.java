/*
 * Shows the guides web page in a WebView and forwards page events to GuidesPresenter, which
 * decides what to load and which script to run. The WebView is configured before the presenter
 * learns that the view exists, because that call starts the first page load. Every finished page
 * is reported back, PDF downloads are reopened through an embedded online viewer, and back presses
 * step through the WebView history before they reach the activity.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import javax.inject.Inject;

public class GuidesFragment extends LoadDataBaseFragment<GuidesPresenter>
        implements GuidesView, OnBackPressedListener {

    private static final String MIME_TYPE_PDF = "application/pdf";

    @BindView(R.id.guides_web_view)
    WebView mWebView;

    @Inject
    GuidesPresenter mPresenter;

    public GuidesFragment() {
        // The instance, and with it the injected presenter, survives configuration changes; the
        // view is still rebuilt each time.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the hosting activity's component, so it waits until onCreate.
        getComponent(OtherComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guides, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureWebView(mWebView);
        mPresenter.onViewCreated(this);
    }

    private void configureWebView(WebView webView) {
        configureWebViewSettings(webView);
        configureWebViewClient(webView);
    }

    private void configureWebViewSettings(WebView webView) {
        // JavaScript must be on for the presenter's prefill script; zoom works by pinch, with the
        // on-screen buttons hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

    private void configureWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Called for every page; the presenter filters by URL.
                mPresenter.onPageFinishedLoading(Uri.parse(url));
            }
        });

        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Only non-empty PDF links are handled, by loading them through the viewer with the
            // link percent-encoded as a query value; other downloads are ignored.
            if(mimetype.equals(MIME_TYPE_PDF) && url != null && !url.isEmpty()) {
                webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url));
            }
        });
    }

    @Override
    protected GuidesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Go back in history if possible else let activity consume the back press.
     *
     * @return Value of WebView.canGoBack()
     */
    @Override
    public boolean onBackPressed() {
        if(!mWebView.canGoBack()){
            return false;
        }
        mWebView.goBack();
        return true;
    }

    @Override
    public void displayWebPage(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void executeJavascript(String script) {
        // With no callback, the script's result is discarded.
        mWebView.evaluateJavascript(script, null);
    }
}
