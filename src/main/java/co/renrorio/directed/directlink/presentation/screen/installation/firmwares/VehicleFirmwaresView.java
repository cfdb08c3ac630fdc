/*
 * Contract between VehicleFirmwaresPresenter and the screen that shows firmwares and either
 * returns a selection to a caller or continues the installation flow.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface VehicleFirmwaresView extends LoadDataView, LoadContentView {

    /**
     * Loading-dialog tag the presenter passes for the features request; the fragment compares
     * against this same literal text, so both must change together.
     */
    String FEATURES_LOADING_TAG = "features";

    void updateVehicleFirmwares(List<Firmware> firmwares);

    /**
     * True when the hosting activity was started for a result, which makes a tap return the
     * selection instead of navigating onward.
     */
    boolean isOpenForResult();
    void navigateToSystemTypeSelection(Installation installation, Vehicle vehicle);

    void finishWithResult(FirmwareSelection firmwareSelection,
                          List<ConfigurationFeature> configurationFeatures);

    void openWiringInstructionsPdf(String pdfUrl);
}
