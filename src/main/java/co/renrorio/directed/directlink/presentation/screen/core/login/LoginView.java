package co.renrorio.directed.directlink.presentation.screen.core.login;

import co.renrorio.directed.directlink.presentation.view.LoadDataView;

/**
 * Interface representing a View in the context of the login feature.
 */
public interface LoginView extends LoadDataView {

    /**
     * Fill credentials in UI.
     *
     * @param username to fill in username input field in UI.
     * @param password to fill in password input field in UI.
     */
    void fillCredentials(String username, String password);

    /**
     * Navigate to the main menu.
     */
    void navigateToMainMenu();

    /**
     * Update UI based on presenter state/data.
     */
    void updateUi();

    /**
     * Show the forgot password result message.
     */
    void showForgotPassword(String message);
}
