/*
 * Creates VehicleScanningPresenter instances for Dagger from four providers, one for each
 * constructor argument. The providers are stored as given and are only queried when get is called,
 * so each call to get builds a new presenter from the providers' current values.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning;

import android.content.Context;

import co.renrorio.directed.directlink.data.interactor.device.ScanDevicesUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleScanningPresenter_Factory implements Factory<VehicleScanningPresenter> {
  /**
   * Supplies the Context argument. The other three providers match the remaining constructor
   * parameters in order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NgmmDeviceConnectionManager> connectionManagerProvider;

  private final Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider;

  private final Provider<ScanningScreenTarget> scanningScreenTargetProvider;

  public VehicleScanningPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider,
      Provider<ScanningScreenTarget> scanningScreenTargetProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.scanDevicesUseCaseProvider = scanDevicesUseCaseProvider;
    this.scanningScreenTargetProvider = scanningScreenTargetProvider;
  }

  /**
   * Calls each provider once per presenter and passes the values in constructor order: context,
   * connection manager, scan use case, screen target.
   */
  @Override
  public VehicleScanningPresenter get() {
    return new VehicleScanningPresenter(
        contextProvider.get(),
        connectionManagerProvider.get(),
        scanDevicesUseCaseProvider.get(),
        scanningScreenTargetProvider.get());
  }

  /**
   * Static shorthand that passes the four providers straight to the constructor without querying
   * them.
   */
  public static VehicleScanningPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<NgmmDeviceConnectionManager> connectionManagerProvider,
      Provider<ScanDevicesUseCase> scanDevicesUseCaseProvider,
      Provider<ScanningScreenTarget> scanningScreenTargetProvider) {
    return new VehicleScanningPresenter_Factory(
        contextProvider,
        connectionManagerProvider,
        scanDevicesUseCaseProvider,
        scanningScreenTargetProvider);
  }
}
