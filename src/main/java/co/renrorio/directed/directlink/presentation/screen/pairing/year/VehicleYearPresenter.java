/*
 * Loads the vehicle years and routes the user's pick to the make screen. When onViewCreated runs
 * while initializing, it shows loading and runs GetVehicleYearsUseCase; the subscriber stores a
 * copy of the result and renders either the list or the empty view. Otherwise onViewCreated
 * redraws the list already held without a new request. Selecting a year writes it into the
 * injected Vehicle before navigating.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.year;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleYearsUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleYear;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class VehicleYearPresenter extends LoadDataBasePresenter<VehicleYearView> {
    private GetVehicleYearsUseCase mGetVehicleYearsUseCase;
    private PairingScreenTarget mPairingScreenTarget;
    private Vehicle mVehicle;
    /**
     * Starts as an empty list, so updateVehicleYears shows the empty view if it runs before any
     * result arrives.
     */
    private List<VehicleYear> mVehicleYears;

    @Inject
    public VehicleYearPresenter(GetVehicleYearsUseCase getVehicleYearsUseCase,
                                PairingScreenTarget pairingScreenTarget,
                                Vehicle vehicle) {
        mGetVehicleYearsUseCase = getVehicleYearsUseCase;
        mPairingScreenTarget = pairingScreenTarget;
        mVehicle = vehicle;
        mVehicleYears = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(VehicleYearView view) {
        super.onViewCreated(view);

        // When isInitializing() is true the years are fetched; otherwise the held list is redrawn.
        if (isInitializing()) {
            showLoading();
            mGetVehicleYearsUseCase.execute(onSubscriber(new GetVehicleYearsSubscriber(getView().context())));
        } else {
            updateVehicleYears();
        }
    }

    public void onVehicleYearSelected(VehicleYear vehicleYear) {
        // Mutates the injected Vehicle instance itself, not a copy, before navigation.
        mVehicle.setYear(vehicleYear.getValue());
        getView().navigateToVehicleMake(mPairingScreenTarget, mVehicle);
    }

    private void updateVehicleYears() {
        if (!mVehicleYears.isEmpty()) {
            getView().updateVehicleYears(mVehicleYears);
        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class GetVehicleYearsSubscriber extends ErrorReportingSubscriber<List<VehicleYear>> {
        public GetVehicleYearsSubscriber(
            Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Loading is hidden before the error is shown, and mVehicleYears keeps its previous
            // contents.
            onFinish();
            Timber.e(e, "An error occurred while getting vehicle years.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<VehicleYear> vehicleYears) {
            onFinish();
            Timber.d("Updating vehicle years.");
            // A new list is made, so later changes to the emitted list do not alter what the
            // presenter holds; an empty result leads to showEmptyView.
            mVehicleYears = Lists.newArrayList(vehicleYears);
            updateVehicleYears();
        }

        private void onFinish() {
            Timber.d("Finished getting vehicle years.");
            hideLoading();
        }
    }
}
