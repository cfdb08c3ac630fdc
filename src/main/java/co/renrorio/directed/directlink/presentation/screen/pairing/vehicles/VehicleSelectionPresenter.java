/*
 * Holds one screen's selection state: the vehicle being paired, the list to choose from and the
 * pairing target. When the view is created it pushes the list to it. On a tap it merges the chosen
 * vehicle into the held vehicle and routes to the screen that the target names.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class VehicleSelectionPresenter extends BasePresenter<VehicleSelectionView> {

    private final Vehicle mVehicle;

    private final List<Vehicle> mVehicles;

    private final PairingScreenTarget mPairingScreenTarget;

    @Inject
    public VehicleSelectionPresenter(Vehicle vehicle, List<Vehicle> vehicles, PairingScreenTarget pairingScreenTarget) {
        mVehicle = vehicle;
        mVehicles = vehicles;
        mPairingScreenTarget = pairingScreenTarget;
    }

    @Override
    public void onViewCreated(VehicleSelectionView baseView) {
        super.onViewCreated(baseView);

        // The view receives the list given at construction, unchanged.
        getView().updateVehicleSelectionList(mVehicles);
    }

    public void onVehicleClicked(Vehicle vehicle) {
        Timber.d("Vehicle [%s] is selected.", vehicle);

        // The merge goes into the held mVehicle. Every branch below passes mVehicle on, not the
        // tapped list item.
        mVehicle.mergeWith(vehicle);

        // Targets are compared by identity. Only the wiring instructions branch also passes the
        // target on. Any other value only logs an error and leaves the view where it is.
        if (mPairingScreenTarget == PairingScreenTarget.VEHICLE_SELECTED) {
            getView().navigateToInstallationMainMenu(mVehicle);
        } else if (mPairingScreenTarget == PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            getView().navigateToWiringInstructionsFirmwareSelection(mVehicle, mPairingScreenTarget);
        } else if (mPairingScreenTarget == PairingScreenTarget.DIRECTWIRE) {
            getView().navigateToDirectWire(mVehicle);
        } else if (mPairingScreenTarget == PairingScreenTarget.SEARCH_SOLUTIONS) {
            getView().navigateToSolutionResult(mVehicle);
        } else {
            Timber.e("Unhandled pairing screen target [%s].", mPairingScreenTarget);
        }
    }

}
