/*
 * Loads the firmwares for the injected vehicle and decides what a tap on one of them does. When
 * isInitializing reports true, it shows a loading state and runs GetFirmwaresUseCase;
 * GetFirmwaresSubscriber caches the result in mFirmwares and renders it, and later attachments
 * redraw from that cache. A tap either opens the firmware's wiring guide, stores the selection on
 * the shared Installation and moves on, or, when the screen was opened for a result, fetches
 * configuration features and hands the selection and features back to the view. Both subscribers
 * hide the loading state before reporting their outcome.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwaresUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class VehicleFirmwaresPresenter extends LoadDataBasePresenter<VehicleFirmwaresView> {

    private final GetFeaturesUseCase mGetFeaturesUseCase;
    private final GetFirmwaresUseCase mGetFirmwaresUseCase;
    private final Installation mInstallation;
    private final Vehicle mVehicle;
    /**
     * Cache of the last fetched list; it starts empty, is never null, and is replaced rather than
     * changed in place when new results arrive.
     */
    private List<Firmware> mFirmwares;

    @Inject
    public VehicleFirmwaresPresenter(GetFeaturesUseCase getFeaturesUseCase,
            GetFirmwaresUseCase getFirmwaresUseCase, Installation installation, Vehicle vehicle) {
        mGetFeaturesUseCase = getFeaturesUseCase;
        mGetFirmwaresUseCase = getFirmwaresUseCase;
        mVehicle = vehicle;
        mInstallation = installation;
        mFirmwares = Lists.newArrayList();
    }

    @Override public void onViewCreated(VehicleFirmwaresView view) {
        super.onViewCreated(view);
        if (isInitializing()) {
            showLoading();
            Timber.d("Retrieving firmwares for vehicle [%s].", mVehicle);
            // Firmwares are requested by the vehicle's product and id.
            mGetFirmwaresUseCase.prepare(mVehicle.getProduct(), mVehicle.getId())
                    .execute(onSubscriber(new GetFirmwaresSubscriber(getView().context())));
        } else {
            // A later attachment is redrawn from mFirmwares without another request.
            updateFirmwares();
        }
    }

    public void onVehicleFirmwareClicked(Firmware firmware, PairingScreenTarget target) {
        // The wiring target only opens the guide; every other target, including null, selects the
        // firmware.
        if (target == PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS) {
            viewInstructionsClicked(firmware);
        } else {
            FirmwareSelection firmwareSelection = FirmwareSelection.fromFirmware(firmware);
            // When the screen was not opened for a result, the selection is stored on the shared
            // Installation and the flow continues. When it was opened for a result, features for
            // this firmware and the installation's system type are fetched and returned to the
            // caller instead, and the Installation is left untouched.
            if (!getView().isOpenForResult()) {
                mInstallation.setFirmwareSelection(firmwareSelection);
                getView().navigateToSystemTypeSelection(mInstallation, mVehicle);
            } else {
                // The tag selects the features-specific loading message in the view.
                showLoading(VehicleFirmwaresView.FEATURES_LOADING_TAG);
                mGetFeaturesUseCase.prepare(firmwareSelection, mInstallation.getSystemType())
                        .execute(onSubscriber(new GetFeaturesSubscriber(getView().context(),
                                firmwareSelection)));
            }
        }
    }

    private void viewInstructionsClicked(Firmware firmware) {
        // Without a guide URL, an error message is shown instead of opening anything.
        if (firmware.getOriginalInstallGuideUrl() != null) {
            getView().openWiringInstructionsPdf(firmware.getOriginalInstallGuideUrl());
        } else {
            getView().showError(getString(R.string.vehicle_firmware_missing_install_guide_url));
        }
    }

    public void updateFirmwares() {
        // An empty cache, whether nothing has loaded yet or the request returned no firmwares,
        // shows the empty view.
        if (!mFirmwares.isEmpty()) {
            getView().updateVehicleFirmwares(mFirmwares);
        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class GetFeaturesSubscriber
            extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

        private FirmwareSelection mFirmwareSelection;

        private GetFeaturesSubscriber(Context context, FirmwareSelection firmwareSelection) {
            super(context);
            mFirmwareSelection = firmwareSelection;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Loading is hidden before the error is logged and shown, so the dialog does not stay
            // over the message.
            onFinish();
            Timber.e(e, "An error occurred while loading configuration features.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<ConfigurationFeature> features) {
            // The loading dialog is hidden before the view finishes the activity with the
            // selection captured when the tap happened.
            onFinish();
            Timber.d("Fetched [%d] configuration features", features.size());
            getView().finishWithResult(mFirmwareSelection, features);
        }

        private void onFinish() {
            Timber.d("Finished loading configuration features.");
            hideLoading();
        }
    }

    @RxLogSubscriber
    private final class GetFirmwaresSubscriber extends ErrorReportingSubscriber<List<Firmware>> {

        public GetFirmwaresSubscriber(Context context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while loading vehicle firmwares.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override public void onNext(List<Firmware> firmwares) {
            onFinish();
            Timber.d("Fetched [%d] firmwares, updating list with them.", firmwares.size());
            // Copied into a new list, so later changes to the delivered list cannot alter the
            // cache.
            mFirmwares = Lists.newArrayList(firmwares);
            updateFirmwares();
        }

        private void onFinish() {
            Timber.d("Finished loading vehicle firmwares.");
            hideLoading();
        }
    }
}
