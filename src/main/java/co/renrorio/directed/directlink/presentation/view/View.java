package co.renrorio.directed.directlink.presentation.view;

import android.content.Context;

/**
 * What every screen offers its presenter.
 */
public interface View {
    Context context();

    void showError(String message);
}
