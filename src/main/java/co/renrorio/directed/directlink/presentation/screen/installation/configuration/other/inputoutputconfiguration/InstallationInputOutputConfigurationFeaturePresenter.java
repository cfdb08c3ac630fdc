/*
 * Presenter for the input/output screen. All of its behaviour comes from
 * BaseFeatureConfigurationPresenter; this class only chooses which feature filter use case that
 * base runs. Dagger builds it through the @Inject constructor from the use case and the current
 * installation and vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.other.inputoutputconfiguration;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterInputOutputFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import javax.inject.Inject;

public class InstallationInputOutputConfigurationFeaturePresenter extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

    @Inject
    public InstallationInputOutputConfigurationFeaturePresenter(FilterInputOutputFeaturesUseCase filterInputOutputFeaturesUseCase, Installation installation, Vehicle vehicle) {
        // The base constructor takes installation and vehicle first and the use case last, a
        // different order from this constructor's parameters.
        super(installation, vehicle, filterInputOutputFeaturesUseCase);
    }
}
