/*
 * Presents one News on the detail screen: the item arrives through the constructor and is pushed
 * to the attached view through setNews each time a view is created.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

@PerActivity
public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    private final News mNews;

    @Inject
    public NewsDetailPresenter(News news) {
        this.mNews = news;
    }

    @Override
    public void onViewCreated(NewsDetailView view) {
        super.onViewCreated(view);

        // Because this runs on every onViewCreated, a recreated view receives the same News again.
        getView().setNews(mNews);
    }

}
