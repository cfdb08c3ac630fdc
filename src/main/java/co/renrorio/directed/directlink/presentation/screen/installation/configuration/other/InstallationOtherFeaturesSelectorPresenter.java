/*
 * Turns card taps into navigation requests on the attached view, passing along the installation
 * and vehicle it was built with. It merges a feature list returned by a child screen into the
 * installation's configurations through
 * Configurations.updateInstallationModelSelectedValueIndices.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Configurations;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;

import java.util.List;

import javax.inject.Inject;

public class InstallationOtherFeaturesSelectorPresenter extends BaseFeatureConfigurationPresenter<InstallationOtherFeaturesSelectorView> {
    @Inject
    public InstallationOtherFeaturesSelectorPresenter(final Installation installation,
                                                      final Vehicle vehicle) {
        super(installation, vehicle);
    }

    void dataBusClicked() {
        getView().navigateToDataBus(mInstallation, mVehicle);
    }

    void firmwareClicked() {
        getView().navigateToFirmware(mInstallation, mVehicle);
    }

    void inputOutputClicked() {
        getView().navigateToInputOutput(mInstallation, mVehicle);
    }

    void onFeaturesChanged(final List<ConfigurationFeature> features) {
        // The returned list and the installation's configurations are handed to Configurations
        // together. This method tells the view nothing, so no redraw follows a change.
        Configurations.updateInstallationModelSelectedValueIndices(features, mInstallation.getConfigurations());
    }
}
