/*
 * Hosts the news detail screen. It holds the News delivered by intent extra and builds a
 * NewsComponent whose NewsModule receives that News. It adds a NewsDetailFragment to the fragment
 * container. The fragment then gets this component to inject a presenter that receives the News
 * passed to NewsModule.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerNewsComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.NewsComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class NewsDetailActivity extends BaseActivity<NewsComponent> {

    // Filled from the "news" intent extra by NewsDetailActivity$$ExtraInjector
    News mNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // already added, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new NewsDetailFragment());
        }
    }

    @NonNull
    @Override
    protected NewsComponent createComponent(@NonNull ApplicationComponent applicationComponent, @NonNull ActivityModule activityModule) {
        // NewsModule takes whatever mNews holds at the moment this runs, so the extra has to be
        // injected into mNews before the component is created.
        return DaggerNewsComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .newsModule(new NewsModule(mNews))
                .build();
    }

    @Override
    protected void inject(@NonNull ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }
}
