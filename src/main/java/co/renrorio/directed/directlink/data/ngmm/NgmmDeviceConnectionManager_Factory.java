/*
 * Dagger factory that builds a new NgmmDeviceConnectionManager on each get call, while create
 * always returns the one shared factory instance.
 */
package co.renrorio.directed.directlink.data.ngmm;

import dagger.internal.Factory;

public final class NgmmDeviceConnectionManager_Factory
    implements Factory<NgmmDeviceConnectionManager> {
  private static final NgmmDeviceConnectionManager_Factory INSTANCE =
      new NgmmDeviceConnectionManager_Factory();

  @Override
  public NgmmDeviceConnectionManager get() {
    return new NgmmDeviceConnectionManager();
  }

  public static NgmmDeviceConnectionManager_Factory create() {
    return INSTANCE;
  }
}
