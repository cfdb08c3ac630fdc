package co.renrorio.directed.directlink.presentation.presenter;

import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.exception.ErrorBundle;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.presentation.exception.ErrorMessageFactory;
import co.renrorio.directed.directlink.presentation.view.View;

import com.google.common.base.Preconditions;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Base for presenters. It holds the attached view from onViewCreated until destroy, and a
 * composite of subscribers that unsubscribe() ends together.
 */
public abstract class BasePresenter<T extends View> implements Presenter<T> {

    private T mView;
    /**
     * Starts true and turns false on the first resume(). Nothing here sets it back, so
     * isInitializing() is true only before the first resume.
     */
    private boolean mIsInitializing = true;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Attach a logger with the class name.
     *
     * @return a tree.
     */
    protected Timber.Tree timber() {
        // Tags each log line with the concrete subclass name, e.g. "LoginPresenter", not
        // "BasePresenter".
        return Timber.tag(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(final T view) {
        mView = view;
    }

    /**
     * Execute on resume. Marks the presenter as no longer initializing.
     */
    @Override
    public void resume() {
        timber().d("Resuming presenter.");
        mIsInitializing = false;
    }

    /**
     * Execute on restart.
     */
    @Override
    public void restart() {
        timber().d("Restart presenter.");
    }

    /**
     * Execute on pause.
     */
    @Override
    public void pause() {
        timber().d("Pausing presenter.");
    }

    /**
     * Clean up the presenter.
     */
    @Override
    public void destroy() {
        timber().d("Destroying presenter.");
        // release references to allow GC.
        mView = null;
    }

    /**
     * Check if presenter is currently initializing..
     *
     * @return true if initializing.
     */
    protected boolean isInitializing() {
        return mIsInitializing;
    }

    protected String getString(int id) {
        // Throws IllegalStateException before onViewCreated or after destroy, instead of failing
        // with a NullPointerException on the view.
        checkViewCreated("You are trying to get a string while view is not set yet.");
        return mView.context().getString(id);
    }

    private void checkViewCreated(String message) {
        Preconditions.checkState(mView != null, message);
    }

    protected String getString(int id, Object... args) {
        checkViewCreated("You are trying to get a string while view is not set yet.");
        return mView.context().getResources().getString(id, args);
    }

    protected void showErrorMessage(ErrorBundle errorBundle) {
        if (getView() == null) return;
        String errorMessage = getErrorMessage(errorBundle);
        if (errorBundle.getException() instanceof DirectedException) {
            // Appends the error code in parentheses; for code 42 the text becomes "<message>
            // (42)".
            errorMessage = String.format("%s (%s)", errorMessage, ((DirectedException)errorBundle.getException()).getErrorCode().getCode());
        }

        // destroy() may already have released the view while a request was running; the message is
        // then dropped.
        if (getView() != null) getView().showError(errorMessage);
    }

    public T getView() {
        return mView;
    }

    protected String getErrorMessage(ErrorBundle errorBundle) {
        return ErrorMessageFactory.create(mView.context(),
                errorBundle.getException());
    }

    /**
     * Performs subscription by executing the use case and adding the subscriber to the composite list.
     *
     * @param useCase the use case to run
     * @param subscriber the subscriber to run
     * @param <T> the type of data handled by the subscriber and use case.
     */
    protected <T> void subscribe(UseCase<T> useCase, Subscriber<T> subscriber) {
        // The use case is started before the subscriber is tracked. unsubscribe() called
        // afterwards still ends it.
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
    protected <S extends Subscriber<?>> S onSubscriber(S subscriber) {
        mSubscriptions.add(subscriber);
        return subscriber;
    }

    /**
     * Unsubscribes the composite list and all its subscribers.
     */
    protected void unsubscribe() {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added later, so
        // tracked requests cannot be started after this call.
        mSubscriptions.unsubscribe();
    }
}
