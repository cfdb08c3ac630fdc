/*
 * Defines the callbacks the presenter uses to drive the system-type screen: finishing with a
 * result, navigating to transmission or smart start, and filtering the visible options. It adds a
 * loading-dialog tag on top of the base load-data view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

interface InstallationSystemTypeView extends LoadDataView {

    /**
     * The presenter passes this tag to showLoading, and the fragment matches it in
     * configureLoadingDialog to set the features text.
     */
    String FEATURES_LOADING_TAG = "features";

    void finishWithResult(SystemType systemType,
                          List<ConfigurationFeature> configurationFeatures);

    void navigateToTransmission(Installation installation, Vehicle vehicle);

    void navigateToSmartStart(Installation installation, Vehicle vehicle);

    void filterSystemTypes(Installation installation);
}
