/*
 * Presenter for the convenience feature screen. All behaviour is inherited from
 * BaseFeatureConfigurationPresenter; this class only supplies the convenience filter use case
 * together with the installation and vehicle.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.convenience;

import co.renrorio.directed.directlink.data.interactor.installation.features.FilterConvenienceFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationPresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.BaseFeatureConfigurationView;

import javax.inject.Inject;

public class InstallationConvenienceConfigurationFeaturePresenter
    extends BaseFeatureConfigurationPresenter<BaseFeatureConfigurationView> {

  @Inject
  public InstallationConvenienceConfigurationFeaturePresenter(
      FilterConvenienceFeaturesUseCase fcfuc, Installation installation, Vehicle vehicle) {
    // The arguments go to the base class in a different order from this constructor's:
    // installation, vehicle, then use case.
    super(installation, vehicle, fcfuc);
  }
}
