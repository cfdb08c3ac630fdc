package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

/**
 * View interface for {@link co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.InstallationRemoteBrandsPresenter}.
 */
interface InstallationRemoteBrandsView extends LoadDataView, LoadContentView {

    /**
     * Updates the current list of remote brands.
     *
     * @param remoteBrands The list of remote brands to update.
     */
    void updateRemoteBrands(List<RemoteBrand> remoteBrands);

    /**
     * Navigates to the list of remotes with a given remote brand selected.
     *
     * @param installation The installation data.
     * @param vehicle      {@link co.renrorio.directed.directlink.data.model.vehicle.Vehicle} for which we are installing the remote.
     */
    void navigateToRemoteSelection(Installation installation, Vehicle vehicle);

    /**
     * Navigates back to the installation overview screen.
     *
     * @param installation The installation data to continue with.
     * @param vehicle      {@link co.renrorio.directed.directlink.data.model.vehicle.Vehicle} for which we are installing the remote.
     */
    void navigateToEditConfiguration(Installation installation, Vehicle vehicle);

    /**
     * Returns the given remote brand to interested components.
     *
     * @param remote The remote brand to return.
     */
    void finishWithResult(RemoteBrand remote);
}
