/*
 * Records the user's transmission choice on the installation and decides what the view does next.
 * Both selection methods set the transmission through one private method. That method then either
 * returns the value as a result or navigates to smart start with the installation and vehicle.
 * Which path is taken depends on whether setCalledForResult ran before the selection.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter where business logic related to the VehicleTransmissionFragment and
 * VehicleTransmissionActivity will go.
 */
public class VehicleTransmissionPresenter extends BasePresenter<VehicleTransmissionView> {
    private final Installation mInstallation;
    private final Vehicle mVehicle;

    /**
     * False by default; set by the fragment when the activity was started for a result, and never
     * cleared here.
     */
    private boolean mCalledForResult;

    private boolean mTemperatureSensorCompatible;

    @Inject
    public VehicleTransmissionPresenter(Installation installation, Vehicle vehicle) {
        this.mInstallation = installation;
        this.mVehicle = vehicle;
        // Compatibility is read once at construction, so later changes to the installation are not
        // reflected in isTemperatureSensorSupported.
        this.mTemperatureSensorCompatible = mInstallation.isTemperatureSensorCompatible();
    }

    public void setCalledForResult() {
        mCalledForResult = true;
    }

    public boolean isTemperatureSensorSupported() {
        return mTemperatureSensorCompatible;
    }

    public void automaticTransmissionSelected() {
        Timber.d("Automatic transmission selected by user.");
        transmissionSelected(VehicleTransmission.AUTOMATIC);
    }

    private void transmissionSelected(VehicleTransmission vehicleTransmission)
    {
        mInstallation.setVehicleTransmission(vehicleTransmission);

        if (mCalledForResult) {
            Timber.d("Finishing with result.");
            // Returns the value read back from the installation, which is the one just stored; the
            // early return keeps navigation from running as well.
            getView().finishWithResult(mInstallation.getVehicleTransmission());
            return;
        }

        Timber.d("Navigating to vehicle selected screen.");
        // Clicks reach this only after onViewCreated passed the view to the presenter, so getView
        // is attached here.
        getView().navigateToSmartStart(mInstallation, mVehicle);
    }

    public void manualTransmissionSelected() {
        Timber.d("Manual transmission selected by user.");
        transmissionSelected(VehicleTransmission.MANUAL);
    }
}
