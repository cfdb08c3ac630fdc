/*
 * Builds InstallationSensorAdjustmentPresenter instances for Dagger. It holds one Provider per
 * constructor argument and pulls a fresh value from each one on every get() call. The public
 * constructor and the static create method do the same thing: both only store the five providers,
 * so no dependency is resolved until get() runs.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.SetSensorsInFactoryReportModeUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.SetSensorsInTestModeUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.WriteSensorsValuesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSensorAdjustmentPresenter_Factory implements Factory<InstallationSensorAdjustmentPresenter> {
  private final Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider;

  private final Provider<SetSensorsInFactoryReportModeUseCase> setSensorsInFactoryReportModeUseCaseProvider;

  private final Provider<WriteSensorsValuesUseCase> writeSensorsValueUseCaseProvider;

  private final Provider<ShockSensor> shockSensorProvider;

  private final Provider<SensorChannel> sensorChannelProvider;

  public InstallationSensorAdjustmentPresenter_Factory(
      Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider, Provider<SetSensorsInFactoryReportModeUseCase> setSensorsInFactoryReportModeUseCaseProvider, Provider<WriteSensorsValuesUseCase> writeSensorsValueUseCaseProvider, Provider<ShockSensor> shockSensorProvider, Provider<SensorChannel> sensorChannelProvider) {
    this.setSensorsInTestModeUseCaseProvider = setSensorsInTestModeUseCaseProvider;
    this.setSensorsInFactoryReportModeUseCaseProvider = setSensorsInFactoryReportModeUseCaseProvider;
    this.writeSensorsValueUseCaseProvider = writeSensorsValueUseCaseProvider;
    this.shockSensorProvider = shockSensorProvider;
    this.sensorChannelProvider = sensorChannelProvider;
  }

  @Override
  public InstallationSensorAdjustmentPresenter get() {
    // Arguments go in constructor order: test-mode use case, factory-report-mode use case, write
    // use case, shock sensor, sensor channel. Every get() asks each provider again, so whether
    // instances are shared between presenters depends on how those providers are scoped.
    return new InstallationSensorAdjustmentPresenter(setSensorsInTestModeUseCaseProvider.get(), setSensorsInFactoryReportModeUseCaseProvider.get(), writeSensorsValueUseCaseProvider.get(), shockSensorProvider.get(), sensorChannelProvider.get());  }

  /**
   * Static way for a component to obtain this factory; it behaves exactly like calling the
   * constructor.
   */
  public static InstallationSensorAdjustmentPresenter_Factory create(
      Provider<SetSensorsInTestModeUseCase> setSensorsInTestModeUseCaseProvider, Provider<SetSensorsInFactoryReportModeUseCase> setSensorsInFactoryReportModeUseCaseProvider, Provider<WriteSensorsValuesUseCase> writeSensorsValueUseCaseProvider, Provider<ShockSensor> shockSensorProvider, Provider<SensorChannel> sensorChannelProvider) {
    return new InstallationSensorAdjustmentPresenter_Factory(setSensorsInTestModeUseCaseProvider, setSensorsInFactoryReportModeUseCaseProvider, writeSensorsValueUseCaseProvider, shockSensorProvider, sensorChannelProvider);
  }
}
