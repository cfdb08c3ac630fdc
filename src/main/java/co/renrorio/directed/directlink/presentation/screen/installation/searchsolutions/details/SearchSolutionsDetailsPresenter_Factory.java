/*
 * Dagger factory that builds the presenter from three providers. Each get call asks every provider
 * for a value, in constructor order (vehicle, firmware, use case), and returns a new presenter;
 * create is the static entry point that wraps the providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareSummaryUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionsDetailsPresenter_Factory implements Factory<SearchSolutionsDetailsPresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Firmware> firmwareProvider;

  private final Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider;

  public SearchSolutionsDetailsPresenter_Factory(Provider<Vehicle> vehicleProvider,
      Provider<Firmware> firmwareProvider,
      Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider) {
    this.vehicleProvider = vehicleProvider;
    this.firmwareProvider = firmwareProvider;
    this.getFirmwareSummaryUseCaseProvider = getFirmwareSummaryUseCaseProvider;
  }

  @Override
  public SearchSolutionsDetailsPresenter get() {
    // No instance is cached here; each call constructs a new presenter.
    return new SearchSolutionsDetailsPresenter(vehicleProvider.get(), firmwareProvider.get(), getFirmwareSummaryUseCaseProvider.get());
  }

  public static SearchSolutionsDetailsPresenter_Factory create(
      Provider<Vehicle> vehicleProvider, Provider<Firmware> firmwareProvider,
      Provider<GetFirmwareSummaryUseCase> getFirmwareSummaryUseCaseProvider) {
    return new SearchSolutionsDetailsPresenter_Factory(vehicleProvider, firmwareProvider, getFirmwareSummaryUseCaseProvider);
  }
}
