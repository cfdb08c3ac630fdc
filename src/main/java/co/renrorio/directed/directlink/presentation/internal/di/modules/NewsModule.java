/*
 * Captures one News object at construction and provides that same object to activity-scoped
 * injection.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsModule {
    private News mNews;

    public NewsModule(News news) {
        // A null argument throws a NullPointerException here, so provideNews never returns null.
        mNews = Preconditions.checkNotNull(news, "News must be set.");
    }

    @Provides
    @PerActivity
    public News provideNews() {
        return mNews;
    }

}
