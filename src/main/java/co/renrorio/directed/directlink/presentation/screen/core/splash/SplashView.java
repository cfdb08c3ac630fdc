/*
 * Callbacks SplashPresenter uses to send the user either to login or to the main menu.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import co.renrorio.directed.directlink.presentation.view.View;

public interface SplashView extends View {

    void navigateToLogin();

    void navigateToMainMenu();
}
