/*
 * Sets the fragment's presenter field from a provider, for the component that injects the fragment
 * in its onCreate.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSolutionProductsFragment_MembersInjector
    implements MembersInjector<SearchSolutionProductsFragment> {
  private final Provider<SearchSolutionProductsPresenter> mPresenterProvider;

  public SearchSolutionProductsFragment_MembersInjector(
      Provider<SearchSolutionProductsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSolutionProductsFragment> create(
      Provider<SearchSolutionProductsPresenter> mPresenterProvider) {
    return new SearchSolutionProductsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSolutionProductsFragment instance) {
    // A presenter is asked of the provider on each injection; whether it is the same instance
    // depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SearchSolutionProductsFragment instance,
      SearchSolutionProductsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
