/*
 * Shows a web page in a WebView and passes its events to the presenter, which decides what to load
 * and what script to run. On first creation the presenter is asked to load the page. After
 * recreation the WebView's own history is restored from the saved state instead. Each finished
 * page load goes to the presenter, and back presses step through the WebView history before
 * leaving the screen.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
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

public class SmartStartActivationFragment
    extends LoadDataBaseFragment<SmartStartActivationPresenter>
    implements SmartStartActivationView, OnBackPressedListener {

  private static final String STATE_WEB_VIEW = "stateWebView";

  // region Injected fields
  @Inject SmartStartActivationPresenter mPresenter;
  // endregion

  // region Views
  @BindView(R.id.smart_start_activation_web_view) WebView mWebView;
  // endregion

  public SmartStartActivationFragment() { setRetainInstance(true); }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs only once because a retained fragment skips onCreate on configuration changes
    // and keeps the same presenter.
    getComponent(OtherComponent.class).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_smart_start_activation, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    configureWebView(mWebView);

    // On first creation the presenter picks and loads the page. On recreation the page is not
    // reloaded; the WebView history saved under STATE_WEB_VIEW is restored instead, when present.
    if (savedInstanceState == null) {
      mPresenter.onViewCreated(this);
    } else {
      Bundle state = savedInstanceState.getBundle(STATE_WEB_VIEW);
      if (state != null) {
        mWebView.restoreState(state);
      }
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The WebView state goes into its own nested bundle, so onViewCreated can read it back under
    // one key.
    Bundle state = new Bundle();
    mWebView.saveState(state);
    outState.putBundle(STATE_WEB_VIEW, state);
  }

  //region WebView
  private void configureWebView(WebView webView) {
    configureWebViewSettings(webView);
    configureWebViewClient(webView);
  }

  private void configureWebViewSettings(WebView webView) {
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(true);
    // JavaScript must be enabled for executeJavascriptCode to run the presenter's script on the
    // loaded page.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
  }

  private void configureWebViewClient(WebView webView) {
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        // Every finished load, including pages reached by going back, reaches the presenter, which
        // ignores URLs it does not expect.
        mPresenter.onPageFinishedLoading(Uri.parse(url));
      }
    });
  }
  //endregion

  @Override protected SmartStartActivationPresenter getPresenter() { return mPresenter; }

  //region OnBackPressedListener
  @Override public boolean onBackPressed() {
    // Returns true when the press was used to step back in the page history; returning false
    // leaves the press to the caller.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return false;
  }
  //endregion

  //region SmartStartActivationView
  @Override public void displayWebPage(String url) { mWebView.loadUrl(url); }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public void executeJavascriptCode(
      String javascriptCode) {
    mWebView.evaluateJavascript(javascriptCode, null);
  }
  //endregion
}
