/*
 * Drives the installation-complete screen. When the view is attached, it checks the vehicle's
 * product info for new firmware and either asks the view to offer the update or releases the
 * device connections. It also builds the export text, decides whether leaving needs confirmation,
 * and switches the favorite state through a use case while keeping the last known state locally.
 * The fragment reads mVehicle, mConnectionManager and mProductInfoResModel directly when it builds
 * the firmware dialog and the update intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.flashsuccess;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.helper.installationformatter.InstallationPrinter;
import co.renrorio.directed.directlink.data.helper.installationformatter.InstallationTextFormatter;
import co.renrorio.directed.directlink.data.interactor.installation.UpdateFavoriteInstallationUseCase;
import co.renrorio.directed.directlink.data.model.installation.FavoriteOperationType;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.norlera.directfirmware.api.models.res.ProductInfoResModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationFlashSuccessPresenter extends LoadDataBasePresenter<InstallationFlashSuccessView> {

    @Inject Vehicle mVehicle;
    @Inject Installation mInstallation;

    final NgmmDeviceConnectionManager mConnectionManager;
    final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private final UpdateFavoriteInstallationUseCase mUpdateFavoriteInstallationUseCase;

    /**
     * Set once export is used and never cleared; after that, Done skips the confirmation.
     */
    private boolean mDidPressExportButton;
    /**
     * The locally tracked favorite state starts false, so the first click adds.
     */
    private boolean mSavedToFavorite;
    /**
     * Filled by loadDs4BleCardData from the vehicle, and null until the view is attached.
     */
    public ProductInfoResModel mProductInfoResModel = null;



    @Inject
    public InstallationFlashSuccessPresenter(final NgmmDeviceConnectionManager connectionManager, final UpdateFavoriteInstallationUseCase updateFavoriteInstallationUseCase) {
        mConnectionManager = connectionManager;
        mUpdateFavoriteInstallationUseCase = updateFavoriteInstallationUseCase;
    }

    @Override
    public void onViewCreated(final InstallationFlashSuccessView view) {
        super.onViewCreated(view);

        loadDs4BleCardData();
    }

    public void onExportButtonClicked() {
        mDidPressExportButton = true;

        final InstallationPrinter printer = new InstallationPrinter(new InstallationTextFormatter(mInstallation, mVehicle));
        getView().exportInstallationViaIntent(printer.print());
    }

    public void onDoneClicked() {
        if (mDidPressExportButton) {
            getView().navigateToMainMenu();

        } else {
            getView().confirmNavigateToMainMenu();
        }
    }

    public void onUpdateFavoriteStateClicked() {
        // false maps to ADD and true to REMOVE. The flag itself changes only when the use case
        // emits.
        final FavoriteOperationType operationType = mSavedToFavorite ? FavoriteOperationType.REMOVE : FavoriteOperationType.ADD;

        // The updateFavorite tag selects the fragment's own loading message. Loading is hidden
        // again on completion or error.
        getView().showLoading("updateFavorite");

        mUpdateFavoriteInstallationUseCase
                .prepare(operationType)
                .execute(onSubscriber(new UpdateFavoriteInstallationSubscriber(getView().context())));
    }

    public void confirmedNavigateToMainMenu() {
        getView().navigateToMainMenu();
    }

    private class UpdateFavoriteInstallationSubscriber extends ErrorReportingSubscriber<Boolean> {

        public UpdateFavoriteInstallationSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            onFinish();

            Timber.e(e, "An error occurred while updating favorite installation.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onCompleted() {
            onFinish();
        }

        public void onFinish() {
            Timber.d("Updating favorite installation finished.");
            getView().hideLoading();
        }

        @Override
        public void onNext(final Boolean savedToFavorite) {
            // The emitted value is not read. Each emission flips the flag, and the new value
            // decides which button state the view shows.
            mSavedToFavorite = !mSavedToFavorite;

            if (mSavedToFavorite) {
                getView().updateFavoriteStateButtonToCanRemove();

            } else {
                getView().updateFavoriteStateButtonToCanAdd();
            }
        }
    }

    private void loadDs4BleCardData () {

        mProductInfoResModel = mVehicle.getProductInfo();

        /*
         * Verifies that the product info response object contains a firmware update object
         */
        if (mProductInfoResModel != null &&
                mProductInfoResModel.getNewFirmware() != null) {
            getView().hideLoadingLayout();
            getView().showUpdateBleCardMessage(mProductInfoResModel);
        } else {
            mConnectionManager.unmanageAll();
            getView().hideLoadingLayout();
        }
    }
}
