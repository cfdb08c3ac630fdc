/*
 * Drives the application guide screen. When the view is created, it shows a loading state and asks
 * for the logged-in user. When the user arrives, the inner subscriber stores it, tells the view to
 * load the page address built from the firmware fields, and hides loading. On error, it hides
 * loading and shows an error message. The vehicle and firmware come in through the constructor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class SearchSolutionsApplicationGuidePresenter extends LoadDataBasePresenter<SearchSolutionsApplicationGuideView> {
    /**
     * Four placeholders are filled in order by getPageUrl: an integer product id, then firmware
     * id, name and version as strings.
     */
    public static final String PAGE_URL =
            "https://guides.example/CompatibilityChart.aspx?productid=%d&c=38&firmwareid=%s&firmwarename=%s&firmwareversion=%s";

    private final GetLoggedInUserUseCase mGetLoggedInUserUseCase;
    private User mUser;
    private Vehicle mVehicle;
    private Firmware mFirmware;

    @Inject public SearchSolutionsApplicationGuidePresenter(Vehicle vehicle,
            Firmware firmware,
            GetLoggedInUserUseCase getLoggedInUserUseCase) {
        mVehicle = vehicle;
        mFirmware = firmware;
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    }

    @Override public void onViewCreated(SearchSolutionsApplicationGuideView view) {
        super.onViewCreated(view);

        showLoading();

        // Loading stays shown until the subscriber's onNext or onError hides it.
        mGetLoggedInUserUseCase.execute(new GetLoggedInUserSubscriber(getView().context()));
    }

    public String getPageUrl() {
        // Locale.US writes the product id with plain ASCII digits whatever the device locale, so
        // product id 42 always becomes productid=42.
        return String.format(Locale.US,
                PAGE_URL,
                mFirmware.getProductId(),
                mFirmware.getId(),
                mFirmware.getName(),
                mFirmware.getVersion());
    }


    @RxLogSubscriber private final class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        /**
         * Loading is hidden before the error message is shown, so the screen does not stay stuck
         * on the loading state.
         */
        @Override public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.d(e, "An error occurred while retrieving logged in user.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override public void onNext(User user) {
            // The page address depends only on the firmware fields, and it is requested before
            // loading is hidden.
            Timber.d("User [%s] loaded with region [%s].", user, user.getSettings().getRegion());
            mUser = user;
            getView().loadWebPage(getPageUrl());
            onFinish();
        }

        private void onFinish() {
            hideLoading();
        }
    }
}
