/*
 * Loads the vehicle makes for the year stored on the injected Vehicle and keeps the last result in
 * mMakes, so a recreated view is refilled without a new request. While initializing, it shows
 * loading and starts the use case. Otherwise it replays the cache, showing the empty view when the
 * cache is empty. A tapped make is written into the Vehicle, and the view is told to move on with
 * the pairing target.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.make;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.vehicle.GetVehicleMakesUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMake;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleMakeId;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class VehicleMakePresenter extends LoadDataBasePresenter<VehicleMakeView> {
  // region Dependencies
  private final GetVehicleMakesUseCase mGetVehicleMakesUseCase;
  private final PairingScreenTarget mPairingScreenTarget;
  private final Vehicle mVehicle;
  // endregion

  // region Other fields
  private List<VehicleMake> mMakes = Collections.emptyList();
  // endregion

  // region Constructor and lifecycle methods
  @Inject public VehicleMakePresenter(GetVehicleMakesUseCase getVehicleMakesUseCase,
      PairingScreenTarget pairingScreenTarget, Vehicle vehicle) {
    mGetVehicleMakesUseCase = getVehicleMakesUseCase;
    mPairingScreenTarget = pairingScreenTarget;
    mVehicle = vehicle;
  }

  @Override public void onViewCreated(VehicleMakeView view) {
    super.onViewCreated(view);

    // isInitializing comes from the base presenter. On a later view creation, the cached makes are
    // shown instead of fetching again.
    if (isInitializing()) {
      showLoading();
      mGetVehicleMakesUseCase.prepare(mVehicle.getYear() )
          .execute(onSubscriber(new GetVehicleMakesSubscriber(getView().context())));
    } else {
      updateMakes();
    }
  }
  //endregion

  //region View Event Handlers
  public void onVehicleMakeClicked(VehicleMake make) {
    // The injected Vehicle is changed in place before navigating, so any holder of the same object
    // sees the chosen name, id and image URI.
    mVehicle.setMake(make.getName());
    mVehicle.setMakeId(VehicleMakeId.of(make.getId()));
    mVehicle.setMakeImageUri(make.getImageUri());

    getView().navigateToVehicleModel(this.mPairingScreenTarget, this.mVehicle);
  }
  //endregion

  // region View updates
  private void updateMakes() {
    // mMakes starts as an empty list. Before any result arrives, after an empty result, or after
    // an error with nothing cached, this shows the empty view.
    if (!mMakes.isEmpty()) {
      getView().updateVehicleMakes(mMakes);
    } else {
      getView().showEmptyView();
    }
  }
  //endregion

  @RxLogSubscriber
  private final class GetVehicleMakesSubscriber extends ErrorReportingSubscriber<List<VehicleMake>> {
    public GetVehicleMakesSubscriber(Context context) {
      super(context);
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      // Loading is hidden before the error message is shown, and mMakes keeps its previous value.
      onFinish();
      Timber.e(e, "An error occurred while getting vehicle makes.");
      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override public void onNext(List<VehicleMake> makes) {
      onFinish();
      Timber.d("Updating vehicle makes.");
      // The emitted list is copied, so later changes to it do not alter the cache. Each onNext
      // replaces the cache and redraws the grid.
      mMakes = Lists.newArrayList(makes);
      updateMakes();
    }

    private void onFinish() {
      Timber.d("Finished getting vehicle makes.");
      hideLoading();
    }
  }
}
