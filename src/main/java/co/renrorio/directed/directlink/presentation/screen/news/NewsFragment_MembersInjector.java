/*
 * Dagger members injector that sets NewsFragment's mPresenter from a provider. The fragment
 * triggers it through the component's inject call in onCreate.
 */
package co.renrorio.directed.directlink.presentation.screen.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<NewsPresenter> mPresenterProvider;

    public NewsFragment_MembersInjector(final Provider<NewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsFragment> create(final Provider<NewsPresenter> mPresenterProvider) {
        return new NewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(final NewsFragment instance) {
        // A presenter is requested from the provider on each injection. Whether that is the same
        // instance each time depends on the scoping applied by the component.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the package-private field directly, which only works because this class shares the
     * fragment's package.
     */
    public static void injectMPresenter(final NewsFragment instance, final NewsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
