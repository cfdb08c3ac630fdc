/*
 * Fetches the SensorChannel held by a SensorModule on each get(), through a static helper that
 * rejects a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directardware.protocol.sensor.SensorChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorModule_ProvideSensorChannelFactory implements Factory<SensorChannel> {
  private final SensorModule module;

  public SensorModule_ProvideSensorChannelFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public SensorChannel get() {
    return proxyProvideSensorChannel(module);
  }

  public static SensorModule_ProvideSensorChannelFactory create(SensorModule module) {
    return new SensorModule_ProvideSensorChannelFactory(module);
  }

  public static SensorChannel proxyProvideSensorChannel(SensorModule instance) {
    // For a module built with only a shock sensor, this throws a NullPointerException with this
    // message instead of injecting a null channel.
    return Preconditions.checkNotNull(instance.provideSensorChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
