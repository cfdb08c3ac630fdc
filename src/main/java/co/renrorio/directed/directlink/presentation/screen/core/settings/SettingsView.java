package co.renrorio.directed.directlink.presentation.screen.core.settings;

import co.renrorio.directed.directlink.data.model.user.settings.Region;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Interface definition for View for displaying what is saved in the presenter.
 */
public interface SettingsView extends LoadDataView {

    /**
     * Returns the R.id of the checked region button; the presenter maps unknown ids to CANADA.
     */
    int getSelectedRegionRadioButton();

    void setRegion(Region region);

    /**
     * Each block must be followed by unblockUserInteraction.
     */
    void blockUserInteraction();

    void unblockUserInteraction();

    void toLoginScreen();

    void navigateToAbout();

    void navigateToTerms();
}
