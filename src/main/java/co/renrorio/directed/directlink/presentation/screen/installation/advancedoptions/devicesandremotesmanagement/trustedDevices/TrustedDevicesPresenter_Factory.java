/*
 * Builds TrustedDevicesPresenter. Each get() takes one instance from each of the four providers
 * and passes them in the constructor's order: get, delete, make-primary, pairing. The factory
 * itself keeps no presenter between calls. create is a static shortcut to the constructor with the
 * same providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import co.renrorio.directed.directlink.data.interactor.installation.whitelist.DeletePairedPhoneUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.MakePairedPhonePrimaryUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.RequestPairingModeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDevicesPresenter_Factory implements Factory<TrustedDevicesPresenter> {
  /**
   * Providers are stored, not resolved, when the factory is built; they are only read inside
   * get().
   */
  private final Provider<GetPairedPhonesUseCase> getPairedPhonesUseCaseProvider;

  private final Provider<DeletePairedPhoneUseCase> deletePairedPhoneUseCaseProvider;

  private final Provider<MakePairedPhonePrimaryUseCase> makePairedPhonePrimaryUseCaseProvider;

  private final Provider<RequestPairingModeUseCase> requestPairingModeUseCaseProvider;

  public TrustedDevicesPresenter_Factory(
      Provider<GetPairedPhonesUseCase> getPairedPhonesUseCaseProvider,
      Provider<DeletePairedPhoneUseCase> deletePairedPhoneUseCaseProvider,
      Provider<MakePairedPhonePrimaryUseCase> makePairedPhonePrimaryUseCaseProvider,
      Provider<RequestPairingModeUseCase> requestPairingModeUseCaseProvider) {
    this.getPairedPhonesUseCaseProvider = getPairedPhonesUseCaseProvider;
    this.deletePairedPhoneUseCaseProvider = deletePairedPhoneUseCaseProvider;
    this.makePairedPhonePrimaryUseCaseProvider = makePairedPhonePrimaryUseCaseProvider;
    this.requestPairingModeUseCaseProvider = requestPairingModeUseCaseProvider;
  }

  @Override
  public TrustedDevicesPresenter get() {
    // Each call builds a new presenter from whatever instances the four providers return at that
    // moment.
    return new TrustedDevicesPresenter(
        getPairedPhonesUseCaseProvider.get(),
        deletePairedPhoneUseCaseProvider.get(),
        makePairedPhonePrimaryUseCaseProvider.get(),
        requestPairingModeUseCaseProvider.get());
  }

  /**
   * Gives the same result as the constructor, for callers that take the factory through a static
   * method.
   */
  public static TrustedDevicesPresenter_Factory create(
      Provider<GetPairedPhonesUseCase> getPairedPhonesUseCaseProvider,
      Provider<DeletePairedPhoneUseCase> deletePairedPhoneUseCaseProvider,
      Provider<MakePairedPhonePrimaryUseCase> makePairedPhonePrimaryUseCaseProvider,
      Provider<RequestPairingModeUseCase> requestPairingModeUseCaseProvider) {
    return new TrustedDevicesPresenter_Factory(
        getPairedPhonesUseCaseProvider,
        deletePairedPhoneUseCaseProvider,
        makePairedPhonePrimaryUseCaseProvider,
        requestPairingModeUseCaseProvider);
  }
}
