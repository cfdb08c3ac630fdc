/*
 * Fills the fragment's three injected fields from Dagger providers. injectMembers asks each
 * provider for a value in the order presenter, installation, vehicle and assigns it directly to
 * the field, which works because those fields are package-visible and this class shares the
 * fragment's package; the static inject methods each set a single field.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviousInstallationsFragment_MembersInjector implements MembersInjector<PreviousInstallationsFragment> {

    private final Provider<PreviousInstallationsPresenter> mPresenterProvider;
    private final Provider<Installation> mInstallationProvider;
    private final Provider<Vehicle> mVehicleProvider;

    public PreviousInstallationsFragment_MembersInjector(Provider<PreviousInstallationsPresenter> presenterProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
        mPresenterProvider = presenterProvider;
        mInstallationProvider = installationProvider;
        mVehicleProvider = vehicleProvider;
    }

    public static MembersInjector<PreviousInstallationsFragment> create(Provider<PreviousInstallationsPresenter> presenterProvider, Provider<Installation> installationProvider, Provider<Vehicle> vehicleProvider) {
        return new PreviousInstallationsFragment_MembersInjector(presenterProvider, installationProvider, vehicleProvider);
    }

    @Override
    public void injectMembers(PreviousInstallationsFragment instance) {
        // Each call asks the providers again, so whether two fragments get the same presenter or
        // installation depends on how those providers are scoped.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMInstallation(instance, mInstallationProvider.get());
        injectMVehicle(instance, mVehicleProvider.get());
    }

    public static void injectMPresenter(PreviousInstallationsFragment instance, PreviousInstallationsPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectMInstallation(PreviousInstallationsFragment instance, Installation installation) {
        instance.mInstallation = installation;
    }

    public static void injectMVehicle(PreviousInstallationsFragment instance, Vehicle vehicle) {
        instance.mVehicle = vehicle;
    }
}
