/*
 * Dagger factory that builds a NewsPresenter, pulling a GetLatestNewsUseCase from its provider on
 * each get call. Keeping one presenter per activity is up to the component that wraps this
 * factory.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import co.renrorio.directed.directlink.data.interactor.news.GetLatestNewsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
    private final Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider;

    public NewsPresenter_Factory(final Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider) {
        this.getLatestNewsUseCaseProvider = getLatestNewsUseCaseProvider;
    }

    @Override
    public NewsPresenter get() {
        // Each call creates a new presenter with a freshly provided use case.
        return new NewsPresenter(getLatestNewsUseCaseProvider.get());
    }

    public static NewsPresenter_Factory create(final Provider<GetLatestNewsUseCase> getLatestNewsUseCaseProvider) {
        return new NewsPresenter_Factory(getLatestNewsUseCaseProvider);
    }
}
