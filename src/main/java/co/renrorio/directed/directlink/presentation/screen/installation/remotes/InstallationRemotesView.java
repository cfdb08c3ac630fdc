package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

/**
 * Contract the presenter drives; implementations show the list and carry out navigation and result
 * delivery.
 */
interface InstallationRemotesView extends LoadDataView, LoadContentView {

	/**
	 * Renders a {@link List} of {@link Remote}.
	 *
	 * @param remotes The collection of {@link Remote} that will be shown.
	 */
	void updateRemotes(List<Remote> remotes);

	/**
	 * Finish with result
	 *
	 * @param remote The selected remote returned as the result.
	 */
	void finishWithResult(Remote remote);

	/**
	 * Finish
	 */
	void finish();

	/**
	 * Navigate to the installation overview.
	 */
	void navigateToEditConfiguration(Installation installation, Vehicle vehicle);
}
