/*
 * Creates a new SearchSolutionVersionSelectionPresenter on each get call, reading the vehicle and
 * firmware list from their providers at that moment.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SearchSolutionVersionSelectionPresenter_Factory implements Factory<SearchSolutionVersionSelectionPresenter> {
  private final Provider<Vehicle> vehicleProvider;
  private final Provider<List<Firmware>> firmwaresProvider;  

  public SearchSolutionVersionSelectionPresenter_Factory(Provider<Vehicle> vehicleProvider, Provider<List<Firmware>> firmwaresProvider) {  
    this.vehicleProvider = vehicleProvider;
    this.firmwaresProvider = firmwaresProvider;
  }

  @Override
  public SearchSolutionVersionSelectionPresenter get() {  
    // The providers are read on every call rather than in the constructor, so each presenter gets
    // what the providers hold when it is made.
    return new SearchSolutionVersionSelectionPresenter(vehicleProvider.get(), firmwaresProvider.get());
  }

  /**
   * Only wraps the constructor.
   */
  public static SearchSolutionVersionSelectionPresenter_Factory create(Provider<Vehicle> vehicleProvider, Provider<List<Firmware>> firmwaresProvider) {
    return new SearchSolutionVersionSelectionPresenter_Factory(vehicleProvider, firmwaresProvider);
  }
}
