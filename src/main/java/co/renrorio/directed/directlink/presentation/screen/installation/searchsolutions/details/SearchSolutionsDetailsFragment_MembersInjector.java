/*
 * Sets the fragment's mPresenter from a Provider, asking the provider once per injectMembers call.
 * injectMPresenter writes the package-private field directly, so it has to sit in the fragment's
 * package. Whether each call yields a new presenter depends on the provider's binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionsDetailsFragment_MembersInjector implements MembersInjector<SearchSolutionsDetailsFragment> {
  private final Provider<SearchSolutionsDetailsPresenter> mPresenterProvider;

  public SearchSolutionsDetailsFragment_MembersInjector(Provider<SearchSolutionsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionsDetailsFragment> create(Provider<SearchSolutionsDetailsPresenter> mPresenterProvider) {
    return new SearchSolutionsDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionsDetailsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionsDetailsFragment instance,
      SearchSolutionsDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
