/*
 * Presenter for the update screen, scoped to one instance per activity component. When the view is
 * created, it stores the view through the base class and runs GetLoggedInUserUseCase with a
 * subscriber built from the view's context. The subscriber overrides only onError. On error it
 * lets ErrorReportingSubscriber handle the error first, then hides loading, logs, and shows an
 * error message through the base presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.UpdateUserUseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class UpdatePresenter extends LoadDataBasePresenter<UpdateView> {

    // region Fields

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final UpdateUserUseCase mUpdateUserUseCase;

    private User mUser;

    // endregion

    @Inject public UpdatePresenter(
        GetLoggedInUserUseCase getLoggedInUserUseCase,
        UpdateUserUseCase updateUserUseCase
    ) {

        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mUpdateUserUseCase = updateUserUseCase;
    }

    // region Base presenter implementation

    @Override public void onViewCreated(UpdateView view) {
        super.onViewCreated(view);

        // getView() is only valid after super.onViewCreated has stored the view, so this call must
        // stay after it.
        mGetLoggedInUserUseCase.execute(new GetLoggedInUserSubscriber(getView().context()));
    }

    // endregion

    // region Subscribers

    @RxLogSubscriber
    private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        /**
         * The context comes from the view and is passed to ErrorReportingSubscriber for its error
         * handling.
         */
        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            // The super call comes first so ErrorReportingSubscriber handles the error before
            // loading is hidden and the message is shown.
            super.onError(e);
            onFinish();
            Timber.d(e, "An error occurred while retrieving logged in user.");
            // Wraps the throwable in a DefaultErrorBundle, which the base presenter uses to show
            // the message on the view.
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        /**
         * In this class only onError calls it; the success path is left to
         * ErrorReportingSubscriber.
         */
        private void onFinish() {
            hideLoading();
        }

    }

    // endregion

}
