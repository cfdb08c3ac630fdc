/*
 * Presenter for the security feature list. All of its behaviour comes from
 * BaseFeatureConfigurationPresenter; this class only supplies the security filter use case along
 * with the installation and vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.security;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterSecurityFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import javax.inject.Inject;

public class InstallationSecurityConfigurationFeaturePresenter
        extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationSecurityConfigurationFeaturePresenter(FilterSecurityFeaturesUseCase filterSecurityFeatures,
                                                             Installation installation,
                                                             Vehicle vehicle) {
        // The base constructor takes the installation and vehicle first and the use case last,
        // which is the reverse of this constructor's parameter order.
        super(installation, vehicle, filterSecurityFeatures);
    }
}
