/*
 * Drives the advanced-options menu. When the view is created, it either fetches the shock sensor
 * through a use case or, if a sensor has already arrived, shows the sensors item straight away.
 * The received sensor is kept in a field, so a later onViewCreated on the same presenter skips the
 * fetch. The three click handlers pass the injected installation and vehicle to the view's
 * navigation methods.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.advancedoptionsmenu;

import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.sensors.FetchShockSensorUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationAdvancedOptionsPresenter extends
    LoadDataBasePresenter<InstallationAdvancedOptionsView> {

  private final FetchShockSensorUseCase mFetchShockSensorUseCase;
  private final Installation mInstallation;
  private final Vehicle mVehicle;
  /**
   * Null until onNext delivers a sensor; a non-null value means the sensors item may be shown.
   */
  private ShockSensor mShockSensor;

  @Inject
  public InstallationAdvancedOptionsPresenter(final FetchShockSensorUseCase fetchShockSensorUseCase,
                                              final Installation installation,
                                              final Vehicle vehicle) {
    mFetchShockSensorUseCase = fetchShockSensorUseCase;
    mInstallation = installation;
    mVehicle = vehicle;
  }

  @Override public void onViewCreated(final InstallationAdvancedOptionsView view) {
    super.onViewCreated(view);

    // On the first view creation the field is null and a fetch starts. After a rotation with the
    // retained fragment it is already set, so the item is shown directly. If the fetch failed, or
    // completed without onNext, the field stays null and the next view creation fetches again.
    if (mShockSensor == null) {
      fetchShockSensor();
    } else {
      view.showSensorsMenuItem();
    }
  }

  private void fetchShockSensor() {
    // Loading is shown before subscribing; onCompleted and onError each hide it, but onNext does
    // not.
    getView().showLoading();

    subscribe(mFetchShockSensorUseCase, new ErrorReportingSubscriber<ShockSensor>(getView().context()) {
      @Override public void onCompleted() {
        getView().hideLoading();
      }

      @Override public void onError(final Throwable e) {
        // The base subscriber's own error handling runs first, before the loading indicator is
        // hidden and the error message is shown.
        super.onError(e);
        getView().hideLoading();
        Timber.e(e, "An error occurred while retrieving shock sensor from device.");
        showErrorMessage(new DefaultErrorBundle(e));
      }

      @Override public void onNext(final ShockSensor shockSensor) {
        // Stored before the item is shown, so a view created later sees the sensor and shows the
        // item without fetching.
        mShockSensor = shockSensor;

        getView().showSensorsMenuItem();
      }
    });
  }

  public void onVirtualClusterClicked() {
    getView().navigateToVirtualCluster(mInstallation, mVehicle);
  }

  public void onSensorsClicked() {
    getView().navigateToSensorsChannelsSelection(mInstallation, mVehicle);
  }

  public void onDevicesAndRemotesClicked() {
    getView().navigateToDevicesAndRemotesManagement(mInstallation, mVehicle);
  }
}
