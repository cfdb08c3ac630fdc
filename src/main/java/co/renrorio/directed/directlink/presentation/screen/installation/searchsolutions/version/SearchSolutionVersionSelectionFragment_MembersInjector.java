/*
 * Sets the fragment's presenter field, asking the provider for a value on every injectMembers
 * call. The static injectMPresenter does the assignment alone, for when a presenter is already at
 * hand.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionVersionSelectionFragment_MembersInjector implements MembersInjector<SearchSolutionVersionSelectionFragment> {
  private final Provider<SearchSolutionVersionSelectionPresenter> mPresenterProvider;

  public SearchSolutionVersionSelectionFragment_MembersInjector(Provider<SearchSolutionVersionSelectionPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionVersionSelectionFragment> create(Provider<SearchSolutionVersionSelectionPresenter> mPresenterProvider) {
      return new SearchSolutionVersionSelectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionVersionSelectionFragment instance) {  
    // Whether this yields a shared presenter depends on the provider's scope, and the presenter
    // class is marked PerActivity.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionVersionSelectionFragment instance, SearchSolutionVersionSelectionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
