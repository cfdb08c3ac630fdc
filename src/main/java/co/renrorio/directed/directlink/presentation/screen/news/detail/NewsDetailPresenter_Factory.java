/*
 * Creates NewsDetailPresenter for Dagger: get asks the News provider for a value and passes it to
 * the presenter's constructor, and create wraps a provider in a new factory.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import co.renrorio.directed.directlink.data.model.news.News;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  private final Provider<News> newsProvider;

  public NewsDetailPresenter_Factory(Provider<News> newsProvider) {
    this.newsProvider = newsProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    // The factory keeps no instance, so each get builds a new presenter with a freshly provided
    // News.
    return new NewsDetailPresenter(newsProvider.get());
  }

  public static NewsDetailPresenter_Factory create(Provider<News> newsProvider) {
    return new NewsDetailPresenter_Factory(newsProvider);
  }
}
