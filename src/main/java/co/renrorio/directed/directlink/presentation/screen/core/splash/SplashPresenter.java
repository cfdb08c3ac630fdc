/*
 * Decides where the app goes after the splash: when the view is created it runs the logged-in-user
 * lookup, and its subscriber either stores the found user in the shared User instance and sends
 * the view to the main menu, or clears that instance and sends the view to login. The subscriber
 * reads getView() when a result arrives.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.NoLoggedInUserException;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class SplashPresenter extends BasePresenter<SplashView> {

    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    @Inject
    public SplashPresenter(GetLoggedInUserUseCase useCase) {
        mGetLoggedInUserUseCase = useCase;
    }

    @Override
    public void onViewCreated(SplashView view) {
        super.onViewCreated(view);
        mGetLoggedInUserUseCase.execute(new GetLoggedInUserSubscriber(getView().context()));
    }

    @RxLogSubscriber
    private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // A missing user is the ordinary signed-out case and is not logged; any other error is
            // logged, but the flow still ends at login.
            if (!(e instanceof NoLoggedInUserException)) {
                Timber.d(e, "An error occurred while getting logged in user, going to login screen.");
            }

            // Cleared on every failure, so no user from an earlier session remains set when the
            // login screen opens.
            User.setInstance(null);
            getView().navigateToLogin();
        }

        @Override
        public void onNext(User user) {
            Timber.d("Logged in user exists, logging him again.");
            // Set before navigating, so the user is already in place when the next screen starts.
            User.setInstance(user);
            getView().navigateToMainMenu();
        }
    }
}
