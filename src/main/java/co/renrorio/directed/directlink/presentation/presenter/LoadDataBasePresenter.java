package co.renrorio.directed.directlink.presentation.presenter;

import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for pages that load data.
 */
public abstract class LoadDataBasePresenter<V extends LoadDataView> extends BasePresenter<V> {

    /**
     * This class keeps its own composite. subscribe, onSubscriber, unsubscribe and unsubscribeAll
     * here all work on it, not on the one in BasePresenter.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Whether a loading dialog should be showing, and with which tag. Kept across pause so resume
     * can show it again.
     */
    private boolean mIsLoadingDisplayed;
    private String mLoadingTag;

    /**
     * Execute on resume.
     */
    @Override
    public void resume() {
        super.resume();

        // Show again a loading dialog that was displayed before pausing.
        if (mIsLoadingDisplayed) {
            timber().d("Displaying a previously shown loading dialog.");
            showLoading(mLoadingTag);
        }
    }

    /**
     * Execute on pause.
     */
    @Override
    public void pause() {
        super.pause();

        // Copies are needed because hideLoading() clears both fields. Restoring them afterwards
        // lets the view drop its dialog while resume() still knows to bring it back.
        boolean isLoadingDisplayed = mIsLoadingDisplayed;
        String loadingTag = mLoadingTag;
        hideLoading();

        // Keep the loading state so resume can show the dialog again.
        setLoadingState(loadingTag, isLoadingDisplayed);
    }

    /**
     * Clean up the presenter.
     */
    @Override
    public void destroy() {
        // First unsubscribe from any active request before executing destroy in super.
        unsubscribeAll();
        super.destroy();
    }

    /**
     * Unsubscribe all request currently running.
     */
    protected void unsubscribeAll() {
        // clear() unsubscribes the current subscribers but leaves the composite usable, so new
        // requests can still be added. unsubscribe() closes it for good.
        mSubscriptions.clear();
    }

    /**
     * Hides loading in view if attached.
     */
    protected void hideLoading() {
        timber().d("Hiding loading dialog.");

        if (getView() != null) { getView().hideLoading(); }

        unsetLoadingState();
    }

    private void unsetLoadingState() {
        mIsLoadingDisplayed = false;
        mLoadingTag = null;
    }

    /**
     * Displays loading dialog with default message.
     */
    protected void showLoading() {
        showLoading(null);
    }

    /**
     * Displays loading dialog.
     *
     * @param tag tag to give to the loading state.
     */
    protected void showLoading(String tag) {
        timber().d("Showing loading dialog.");
        if (getView() != null) { getView().showLoading(tag); }
        // The state is recorded even with no view attached, so a later resume() shows the dialog.
        setLoadingState(tag);
    }

    /**
     * Sets the loading state.
     *
     * @param tag tag for loading
     */
    private void setLoadingState(String tag) {
        setLoadingState(tag, true);
    }

    /**
     * Set the loading state with a flag.
     * @param loadingTag tag to identify loading type.
     * @param isLoadingDisplayed flag on is loading is displayed or not.
     */
    private void setLoadingState(String loadingTag, boolean isLoadingDisplayed) {
        mIsLoadingDisplayed = isLoadingDisplayed;
        mLoadingTag = loadingTag;
    }

    /**
     * Notify when the back button is pressed. Hides the loading dialog unless a device reset is running.
     *
     * @return false if back should not be handled.
     */
    public boolean onBackPressed() {
        timber().d("On back pressed, cancelling dialog.");

        // A loading state tagged "resetDevice" survives back; any other tag, including null, is
        // hidden. Always returns false.
        if (!"resetDevice".equals(mLoadingTag)) hideLoading();
        return false;
    }

    /**
     * Performs subscription by executing the use case and adding the subscriber to the composite list.
     * The composite is used to clear all the subscriber on presenter destroy.
     *
     * @param useCase the use case to run
     * @param subscriber the subscriber to run
     * @param <T> the type of data handled by the subscriber and use case.
     */
    @Override
    protected <T> void subscribe(UseCase<T> useCase, Subscriber<T> subscriber) {
        useCase.execute(subscriber);
        mSubscriptions.add(subscriber);
    }

    /**
     * Adds a subscriber to the composite list.
     *
     * @param subscriber the subscriber to add to the composite list.
     * @param <S> the subscriber subclass.
     *
     * @return the subscriber for method chaining.
     */
    @Override
    protected <S extends Subscriber<?>> S onSubscriber(S subscriber) {
        mSubscriptions.add(subscriber);
        return subscriber;
    }

    /**
     * Unsubscribes the composite list and all its subscribers.
     */
    @Override
    protected void unsubscribe() {
        mSubscriptions.unsubscribe();
    }
}
