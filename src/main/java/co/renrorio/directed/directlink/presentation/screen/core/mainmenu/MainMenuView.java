/*
 * Callbacks that MainMenuPresenter uses to drive the menu screen, added to the shared load-data
 * view contract.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface MainMenuView extends LoadDataView {
    void navigateToLogin();

    void displayDirectWireMenu();

    void displayUpgradeRequired(String message);

    void displayUpgradeRecommended(String message);
}
