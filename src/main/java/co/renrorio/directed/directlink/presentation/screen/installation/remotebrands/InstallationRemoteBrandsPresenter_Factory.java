/*
 * Builds InstallationRemoteBrandsPresenter instances from three providers, one per constructor
 * argument. create only wraps the providers; nothing is requested from them until get is called.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import co.renrorio.directed.directlink.data.interactor.installation.GetRemoteBrandsUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationRemoteBrandsPresenter_Factory implements Factory<InstallationRemoteBrandsPresenter> {

    /**
     * Provider order matches the presenter constructor: use case, installation, vehicle.
     */
    private final Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider;

    private final Provider<Installation> installationProvider;

    private final Provider<Vehicle> vehicleProvider;

    public InstallationRemoteBrandsPresenter_Factory(
            Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
            Provider<Installation> installationProvider,
            Provider<Vehicle> vehicleProvider) {
        this.getRemoteBrandsUseCaseProvider = getRemoteBrandsUseCaseProvider;
        this.installationProvider = installationProvider;
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    public InstallationRemoteBrandsPresenter get() {
        // Each get call pulls values from all three providers and returns a new presenter. Any
        // sharing of the use case, installation or vehicle comes from how those providers are
        // scoped.
        return new InstallationRemoteBrandsPresenter(
                getRemoteBrandsUseCaseProvider.get(),
                installationProvider.get(),
                vehicleProvider.get());
    }

    public static InstallationRemoteBrandsPresenter_Factory create(
            Provider<GetRemoteBrandsUseCase> getRemoteBrandsUseCaseProvider,
            Provider<Installation> installationProvider,
            Provider<Vehicle> vehicleProvider) {
        return new InstallationRemoteBrandsPresenter_Factory(
                getRemoteBrandsUseCaseProvider, installationProvider, vehicleProvider);
    }
}
