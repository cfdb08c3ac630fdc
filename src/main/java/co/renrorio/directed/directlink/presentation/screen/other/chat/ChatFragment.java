/*
 * Shows the chat page in a WebView. The fragment injects its ChatPresenter from the
 * OtherComponent, configures the WebView once the view exists, and then hands itself to the
 * presenter, which later calls loadWebPage with the URL it resolved. Back presses step through the
 * WebView's own history before the host handles them.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.OtherComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

public class ChatFragment extends BaseFragment<ChatPresenter> implements ChatView, OnBackPressedListener {

    @Inject
    ChatPresenter mPresenter;

    @BindView(R.id.chat_web_view)
    WebView mWebView;

    public ChatFragment() {
        // Retaining the instance keeps this fragment object, and with it the injected presenter,
        // across configuration changes instead of recreating them.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated uses mPresenter; the component comes from
        // the hosting activity, so the host must supply an OtherComponent.
        getComponent(OtherComponent.class).inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is configured before the presenter is told about the view, so any URL the
        // presenter loads already runs with JavaScript and DOM storage enabled.
        configureWebView(mWebView);
        mPresenter.onViewCreated(this);
    }

    private void configureWebView(WebView webView) {
        configureWebViewSettings(webView);
    }

    private void configureWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient makes link navigation load inside this WebView instead of
        // being handed to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected ChatPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller the press was consumed; false lets the host fall back to
        // its default back handling.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void loadWebPage(String url) {
        mWebView.loadUrl(url);
    }
}
