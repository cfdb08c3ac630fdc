package co.renrorio.directed.directlink.presentation.presenter;

import co.renrorio.directed.directlink.presentation.view.View;

/**
 * Interface representing a Presenter in a model-view-presenter (MVP) pattern.
 * Presenters facilitate communication between the models/data and the view(s)
 * they are attached to.
 */
public interface Presenter<T extends View> {

    /**
     * Execute when the view is created.
     *
     * @param view the view to which this presenter is attached.
     */
    void onViewCreated(final T view);


    /**
     * Execute on resume.
     */
    void resume();

    /**
     * Execute on restart.
     */
    void restart();

    /**
     * Execute on pause.
     */
    void pause();

    /**
     * Clean up the presenter.
     */
    void destroy();
}
