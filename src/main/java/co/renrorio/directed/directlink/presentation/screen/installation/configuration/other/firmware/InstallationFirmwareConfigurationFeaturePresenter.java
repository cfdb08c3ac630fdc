/*
 * Presenter for the firmware screen. Every behaviour is inherited from
 * BaseFeatureConfigurationPresenter. This class only fixes FilterFirmwareFeaturesUseCase as the
 * feature source and accepts the injected Installation and Vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.firmware;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterFirmwareFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import javax.inject.Inject;

public class InstallationFirmwareConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject public InstallationFirmwareConfigurationFeaturePresenter(FilterFirmwareFeaturesUseCase featuresUseCase, Installation installation,
                                                                     Vehicle vehicle) {
        // The base constructor expects installation and vehicle first and the use case last, the
        // reverse of this constructor's order.
        super(installation, vehicle, featuresUseCase);
    }
}
