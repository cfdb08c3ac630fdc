package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import co.renrorio.directed.directlink.data.interactor.other.GetSolutionsUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SearchSolutionCategoriesPresenter instances for injection. Each get call takes a use
 * case and a vehicle from the two providers and builds a new presenter. How many presenters exist
 * therefore depends on the scope wrapped around this factory. create is a static shortcut for the
 * constructor.
 */
public final class SearchSolutionCategoriesPresenter_Factory implements Factory<SearchSolutionCategoriesPresenter> {
  private final Provider<GetSolutionsUseCase> getSolutionsUseCaseProvider;

  private final Provider<Vehicle> vehicleProvider;

  public SearchSolutionCategoriesPresenter_Factory(Provider<GetSolutionsUseCase> getSolutionsUseCaseProvider, Provider<Vehicle> vehicleProvider) {  
    this.getSolutionsUseCaseProvider = getSolutionsUseCaseProvider;
    this.vehicleProvider = vehicleProvider;
  }

  @Override
  public SearchSolutionCategoriesPresenter get() {  
    return new SearchSolutionCategoriesPresenter(getSolutionsUseCaseProvider.get(), vehicleProvider.get());
  }

  public static SearchSolutionCategoriesPresenter_Factory create(Provider<GetSolutionsUseCase> getSolutionsUseCaseProvider, Provider<Vehicle> vehicleProvider) {  
    return new SearchSolutionCategoriesPresenter_Factory(getSolutionsUseCaseProvider, vehicleProvider);
  }
}
