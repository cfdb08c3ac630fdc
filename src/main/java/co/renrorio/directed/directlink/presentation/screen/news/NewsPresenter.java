/*
 * Loads the latest news once and feeds it to a NewsView. On the first onViewCreated it shows
 * loading and runs GetLatestNewsUseCase. The subscriber either stores a copy of the result in
 * mNews and displays it, or shows an error. Later onViewCreated calls, such as when the retained
 * fragment rebuilds its view, redisplay mNews without loading again. Until a load succeeds mNews
 * is empty, which shows the empty view.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.news.GetLatestNewsUseCase;
import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class NewsPresenter extends LoadDataBasePresenter<NewsView> {

    private final GetLatestNewsUseCase mGetLatestNewsUseCase;

    /**
     * Starts as an empty list, so updateNews never sees null even if no load has finished.
     */
    private List<DisplayableItem> mNews;

    @Inject
    public NewsPresenter(final GetLatestNewsUseCase getLatestNewsUseCase) {
        mGetLatestNewsUseCase = getLatestNewsUseCase;
        mNews = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(final NewsView newsView) {
        super.onViewCreated(newsView);

        if (isInitializing()) {
            showLoading();
            // getView() is read after super.onViewCreated, so the new view is attached before its
            // context is handed to the subscriber.
            mGetLatestNewsUseCase.execute(onSubscriber(new GetLatestNewsSubscriber(getView().context())));
        } else {
            updateNews();
        }
    }

    void onNewsClick(final DisplayableItem item) {
        // Only News items open a detail screen; tapping any other DisplayableItem type does
        // nothing.
        if (item instanceof News) {
            getView().navigateToNewsDetail((News) item);
        }
    }

    private void updateNews() {
        // A fetch that returns zero items takes the empty-view branch rather than showing an empty
        // list.
        if (!mNews.isEmpty()) {
            getView().updateNews(mNews);
        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class GetLatestNewsSubscriber extends ErrorReportingSubscriber<List<DisplayableItem>> {

        public GetLatestNewsSubscriber(final Context context) {
            super(context);
        }


        @Override
        public void onError(final Throwable e) {
            // The base class reports the error first. Only then is the loading indicator hidden
            // and the message shown.
            super.onError(e);

            onFinish();

            Timber.e(e, "An error occurred while loading GetLatestNewsSubscriber.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(final List<DisplayableItem> displayableNews) {
            onFinish();

            // The result is copied, so later changes to the emitted list cannot alter mNews. For
            // example, a fetch of 3 items logs "Fetched [3] news" and then shows the list.
            mNews = Lists.newArrayList(displayableNews);
            Timber.d("Fetched [%d] news, updating list with them.", mNews.size());

            updateNews();
        }

        /**
         * Shared by onNext and onError, so the loading indicator is hidden whichever way the load
         * ends.
         */
        private void onFinish() {
            Timber.d("Finished loading GetLatestNewsSubscriber.");
            hideLoading();
        }
    }
}
