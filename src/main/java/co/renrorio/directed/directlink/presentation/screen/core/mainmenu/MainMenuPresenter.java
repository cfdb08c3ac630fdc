/*
 * Loads the logged-in user and the app upgrade status, and turns the results into calls on
 * MainMenuView. A user with DirectWire access reveals that menu item. A required upgrade shows a
 * dialog and is remembered in mShouldBlockUi and mBlockingMessage, so resume() shows it again. A
 * recommended upgrade shows a dialog only when the result arrives. Errors are logged after the
 * base subscriber has handled them.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import android.content.Context;
import android.support.annotation.NonNull;

import co.renrorio.directed.directlink.data.api.response.app.version.AppUpgrade;
import co.renrorio.directed.directlink.data.api.response.app.version.AppUpgradeStatus;
import co.renrorio.directed.directlink.data.interactor.app.version.GetAppUpgradeUseCase;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class MainMenuPresenter extends LoadDataBasePresenter<MainMenuView> {

    /**
     * Set only by a required-upgrade result and never reset.
     */
    private boolean mShouldBlockUi;
    private String mBlockingMessage;

    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private GetAppUpgradeUseCase mGetAppUpgradeUseCase;

    @Inject
    public MainMenuPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase,
                             GetAppUpgradeUseCase getAppUpgradeUseCase) {
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mGetAppUpgradeUseCase = getAppUpgradeUseCase;
    }

    @Override
    public void onViewCreated(MainMenuView view) {
        super.onViewCreated(view);

        // Both requests start only when isInitializing() reports true. Each subscriber receives
        // the view's application context.
        if (isInitializing()) {
            mGetLoggedInUserUseCase.execute(onSubscriber(new GetLoggedInUserSubscriber(getView().context())));
            mGetAppUpgradeUseCase.execute(onSubscriber(new GetAppUpgradeSubscriber(getView().context())));
        }
    }

    @Override
    public void resume() {
        super.resume();

        // After a required upgrade, this shows the dialog again on every resume. The fragment
        // dismisses the dialog when its view is destroyed.
        if (mShouldBlockUi) {
            getView().displayUpgradeRequired(mBlockingMessage);
        }
    }

    @RxLogSubscriber
    private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            Timber.e(e, "An error occurred while retrieving logged in user, will not prefill credentials.");
        }

        @Override
        public void onNext(User user) {
            // Without access nothing is called, so the item keeps whatever visibility the layout
            // gave it.
            if (user.hasDirectWireAccess()) {
                getView().displayDirectWireMenu();
            }
        }
    }

    @RxLogSubscriber
    private final class GetAppUpgradeSubscriber extends ErrorReportingSubscriber<AppUpgrade> {

        public GetAppUpgradeSubscriber(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            Timber.e(e, "An error occurred while retrieving app upgrade status.");
        }

        @Override
        public void onNext(AppUpgrade upgrade) {
            // Example: status UPGRADE_REQUIRED with message m shows m now and stores it, so every
            // later resume shows m again. Any status other than the two checked here does nothing.
            if (upgrade.getStatus() == AppUpgradeStatus.UPGRADE_REQUIRED) {
                getView().displayUpgradeRequired(upgrade.getMessage());
                mShouldBlockUi = true;
                mBlockingMessage = upgrade.getMessage();
            } else if (upgrade.getStatus() == AppUpgradeStatus.UPGRADE_RECOMMENDED) {
                getView().displayUpgradeRecommended(upgrade.getMessage());
            }
        }
    }
}
