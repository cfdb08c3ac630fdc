package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

/**
 * A fragment that handles the back key itself; false lets the activity handle it.
 */
public interface OnBackPressedListener {
    boolean onBackPressed();
}
