/*
 * Dagger's members injector for VirtualClusterDebugFragment. It holds a provider of the presenter
 * and, on injectMembers, takes one instance from the provider and assigns it to the fragment's
 * package-private mPresenter field. Whether that instance is new or shared depends on how the
 * provider is scoped.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualClusterDebugFragment_MembersInjector implements MembersInjector<VirtualClusterDebugFragment> {
  private final Provider<VirtualClusterDebugPresenter> mPresenterProvider;

  public VirtualClusterDebugFragment_MembersInjector(Provider<VirtualClusterDebugPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VirtualClusterDebugFragment instance) {  
    // Calls the provider on each injection, so injecting twice may yield a different presenter
    // unless the binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<VirtualClusterDebugFragment> create(Provider<VirtualClusterDebugPresenter> mPresenterProvider) {  
      return new VirtualClusterDebugFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Static so a component can assign a presenter it already holds without creating an injector
   * instance.
   */
  public static void injectMPresenter(VirtualClusterDebugFragment instance, VirtualClusterDebugPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }

}
