/*
 * Loads the vehicle models for the make and year held on the shared Vehicle, and handles the
 * user's choice. On the first view attach it shows loading and runs GetVehicleModelsUseCase. The
 * subscriber caches the result in mModels and pushes it to the view, or shows an error. Later
 * attaches redraw from the cache instead of fetching again. A click copies the model's details
 * into the same Vehicle and then routes on the pairing screen target.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.model;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleModelsUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleId;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleModel;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class VehicleModelPresenter extends LoadDataBasePresenter<VehicleModelView> {
    private final GetVehicleModelsUseCase mGetVehicleModelsUseCase;
    private final PairingScreenTarget mPairingScreenTarget;
    private final Vehicle mVehicle;
    /**
     * The last loaded list, empty at first. Each result replaces it as a whole, and it decides
     * both later redraws and whether the empty view is shown.
     */
    private List<VehicleModel> mModels;

    @Inject
    public VehicleModelPresenter(final GetVehicleModelsUseCase getVehicleModelsUseCase, final PairingScreenTarget pairingScreenTarget,
                                 final Vehicle vehicle) {
        mGetVehicleModelsUseCase = getVehicleModelsUseCase;
        mPairingScreenTarget = pairingScreenTarget;
        mVehicle = vehicle;
        mModels = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(final VehicleModelView view) {
        super.onViewCreated(view);

        // On the non-initializing branch no new request is made. If the first load failed, mModels
        // is still empty and the recreated view shows the empty view.
        if (isInitializing()) {
            showLoading();
            // Make id and year are read from mVehicle, so both must already be set when this
            // screen's presenter first attaches.
            mGetVehicleModelsUseCase.prepare(mVehicle.getMakeId(), mVehicle.getYear())
                    .execute(onSubscriber(new GetVehicleModelsSubscriber(getView().context())));
        } else {
            updateModels();
        }
    }

    public void onVehicleModelClicked(final VehicleModel vehicleModel) {
        // The shared Vehicle is changed in place, so the next screen gets the same object with the
        // model id, name, image and OEM remote flag filled in.
        mVehicle.setId(VehicleId.of(vehicleModel.getVehicleId()));
        mVehicle.setModel(vehicleModel.getName());
        mVehicle.setModelImageUri(vehicleModel.getImageUri());
        mVehicle.setHasOemRemoteFunctionality(vehicleModel.hasOemRemoteFunctionality());

        // A model without a note leaves any note already on the vehicle as it was, rather than
        // clearing it.
        if (vehicleModel.hasNote()) {
            mVehicle.setNote(vehicleModel.getNote());
        }

        // Example: with VIEW_WIRING_INSTRUCTIONS the firmware selection screen opens and the
        // target is passed along. A target matching none of the four branches, null included,
        // falls through to the main menu.
        if (mPairingScreenTarget == PairingScreenTarget.VEHICLE_SELECTED) {
            getView().navigateToInstallationMainMenu(mVehicle);
        } else if (mPairingScreenTarget == PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            getView().navigateToWiringInstructionsFirmwareSelection(mVehicle, mPairingScreenTarget);
        } else if (mPairingScreenTarget == PairingScreenTarget.DIRECTWIRE) {
            getView().navigateToDirectWire(mVehicle);
        } else if (mPairingScreenTarget == PairingScreenTarget.SEARCH_SOLUTIONS) {
            getView().navigateToSolutionResult(mVehicle);
        } else {
            Timber.d("Unhandled pairing screen target [%s], going to installation main menu.", mPairingScreenTarget);
            getView().navigateToInstallationMainMenu(mVehicle);
        }
    }

    private void updateModels() {
        // An empty result shows the empty view instead of an empty list.
        if (!mModels.isEmpty()) {
            getView().updateVehicleModels(mModels);
        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class GetVehicleModelsSubscriber extends ErrorReportingSubscriber<List<VehicleModel>> {
        public GetVehicleModelsSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while getting vehicle models.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(final List<VehicleModel> response) {
            onFinish();
            Timber.d("Updating vehicle models.");
            // Copies the response into a new list, so later changes to the emitted list do not
            // reach the cache.
            mModels = Lists.newArrayList(response);
            updateModels();
        }

        /**
         * Both outcomes call this, so the loading indicator is hidden whether the load succeeds or
         * fails.
         */
        private void onFinish() {
            Timber.d("Finished getting vehicle models.");
            hideLoading();
        }
    }
}
