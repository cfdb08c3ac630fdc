/*
 * Supplies an NgmmDeviceConnectionManager by calling provideNgmmDeviceConnectionManager on the
 * held ApplicationModule. get() serves injection through the Factory interface, create() builds
 * the factory, and the static proxy method runs the same lookup against any module instance passed
 * to it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory
    implements Factory<NgmmDeviceConnectionManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NgmmDeviceConnectionManager get() {
    // Each call runs the module method again, so this factory adds no caching of its own. A null
    // result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNgmmDeviceConnectionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideNgmmDeviceConnectionManagerFactory(module);
  }

  public static NgmmDeviceConnectionManager proxyProvideNgmmDeviceConnectionManager(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNgmmDeviceConnectionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
