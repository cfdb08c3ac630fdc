/*
 * Shows the application guide page in a WebView. The presenter is injected in onCreate from the
 * activity's VehicleSolutionComponent. The web view is bound and configured once the view exists,
 * and only then does the presenter start, later calling loadWebPage with the address to show. Back
 * presses step through the web view's own history first and fall through only when there is no
 * earlier page.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import javax.inject.Inject;

public class SearchSolutionsApplicationGuideFragment extends LoadDataBaseFragment<SearchSolutionsApplicationGuidePresenter> implements SearchSolutionsApplicationGuideView,
        OnBackPressedListener {
    @Inject SearchSolutionsApplicationGuidePresenter mPresenter;

    @BindView(R.id.application_guide_web_view) WebView mWebView;

    public SearchSolutionsApplicationGuideFragment() {
        // Required empty public constructor
        setRetainInstance(true);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((VehicleSolutionComponent) getComponent(VehicleSolutionComponent.class)).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_application_guide, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are applied before the presenter runs, so they are already in place when the
        // page loads.
        configureWebView(mWebView);
        mPresenter.onViewCreated(this);
    }

    private void configureWebView(WebView webView) {
        configureWebViewSettings(webView);
    }

    private void configureWebViewSettings(WebView webView) {
        // A wide viewport with an initial scale of 1 percent opens the page zoomed out to fit the
        // screen width. Pinch zoom stays available, while the on-screen zoom buttons are hidden.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
    }

    @Override protected SearchSolutionsApplicationGuidePresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Returns true when the press was used to go back one page; false lets the caller treat it as
     * a normal back press.
     */
    @Override public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override public void loadWebPage(String url) {
        mWebView.loadUrl(url);
    }
}
