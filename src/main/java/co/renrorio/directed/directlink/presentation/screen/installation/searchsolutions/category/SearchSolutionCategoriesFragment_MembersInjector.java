/*
 * Fills a fragment's presenter field. injectMembers asks the provider for a presenter on each call
 * and assigns it. The static injectMPresenter sets the field directly from an instance the caller
 * already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionCategoriesFragment_MembersInjector implements MembersInjector<SearchSolutionCategoriesFragment> {
  private final Provider<SearchSolutionCategoriesPresenter> mPresenterProvider;

  public SearchSolutionCategoriesFragment_MembersInjector(Provider<SearchSolutionCategoriesPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionCategoriesFragment> create(Provider<SearchSolutionCategoriesPresenter> mPresenterProvider) {  
      return new SearchSolutionCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionCategoriesFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionCategoriesFragment instance, SearchSolutionCategoriesPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
