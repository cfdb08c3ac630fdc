/*
 * Drives the settings screen through the SettingsView interface. onViewCreated shows loading and
 * runs the use case that fetches the logged-in user, whose subscriber stores it in mUser and
 * pushes its region to the view. Picking a region maps the checked radio button id to a Region,
 * writes it into mUser's settings and saves the user with the update use case while the view
 * blocks touches. Logout runs the logout use case for mUser and sends the view to login on
 * success. Every subscriber reports errors through ErrorReportingSubscriber, shows an error
 * message and undoes the loading indicator or the touch block.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.interactor.core.PerformLogoutUseCase;
import co.renrorio.directed.directlink.data.interactor.core.UpdateUserUseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.user.settings.Region;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter class for {@link SettingsFragment}.
 */
@PerActivity
public class SettingsPresenter extends LoadDataBasePresenter<SettingsView> {

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private final UpdateUserUseCase mUpdateUserUseCase;
    private final PerformLogoutUseCase mLogoutUseCase;

    /**
     * Set only by GetLoggedInUserSubscriber.onNext and null until then. The region save and logout
     * both read it, so they depend on the load having finished.
     */
    private User mUser;

    @Inject
    public SettingsPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase,
                             UpdateUserUseCase updateUserUseCase,
                             PerformLogoutUseCase logoutUseCase) {
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
        mUpdateUserUseCase = updateUserUseCase;
        mLogoutUseCase = logoutUseCase;
    }

    @Override
    public void onViewCreated(SettingsView view) {
        super.onViewCreated(view);
        // The loading indicator shown here is hidden by GetLoggedInUserSubscriber in both onNext
        // and onError.
        showLoading();
        mGetLoggedInUserUseCase.execute(new GetLoggedInUserSubscriber(getView().context()));

    }

    public void onAboutClicked() {
        getView().navigateToAbout();
    }

    /*package*/ void onTermsClicked() {
        getView().navigateToTerms();
    }

    public void logout() {
        Timber.d("Logging out");
        // prepare supplies the user to log out before execute starts the use case.
        mLogoutUseCase.prepare(mUser).execute(new LogoutUserSubscriber(getView().context()));
    }

    /**
     * Sets the region of the selected radio button on the {@link User} and saves the
     * {@link User} through the {@link UpdateUserUseCase}.
     */
    public void setSelectedRegionFromRadioButton() {
        // Kept when the id matches no case, for example 0 when the view has not stored a selection
        // yet.
        Region newSelectedRegion = Region.CANADA;
        int selectedRadioButton = getView().getSelectedRegionRadioButton();

        // Example: the view returns R.id.settings_radio_europe, so Region.EUROPE is passed on to
        // be saved.
        switch (selectedRadioButton){
            case R.id.settings_radio_ca:
                newSelectedRegion = Region.CANADA;
                break;
            case R.id.settings_radio_us:
                newSelectedRegion = Region.UNITED_STATES;
                break;
            case R.id.settings_radio_europe:
                newSelectedRegion = Region.EUROPE;
                break;
            case R.id.settings_radio_asia:
                newSelectedRegion = Region.ASIA;
                break;
        }
        setSelectedRegion(newSelectedRegion);
    }

    private void setSelectedRegion(Region region) {
        // The user object is changed in place, so mUser already holds the new region before the
        // save finishes, and still holds it if the save fails.
        mUser.getSettings().setRegion(region);
        saveUser(mUser);
    }

    private void saveUser(User user) {
        Timber.d("Saving user [%s] with region [%s].", user, user.getSettings().getRegion());
        // Touches stay blocked until UpdateUserSubscriber calls unblockUserInteraction from onNext
        // or onError.
        getView().blockUserInteraction();
        mUpdateUserUseCase
                .prepare(user)
                .execute(new UpdateUserSubscriber(getView().context()));
    }

    /**
     * On success, logout unblocks touches and opens the login screen. On failure it unblocks and
     * shows the error instead.
     */
    @RxLogSubscriber
    private final class LogoutUserSubscriber extends ErrorReportingSubscriber<Void> {

        public LogoutUserSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(Void unused) {
            Timber.d("User [%s] logged out successfully.", mUser);
            onFinish();
            getView().toLoginScreen();
        }

        private void onFinish() {
            getView().unblockUserInteraction();
        }
    }

    @RxLogSubscriber
    private final class UpdateUserSubscriber extends ErrorReportingSubscriber<Void> {

        public UpdateUserSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        /**
         * Only unblocks and logs, because the view already shows the newly checked region.
         */
        @Override
        public void onNext(Void unused) {
            onFinish();
            Timber.d("User [%s] saved successfully.", mUser);
        }

        private void onFinish() {
            getView().unblockUserInteraction();
        }
    }

    @RxLogSubscriber
    private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.d(e, "An error occurred while retrieving logged in user.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        private void onFinish() {
            hideLoading();
        }

        @Override
        public void onNext(User user) {
            // Loading is hidden before the user is applied, whether the load succeeds or fails.
            onFinish();
            Timber.d("User [%s] loaded with region [%s].", user, user.getSettings().getRegion());
            mUser = user; // put the retrieved user in a field in the presenter, this will be used to set later the region of the selected radio button
            // mUser is assigned on the line above before this call, because setRegion can lead
            // back through the view's checked-change listener into
            // setSelectedRegionFromRadioButton, which reads mUser.
            getView().setRegion(user.getSettings().getRegion());
        }
    }
}
