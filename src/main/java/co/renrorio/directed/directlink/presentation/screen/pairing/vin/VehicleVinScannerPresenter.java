/*
 * Turns a scanned barcode into a vehicle lookup and chooses the next screen. processScanResult
 * keeps only the last 17 characters and rejects any format other than Code 39 with an error. For
 * Code 39 it pauses the scanner, shows loading and runs the VIN use case. The subscriber hides
 * loading, then resumes the scanner on an error or an empty list, merges a single match into the
 * injected vehicle and routes by pairing target, or sends several matches to vehicle selection.
 * mVehicle and mPairingScreenTarget are shared by all of these steps.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleByVinUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleVin;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.google.zxing.BarcodeFormat;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Responsible for validating scanner results and providing success data to the {@link VehicleVinScannerView}
 */
@PerActivity
public class VehicleVinScannerPresenter extends LoadDataBasePresenter<VehicleVinScannerView> {

    /**
     * A VIN has 17 characters. Longer scans are cut to this length, keeping the end.
     */
    private static final int VIN_MAX_CHARACTERS = 17;

    /*
     * Fields
     */
    private GetVehicleByVinUseCase mGetVehicleByVinUseCase;
    /**
     * The injected vehicle: a single match is merged into it in place, and it is handed to every
     * navigation call.
     */
    private Vehicle mVehicle;
    private PairingScreenTarget mPairingScreenTarget;

    /*
    * Constructors
    */
    @Inject
    public VehicleVinScannerPresenter(GetVehicleByVinUseCase getVehicleByVinUseCase,
                                      Vehicle vehicle,
                                      PairingScreenTarget pairingScreenTarget) {
        super();
        mGetVehicleByVinUseCase = getVehicleByVinUseCase;
        mPairingScreenTarget = pairingScreenTarget;
        mVehicle = vehicle;
    }

    /**
     * Called by the fragment for each decoded text, and Code 128 results arrive here as well. A
     * Code 128 result produces a toast while scanning continues, so the toast can repeat. A Code
     * 39 result stops the camera until the lookup finishes.
     */
    public void processScanResult(String barCodeData, BarcodeFormat format) {
        final String trimmed = trimVinIfTooLong(barCodeData);
        Timber.d("Handling barcode data [%s] (format %s).", trimmed, format);
        if (format == BarcodeFormat.CODE_39) {
            // Pausing first stops later decodes from starting a second lookup while this one runs.
            getView().pause();
            handleValidScanResult(trimmed);
        } else {
            getView().showWrongBarCodeFormatError(trimmed, format.name());
        }
    }

    private String trimVinIfTooLong(String barCodeData) {
        // Example: for a 20-character scan, substring(3) keeps the last 17 characters. A scan of
        // 17 characters or fewer, including an empty one, passes through unchanged. The input must
        // not be null; the fragment's callback drops null text before calling.
        if (barCodeData.length() > VIN_MAX_CHARACTERS) {
            return barCodeData.substring(barCodeData.length() - VIN_MAX_CHARACTERS);
        } else {
            return barCodeData;
        }
    }

    private void handleValidScanResult(String barcodeData) {
        Timber.d("Retrieving vehicle id using vin [%s].", barcodeData);

        // Loading is shown before the use case runs, so the subscriber's onFinish has a dialog to
        // hide whatever the outcome.
        showLoading();

        mGetVehicleByVinUseCase.prepare(VehicleVin.of(barcodeData))
            .execute(onSubscriber(new GetVehicleByVinSubscriber(getView().context())));
    }

    private void navigateWithDefaultVehicle(Vehicle vehicle) {
        Timber.d("Retrieved vehicle [%s], navigating to vehicle connected.", vehicle);

        // Fields from the fetched vehicle are merged into the shared mVehicle, which then carries
        // them on; the fetched object itself is not passed to the view.
        mVehicle.mergeWith(vehicle);

        // Any target not listed here, null included, only logs an error.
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

    /**
     * An inner class, so it can reach the presenter's loading, error and view methods.
     */
    private class GetVehicleByVinSubscriber extends ErrorReportingSubscriber<List<Vehicle>> {

        public GetVehicleByVinSubscriber(Context context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            // The base error handling runs first; then loading is hidden, the error is shown, and
            // the scanner is resumed so the user can scan again.
            super.onError(e);

            onFinish();
            Timber.e(e, "An error occurred while fetching vehicle information.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
            getView().resume();
        }

        @Override public void onNext(List<Vehicle> vehicles) {
            // Loading is hidden before any branch, so every outcome starts with the dialog closed.
            onFinish();
            Timber.d("Retrieved [%s] vehicles, navigating to vehicle connected.", vehicles.size());

            // An empty result returns without a message, and the scanner resumes so the user can
            // scan again.
            if (vehicles.isEmpty()) {
                getView().resume();
                return;
            }

            // Example: one match is merged and routed by target. Two or more matches go to the
            // selection screen together with the unmerged mVehicle and the full list.
            if (vehicles.size() == 1) {
                navigateWithDefaultVehicle(vehicles.get(0));
            } else {
                getView().navigateToVehicleSelection(mVehicle, vehicles, mPairingScreenTarget);
            }
        }

        private void onFinish() {
            Timber.d("Finished fetching vehicle information.");
            hideLoading();
        }
    }

}
