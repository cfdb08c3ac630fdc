/*
 * Shows one News in detail. The presenter is injected in onCreate from the activity's
 * NewsComponent and gets this view in onViewCreated. The presenter then calls setNews, which puts
 * the title in the navigation bar and renders the headline, content and a link style in the
 * WebView. setNews dereferences mWebView and mNavigationBar, so they must be bound before the
 * presenter receives the view.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.NewsComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import javax.inject.Inject;

public class NewsDetailFragment extends BaseFragment<NewsDetailPresenter> implements NewsDetailView {

    private static final String WEB_VIEW_MIME_TYPE = "text/html";

    /**
     * %s takes the headline, so a headline of Budget results becomes <h2>Budget results</h2> above
     * the content.
     */
    private static final String HTML_HEADER_FORMAT = "<h2>%s</h2>";
    /**
     * A style element applies to the whole document wherever it appears, so appending it after the
     * content still colours every link and removes underlines.
     */
    private static final String HTML_CSS = "<style>" +
            "a { color: #F79022; text-decoration: none}" +
            "</style>";

    @Inject
    NewsDetailPresenter mPresenter;

    WebView mWebView;

    NavigationBar mNavigationBar;

    /**
     * A retained fragment survives configuration changes, and onCreate is not called again for it,
     * so injection and the presenter are kept for the activity's lifetime.
     */
    public NewsDetailFragment() {
        super();
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NewsComponent) getComponent(NewsComponent.class)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.onViewCreated(this);
    }

    @Override
    protected NewsDetailPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The navigation bar shows the title, while the WebView heading uses the separate headline
     * field.
     */
    private void setNewsTitle(@NonNull String title) {
        mNavigationBar.setTitle(title);
    }

    private void setNewsContent(@NonNull News news) {
        final String htmlHeader = String.format(HTML_HEADER_FORMAT, news.getHeadline());
        // Order is heading, then body HTML, then styles.
        final String html = htmlHeader + news.getContent() + HTML_CSS;

        // loadData treats '#' and '%' as URL syntax, which would cut off the HTML
        mWebView.loadDataWithBaseURL(null, html, WEB_VIEW_MIME_TYPE, "UTF-8", null);
    }

    /**
     * Both parts are filled from the same News in one call, so the bar title and the page never
     * show different items.
     */
    @Override
    public void setNews(@NonNull News news) {
        setNewsTitle(news.getTitle());
        setNewsContent(news);
    }

}
