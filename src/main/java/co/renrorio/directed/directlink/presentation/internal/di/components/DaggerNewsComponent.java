package co.renrorio.directed.directlink.presentation.internal.di.components;

import android.app.Activity;

import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule_ActivityFactory;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.NewsModule_ProvideNewsFactory;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailFragment;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailFragment_MembersInjector;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailPresenter;
import co.renrorio.directed.directlink.presentation.screen.news.detail.NewsDetailPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewsComponent implements NewsComponent {
  private Provider<Activity> activityProvider;

  private Provider<News> provideNewsProvider;

  private Provider<NewsDetailPresenter> newsDetailPresenterProvider;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.provideNewsProvider =
        DoubleCheck.provider(NewsModule_ProvideNewsFactory.create(builder.newsModule));
    this.newsDetailPresenterProvider =
        DoubleCheck.provider(NewsDetailPresenter_Factory.create(provideNewsProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(NewsDetailFragment fragment) {
    NewsDetailFragment_MembersInjector.injectMPresenter(fragment, newsDetailPresenterProvider.get());
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private NewsModule newsModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NewsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (newsModule == null) {
        throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder newsModule(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
