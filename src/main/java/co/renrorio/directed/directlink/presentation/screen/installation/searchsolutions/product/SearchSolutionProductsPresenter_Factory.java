/*
 * Creates the solution products presenter for the dependency graph, taking its vehicle and
 * solution-to-firmwares map from providers at the time of each request.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.google.common.collect.Multimap;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSolutionProductsPresenter_Factory
    implements Factory<SearchSolutionProductsPresenter> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<Multimap<Solution, Firmware>> firmwaresBySolutionProvider;

  public SearchSolutionProductsPresenter_Factory(
      Provider<Vehicle> vehicleProvider,
      Provider<Multimap<Solution, Firmware>> firmwaresBySolutionProvider) {
    this.vehicleProvider = vehicleProvider;
    this.firmwaresBySolutionProvider = firmwaresBySolutionProvider;
  }

  @Override
  public SearchSolutionProductsPresenter get() {
    // Each get builds a new presenter and calls both providers again. Any reuse, as the
    // per-activity scope asks for, has to come from the code that wraps this factory.
    return new SearchSolutionProductsPresenter(
        vehicleProvider.get(), firmwaresBySolutionProvider.get());
  }

  public static SearchSolutionProductsPresenter_Factory create(
      Provider<Vehicle> vehicleProvider,
      Provider<Multimap<Solution, Firmware>> firmwaresBySolutionProvider) {
    return new SearchSolutionProductsPresenter_Factory(vehicleProvider, firmwaresBySolutionProvider);
  }
}
