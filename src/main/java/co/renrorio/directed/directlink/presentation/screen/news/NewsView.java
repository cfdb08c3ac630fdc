/*
 * The contract NewsPresenter uses to drive the news screen: show a list of items, or open details
 * for one news item. It also includes the loading, empty and content states from its two parent
 * views.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface NewsView extends LoadDataView, LoadContentView {

    void updateNews(List<DisplayableItem> news);

    void navigateToNewsDetail(News news);
}
