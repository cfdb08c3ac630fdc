/*
 * Dagger factory for the presenter. Each get() call builds a new presenter and takes a fresh value
 * from each of the two use-case providers at that moment. Whether those use cases are shared
 * between presenters is decided by the providers.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster;

import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.FetchVirtualClusterDataUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.virtualcluster.ScanVehicleStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationVirtualClusterPresenter_Factory implements Factory<InstallationVirtualClusterPresenter> {
  private final Provider<FetchVirtualClusterDataUseCase> fetchVirtualClusterDataUseCaseProvider;
  private final Provider<ScanVehicleStatusUseCase> scanVehicleStatusUseCaseProvider;

  public InstallationVirtualClusterPresenter_Factory(
      Provider<FetchVirtualClusterDataUseCase> fetchVirtualClusterDataUseCaseProvider,
      Provider<ScanVehicleStatusUseCase> scanVehicleStatusUseCaseProvider) {
    this.fetchVirtualClusterDataUseCaseProvider = fetchVirtualClusterDataUseCaseProvider;
    this.scanVehicleStatusUseCaseProvider = scanVehicleStatusUseCaseProvider;
  }

  @Override
  public InstallationVirtualClusterPresenter get() {
    return new InstallationVirtualClusterPresenter(
        fetchVirtualClusterDataUseCaseProvider.get(), scanVehicleStatusUseCaseProvider.get());
  }

  /**
   * Static shortcut to the constructor. It only stores the providers and builds nothing until
   * get() is called.
   */
  public static InstallationVirtualClusterPresenter_Factory create(
      Provider<FetchVirtualClusterDataUseCase> fetchVirtualClusterDataUseCaseProvider,
      Provider<ScanVehicleStatusUseCase> scanVehicleStatusUseCaseProvider) {
    return new InstallationVirtualClusterPresenter_Factory(
        fetchVirtualClusterDataUseCaseProvider, scanVehicleStatusUseCaseProvider);
  }
}
