/*
 * Sets the fragment's presenter field during dependency injection. injectMembers takes a value
 * from the provider on each call and writes it through the static helper. A component can also
 * call that helper directly with a presenter it already holds.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationVirtualClusterFragment_MembersInjector implements MembersInjector<InstallationVirtualClusterFragment> {
  private final Provider<InstallationVirtualClusterPresenter> mPresenterProvider;

  public InstallationVirtualClusterFragment_MembersInjector(
      Provider<InstallationVirtualClusterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationVirtualClusterFragment> create(
      Provider<InstallationVirtualClusterPresenter> mPresenterProvider) {
    return new InstallationVirtualClusterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationVirtualClusterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InstallationVirtualClusterFragment instance,
      InstallationVirtualClusterPresenter mPresenter) {
    // Direct assignment works because mPresenter is package-private and this class is in the same
    // package.
    instance.mPresenter = mPresenter;
  }
}
