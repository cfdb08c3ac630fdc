/*
 * Dagger factory for FirmwareRevisionHistoryPresenter. It holds one provider for each constructor
 * argument and builds a new presenter from fresh provider values on each get(), and create is the
 * static way to wrap the two providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareRevisionHistoryUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareRevisionHistoryPresenter_Factory implements Factory<FirmwareRevisionHistoryPresenter> {
  private final Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider;

  private final Provider<Firmware> firmwareProvider;

  public FirmwareRevisionHistoryPresenter_Factory(Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider, Provider<Firmware> firmwareProvider) {  
    this.getFirmwareRevisionHistoryUseCaseProvider = getFirmwareRevisionHistoryUseCaseProvider;
    this.firmwareProvider = firmwareProvider;
  }

  @Override
  public FirmwareRevisionHistoryPresenter get() {  
    // Nothing is cached here, so two get() calls give two presenters, and any sharing per activity
    // has to come from outside this factory.
    return new FirmwareRevisionHistoryPresenter(getFirmwareRevisionHistoryUseCaseProvider.get(), firmwareProvider.get());
  }

  public static FirmwareRevisionHistoryPresenter_Factory create(Provider<GetFirmwareRevisionHistoryUseCase> getFirmwareRevisionHistoryUseCaseProvider, Provider<Firmware> firmwareProvider) {  
    return new FirmwareRevisionHistoryPresenter_Factory(getFirmwareRevisionHistoryUseCaseProvider, firmwareProvider);
  }
}
