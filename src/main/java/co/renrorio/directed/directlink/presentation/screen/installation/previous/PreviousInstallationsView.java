package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface PreviousInstallationsView extends LoadDataView, LoadContentView {

    /**
     * Tags passed to showLoading. The fragment compares them to pick the dialog text, so a rename
     * has to change both sides.
     */
    String FETCH_FAVORITES_LOADING_TAG = "loadFavorites";
    String RESTORE_INSTALLATION_LOADING_TAG = "restoreInstallation";

    /**
     * Navigate to the installation activity. The given model will be used to load the right screen.
     *
     * @param model The model.
     */
    void navigateToInstallationOverview(Installation model);

    /**
     * The presenter calls this only with a non-empty list. An empty result goes to showEmptyView
     * instead.
     */
    void updatePreviousInstallations(List<PreviousInstallationResultResponse> previousInstallations);
}
