/*
 * Presenter for the remote starter screen. It adds nothing to BaseFeatureConfigurationPresenter
 * beyond choosing the remote starter filter use case. Dagger creates it through the @Inject
 * constructor with the current installation and vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.remotestarter;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterRemoteStarterFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import javax.inject.Inject;

public class InstallationRemoteStarterConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationRemoteStarterConfigurationFeaturePresenter(FilterRemoteStarterFeaturesUseCase filterRemoteStarterFeaturesUseCase, Installation installation, Vehicle vehicle) {
        // The base class expects installation, vehicle and then the use case, which differs from
        // this constructor's parameter order.
        super(installation, vehicle, filterRemoteStarterFeaturesUseCase);
    }
}
