/*
 * Assigns FirmwareRevisionHistoryFragment.mPresenter for Dagger, taking the presenter from the
 * Provider given at creation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareRevisionHistoryFragment_MembersInjector implements MembersInjector<FirmwareRevisionHistoryFragment> {
  private final Provider<FirmwareRevisionHistoryPresenter> mPresenterProvider;

  public FirmwareRevisionHistoryFragment_MembersInjector(Provider<FirmwareRevisionHistoryPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FirmwareRevisionHistoryFragment> create(Provider<FirmwareRevisionHistoryPresenter> mPresenterProvider) {  
      return new FirmwareRevisionHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareRevisionHistoryFragment instance) {  
    // Calls get() on every injection, so whether fragments share a presenter depends on that
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the field can be set without a provider, and it writes the package-private field
   * directly, which needs the fragment's package.
   */
  public static void injectMPresenter(FirmwareRevisionHistoryFragment instance, FirmwareRevisionHistoryPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
