/*
 * Declares the calls the note presenter makes on its screen: setting the title, showing the note
 * as HTML, and moving on to the firmware list with the vehicle and installation.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.View;

/**
 * Vehicle Note View.
 * Displays the selected vehicle presentation.
 */
public interface VehicleNoteView extends View {

    void updateVehicleNote(String note);

    void updateVehicleTitle(String title);

    void navigateToFirmwareList(Vehicle vehicle, Installation installation);
}
