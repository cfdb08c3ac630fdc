/*
 * Fetches the ShockSensor held by a SensorModule on each get(), through a static helper that
 * rejects a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directardware.protocol.sensor.ShockSensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorModule_ProvideShockSensorFactory implements Factory<ShockSensor> {
  private final SensorModule module;

  public SensorModule_ProvideShockSensorFactory(SensorModule module) {
    this.module = module;
  }

  @Override
  public ShockSensor get() {
    return proxyProvideShockSensor(module);
  }

  public static SensorModule_ProvideShockSensorFactory create(SensorModule module) {
    return new SensorModule_ProvideShockSensorFactory(module);
  }

  public static ShockSensor proxyProvideShockSensor(SensorModule instance) {
    // Both SensorModule constructors reject a null shock sensor, so this check passes for any
    // module built through them.
    return Preconditions.checkNotNull(instance.provideShockSensor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
