package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailFragment;

import dagger.Component;

@PerActivity
@Component(
        modules = {ActivityModule.class, NewsModule.class},
        dependencies = {ApplicationComponent.class}
)
public interface NewsComponent extends ActivityComponent {

    void inject(NewsDetailFragment newsDetailFragment);
}
