/*
 * Generated Dagger factory that builds the presenter on each get() call, taking the device from
 * its provider at that moment.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.cluster;

import co.renrorio.directardware.ngmm.NgmmDevice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualClusterDebugPresenter_Factory implements Factory<VirtualClusterDebugPresenter> {
  /**
   * Provider of the device, supplied by the component graph.
   */
  private final Provider<NgmmDevice> ngmmDeviceProvider;

  public VirtualClusterDebugPresenter_Factory(Provider<NgmmDevice> ngmmDeviceProvider) {
    this.ngmmDeviceProvider = ngmmDeviceProvider;
  }

  /**
   * Each call creates a new presenter; any per-activity scoping is applied by the caller that
   * wraps this factory.
   */
  @Override
  public VirtualClusterDebugPresenter get() {    return new VirtualClusterDebugPresenter(ngmmDeviceProvider.get());
  }

  /**
   * Static creator used by the component to wire the provider in.
   */
  public static VirtualClusterDebugPresenter_Factory create(Provider<NgmmDevice> ngmmDeviceProvider) {    return new VirtualClusterDebugPresenter_Factory(ngmmDeviceProvider);
  }
}
