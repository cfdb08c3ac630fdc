/*
 * Runs the login and forgot-password requests for the login view. Each action shows the loading
 * dialog, raises its in-progress flag and executes its use case with an inner subscriber; the
 * subscriber's onFinish clears the flag and hides loading before the result is handled by
 * navigating, showing a server message or showing an error. The view must be attached through
 * onViewCreated before either action runs, since both call getView() directly.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import co.renrorio.directed.directlink.data.api.request.core.ForgotPasswordRequest;
import co.renrorio.directed.directlink.data.api.request.core.LoginRequest;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.core.PerformForgotPassUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLoginUseCase;
import co.renrorio.directed.directlink.data.model.session.ForgotPasswordResponse;
import co.renrorio.directed.directlink.data.model.session.UserSession;
import co.renrorio.directed.directlink.data.subscriber.DefaultSubscriber;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implementation of the presenter for a login page.
 */
@PerActivity
public class LoginPresenter extends LoadDataBasePresenter<LoginView> {

    private final PerformLoginUseCase mPerformLoginUseCase;
    private final PerformForgotPassUseCase mPerformForgotPassUseCase;
    /**
     * Read by the fragment's updateUi to disable the login button while a request runs; reset in
     * the login subscriber's onFinish.
     */
    private boolean mIsLoginInProgress;
    private boolean mIsForgoPasswordProcess;

    @Inject
    public LoginPresenter(final PerformLoginUseCase performLoginUseCase, final PerformForgotPassUseCase performForgotPassUseCase) {
        mPerformLoginUseCase = performLoginUseCase;
        mPerformForgotPassUseCase = performForgotPassUseCase;
    }

    @Override
    public void onViewCreated(final LoginView view) {
        super.onViewCreated(view);
    }

    public boolean isLoginInProgress() {
        return mIsLoginInProgress;
    }

    public boolean isForgoPasswordProcess() {
        return mIsForgoPasswordProcess;
    }

    public void performLogin(String email, String password) {
        Timber.d("Performing login using email [%s].", email);

        showLoading();
        // Set before the view refresh below, so the button is disabled for the life of the
        // request.
        mIsLoginInProgress = true;
        LoginRequest performLoginRequest = new LoginRequest(email, password);
        mPerformLoginUseCase.prepare(performLoginRequest).execute(new PerformLoginSubscriber());
        getView().updateUi();
    }

    public void performForgot(String email) {
        Timber.d("Performing forgot password using email [%s].", email);

        showLoading("Sending Information");
        mIsForgoPasswordProcess = true;
        ForgotPasswordRequest performForgotPasswordRequest = new ForgotPasswordRequest(email);
        mPerformForgotPassUseCase.prepare(performForgotPasswordRequest);
        mPerformForgotPassUseCase.execute(new PerformForgotPasswordSubscriber());
        getView().updateUi();
    }

    public boolean validateEmailAddress(String emailAddress){
        Pattern pattern = Pattern.compile("^[\\w\\-]([\\.\\w])*[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher emailMatcher = pattern.matcher(emailAddress);
        return emailMatcher.matches();
    }

    @RxLogSubscriber
    private final class PerformLoginSubscriber extends DefaultSubscriber<UserSession> {

        @Override
        public void onNext(UserSession userSession) {
            // Finishes first so the flag and the loading dialog are cleared before leaving the
            // screen.
            onFinish();
            Timber.d("Login successful");
            getView().navigateToMainMenu();
        }

        @Override
        public void onError(Throwable e) {
            onFinish();
            Timber.d(e, "An error occurred while login user.");
            // showErrorMessage does nothing once the view is detached and appends the error code
            // for a DirectedException.
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }


        private void onFinish() {
            mIsLoginInProgress = false;
            hideLoading();
            // Refreshes the button after the flag is cleared, re-enabling it when both fields
            // still hold text.
            getView().updateUi();
        }
    }

    @RxLogSubscriber
    private final class PerformForgotPasswordSubscriber extends DefaultSubscriber<ForgotPasswordResponse[]> {

        @Override
        public void onNext(ForgotPasswordResponse[] response) {
            onFinish();
            // A null or empty response shows nothing; a "success" message in any letter case
            // becomes null, which the view treats as nothing to show, and any other first message
            // is displayed.
            if (response != null && response.length > 0) {
                if ("success".equalsIgnoreCase(response[0].getMessage())) {
                    getView().showForgotPassword(null);
                } else {
                    getView().showForgotPassword(response[0].getMessage());
                }
            }

        }

        @Override
        public void onError(Throwable e) {
            onFinish();
            Timber.e(e, "An error occurred while Performing Forgot password.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }


        private void onFinish() {
            // No view refresh here, since updateUi reads only the login flag.
            mIsForgoPasswordProcess = false;
            hideLoading();
        }
    }
}
