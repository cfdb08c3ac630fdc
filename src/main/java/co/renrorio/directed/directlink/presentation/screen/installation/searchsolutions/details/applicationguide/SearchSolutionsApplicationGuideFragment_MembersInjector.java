/*
 * Sets the fragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on every call and hands it to the static injectMPresenter, which writes the
 * package-visible field directly. create is a static shorthand for the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionsApplicationGuideFragment_MembersInjector implements MembersInjector<SearchSolutionsApplicationGuideFragment> {
  private final Provider<SearchSolutionsApplicationGuidePresenter> mPresenterProvider;

  public SearchSolutionsApplicationGuideFragment_MembersInjector(
      Provider<SearchSolutionsApplicationGuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionsApplicationGuideFragment> create(
      Provider<SearchSolutionsApplicationGuidePresenter> mPresenterProvider) {
    return new SearchSolutionsApplicationGuideFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionsApplicationGuideFragment instance) {
    // Whether this returns a new presenter or a shared one depends on the provider; the presenter
    // class itself is marked PerActivity.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchSolutionsApplicationGuideFragment instance, SearchSolutionsApplicationGuidePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
