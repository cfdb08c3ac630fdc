/*
 * Creates SearchSolutionsApplicationGuidePresenter instances from three Providers, one for each
 * constructor argument. The providers are stored at construction and queried only inside get. Each
 * get therefore builds a fresh presenter from whatever vehicle, firmware and use case the
 * providers return at that moment, and any caching lives in the providers, not here. create is a
 * static equivalent of the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionsApplicationGuidePresenter_Factory implements Factory<SearchSolutionsApplicationGuidePresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Firmware> firmwareProvider;

  private final Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider;

  public SearchSolutionsApplicationGuidePresenter_Factory(
      Provider<Vehicle> vehicleProvider,
      Provider<Firmware> firmwareProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    this.vehicleProvider = vehicleProvider;
    this.firmwareProvider = firmwareProvider;
    this.getLoggedInUserUseCaseProvider = getLoggedInUserUseCaseProvider;
  }

  @Override
  public SearchSolutionsApplicationGuidePresenter get() {
    // Values are pulled in constructor order: vehicle, firmware, then the use case.
    return new SearchSolutionsApplicationGuidePresenter(vehicleProvider.get(), firmwareProvider.get(), getLoggedInUserUseCaseProvider.get());
  }

  public static SearchSolutionsApplicationGuidePresenter_Factory create(
      Provider<Vehicle> vehicleProvider,
      Provider<Firmware> firmwareProvider,
      Provider<GetLoggedInUserUseCase> getLoggedInUserUseCaseProvider) {
    return new SearchSolutionsApplicationGuidePresenter_Factory(vehicleProvider, firmwareProvider, getLoggedInUserUseCaseProvider);
  }
}
