/*
 * Gives the note screen the injected vehicle's display name and its decoded note. It forwards the
 * Next action to navigation together with the vehicle and installation it holds.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import co.renrorio.directed.directlink.data.helper.Htmls;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

/**
 * Vehicle Note Presenter.
 * Displays the HTML presentation of the selected vehicle.
 */
public class VehicleNotePresenter extends BasePresenter<VehicleNoteView> {

    private Vehicle mVehicle;

    private Installation mInstallation;

    @Inject
    public VehicleNotePresenter(Vehicle vehicle, Installation installation) {
        mVehicle = vehicle;
        mInstallation = installation;
    }

    @Override
    public void onViewCreated(VehicleNoteView view) {
        super.onViewCreated(view);
        // Runs after super.onViewCreated, so the base class has received the view before getView
        // is called.
        getView().updateVehicleTitle(mVehicle.getDisplayName());
        getView().updateVehicleNote(formatVehicleNote(mVehicle.getNote()));
    }

    private String formatVehicleNote(String vehicleNote) {
        // The stored note is passed through Htmls.decode before the web view shows it as HTML.
        vehicleNote = Htmls.decode(vehicleNote);
        return vehicleNote;
    }

    void onNextClicked() {
        getView().navigateToFirmwareList(mVehicle, mInstallation);
    }

}
