/*
 * Decides whether pressing the flash button goes straight to flashing or first shows a low-battery
 * warning. The battery check runs through IsBatteryLowUseCase, and its answer comes back to the
 * inner subscriber, which either navigates or asks the view for the dialog. Once the user accepts
 * the dialog, the flag is set and later flash clicks skip the check. Installation and vehicle are
 * fixed at construction and passed to navigation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.write;

import android.content.Context;

import co.renrorio.directed.directlink.data.interactor.installation.battery.IsBatteryLowUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import javax.inject.Inject;

public class WriteInstallationPresenter extends LoadDataBasePresenter<WriteInstallationView> {

    private final Installation mInstallation;
    private final Vehicle mVehicle;
    private final IsBatteryLowUseCase mIsBatteryLowUseCase;
    /**
     * This becomes true only when the dialog is accepted, not when it is shown. It never goes back
     * to false.
     */
    private boolean mWasBatteryWarningPopupDisplayed;

    @Inject
    public WriteInstallationPresenter(Installation installation,
                                      Vehicle vehicle,
                                      IsBatteryLowUseCase isBatteryLowUseCase) {
        mInstallation = installation;
        mVehicle = vehicle;
        mWasBatteryWarningPopupDisplayed = false;
        mIsBatteryLowUseCase = isBatteryLowUseCase;
    }

    @Override
    public void onViewCreated(WriteInstallationView view) {
        super.onViewCreated(view);
        view.updateSelectedFirmware(mInstallation.getFirmwareSelection().getName());
    }

    public void onFlashFirmwareButtonClicked() {
        // Example: the first click finds the battery low, so the dialog is shown. OK sets the
        // flag, and the second click navigates with no new battery check.
        if (mWasBatteryWarningPopupDisplayed) {
            getView().navigateToFlashingProgress(mInstallation, mVehicle);
        } else {
            // The view's context is passed to the error-reporting base subscriber, and the result
            // arrives asynchronously in onNext.
            mIsBatteryLowUseCase.execute(onSubscriber(new IsBatteryLowUseCaseSubscriber(getView().context())));
        }
    }

    public void onStartOverButtonClicked() {
        getView().navigateToStartOver(mVehicle);
    }

    void batteryWarningDialogAccepted() {
        mWasBatteryWarningPopupDisplayed = true;
    }

    @RxLogSubscriber
    private final class IsBatteryLowUseCaseSubscriber extends ErrorReportingSubscriber<Boolean> {

        public IsBatteryLowUseCaseSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean batteryLow) {
            // False navigates at once. True only shows the dialog, and flashing waits for the next
            // click.
            if (batteryLow == false) {
                getView().navigateToFlashingProgress(mInstallation, mVehicle);
            } else {
                getView().showBatteryWarningDialog();
            }
        }
    }

}
