/*
 * Sets NewsDetailFragment.mPresenter for Dagger. injectMembers takes a presenter from the provider
 * and stores it through the static injectMPresenter. injectMPresenter can also be called directly
 * when a presenter is already at hand.
 */
package co.renrorio.directed.directlink.presentation.screen.news.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector
    implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailPresenter> mPresenterProvider;

  public NewsDetailFragment_MembersInjector(Provider<NewsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<NewsDetailPresenter> mPresenterProvider) {
    return new NewsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // The provider is asked once per injection, so whether two fragments share a presenter depends
    // only on what that provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewsDetailFragment instance, NewsDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
