/*
 * Drives the features menu. It keeps the injected Installation and Vehicle, turns each menu click
 * or back press into a navigation call on the view with both objects, and stores a returned
 * feature list on the Installation. The view must be attached through onViewCreated before any
 * other method is called, because each of them uses getView().
 */
package co.renrorio.directed.directlink.presentation.screen.installation.features;

import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import java.util.List;

import javax.inject.Inject;

public class InstallationFeaturesConfigurationPresenter
        extends LoadDataBasePresenter<InstallationFeaturesConfigurationView> {

    /**
     * Shared with the sub-screens' results: onFeaturesChanged changes this object in place and
     * does not replace it.
     */
    private final Installation mInstallation;
    private final Vehicle mVehicle;

    @Inject
    public InstallationFeaturesConfigurationPresenter(Installation installation,
                                                      Vehicle vehicle) {
        mInstallation = installation;
        mVehicle = vehicle;
    }

    @Override public void onViewCreated(InstallationFeaturesConfigurationView view) {
        super.onViewCreated(view);

        // The remote starter row is hidden only for SECURITY_SYSTEM; for any other system type,
        // the view keeps it.
        if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
            getView().hideRemoteStartMenu();
        }
    }

    void handleBackPressed() {
        // Back navigation always goes to the overview and never returns to an earlier screen.
        getView().navigateToOverview(mInstallation, mVehicle);
    }

    public void onSecurityClicked() {
        getView().navigateToConfigureSecurityFeatures(mInstallation, mVehicle);
    }

    public void onConvenienceClicked() {
        getView().navigateToConfigureConvenienceFeatures(mInstallation, mVehicle);
    }

    public void onRemoteStarterClicked() {
        getView().navigateToConfigureRemoteStarterFeatures(mInstallation, mVehicle);
    }

    public void onOtherClicked() {
        getView().navigateToConfigureOtherFeatures(mInstallation, mVehicle);
    }

    void onFeaturesChanged(List<ConfigurationFeature> features) {
        // Installation.changeConfigurationFeatures receives the list from whichever sub-screen
        // returned, so a security, convenience, remote starter or other result all take the same
        // path.
        mInstallation.changeConfigurationFeatures(features);
    }
}
