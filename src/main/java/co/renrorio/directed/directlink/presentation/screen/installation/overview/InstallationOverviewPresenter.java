/*
 * Presents the installation overview screen. It holds the Installation being edited, mirrors it
 * into the view, and turns row taps into navigation calls. When the view is created, it sets the
 * lock/start and transmission row visibility. It then either fills the rows from features already
 * on the installation, or, when there are none, shows a loading indicator and runs the feature use
 * case, whose subscriber stores the result, fills the rows and hides the loading. Each data-update
 * callback changes the shared installation and refills the view. Save checks that at least one
 * control option is set before moving on to the write step.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.overview;

import android.content.Context;
import android.view.View;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.TempSensorSelection;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.FirmwareSelection;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationOverviewPresenter extends LoadDataBasePresenter<InstallationOverviewView> {
  /**
   * Not final because onLockStartChanged swaps in a whole new Installation object; every later
   * callback and the loading subscriber read this field, so they act on the replacement.
   */
  private Installation mInstallation;
  private final Vehicle mVehicle;
  private GetFeaturesUseCase mGetFeaturesUseCase;

  @Inject
  public InstallationOverviewPresenter(Installation installation, Vehicle vehicle,
      GetFeaturesUseCase getFeaturesUseCase) {
    mInstallation = installation;
    mVehicle = vehicle;
    mGetFeaturesUseCase = getFeaturesUseCase;
  }

  @Override
  public void onViewCreated(InstallationOverviewView view) {
    super.onViewCreated(view);

    // Row visibility depends only on firmware and system type, not on features, so it is set
    // before either the fetch or the fill branch runs.
    validateRows();

    // An empty list triggers a fetch; a non-empty list is shown as it is, so features already on
    // the installation are never overwritten by a fetch here.
    if (mInstallation.getFeatures().size() == 0) {
      // The loading indicator is hidden only in the subscriber's onFinish, which runs on both
      // success and error.
      showLoading(InstallationOverviewView.FEATURES_LOADING_TAG);
      // The request uses the current firmware selection and system type; the result arrives in
      // GetFeaturesSubscriber.onNext.
      mGetFeaturesUseCase
          .prepare(mInstallation.getFirmwareSelection(), mInstallation.getSystemType())
          .execute(onSubscriber(new GetFeaturesSubscriber(getView().context())));
    } else {
      getView().fillConfigurationValues(mInstallation);
    }
  }

  /**
   * Recomputes both row visibilities from the current installation; the two checks are independent
   * of each other.
   */
  public void validateRows() {
    updateLockStartVisibility();
    updateTransmissionVisibility();
  }

  private void updateLockStartVisibility() {
    // Visible only when a firmware is chosen, that firmware supports the 3x lock/start, and the
    // system is not security-only. The null check comes first, so a missing firmware hides the row
    // instead of failing; compatible firmware with SECURITY_SYSTEM also gives GONE.
    boolean isLockStartVisible =
        mInstallation.getFirmwareSelection() != null && mInstallation.getFirmwareSelection()
            .is3xLockstartCompatible() && mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM;

    getView().updateLockStartRowVisibility(isLockStartVisible ? View.VISIBLE : View.GONE);
  }

  private void updateTransmissionVisibility() {
    // Any system type other than security-only shows the row, and that includes a null system
    // type.
    boolean isTransmissionVisible = mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM;
    getView().updateTransmissionRowVisibility(isTransmissionVisible ? View.VISIBLE : View.GONE);
  }

  // Navigation callbacks.
  public void onFirmwareRowClicked() {
    // Changing firmware replaces the feature list in onFirmwareChanged, so when features differ
    // from their defaults the user must first confirm through the warning, which continues via
    // onFirmwareChangeWarningContinueClicked.
    if (mInstallation.hasFeaturesDivergedFromDefaults()) {
      getView().showFirmwareChangeWarning();
    } else {
      getView().navigateToFirmware();
    }
  }

  public void onFirmwareChangeWarningContinueClicked() {
    getView().navigateToFirmware();
  }

  public void onLockStartRowClicked() {
    getView().navigateToLockStart();
  }

  public void onRemoteBrandRowClicked() {
    getView().navigateToRemoteBrand();
  }

  public void onRemoteSelectionRowClicked() {
    getView().navigateToRemoteSelection(mInstallation);
  }

  public void onSmartStartRowClicked() {
    // Same confirm-first pattern as the firmware row; the warning continues via
    // onPortChangeWarningContinueClicked.
    if (mInstallation.hasFeaturesDivergedFromDefaults()) {
      getView().showPortChangeWarning();
    } else {
      getView().navigateToSmartStart();
    }
  }

  public void onPortChangeWarningContinueClicked() {
    getView().navigateToSmartStart();
  }

  public void onSystemTypeRowClicked() {
    // onSystemTypeChanged also replaces the feature list, hence the warning when features differ
    // from their defaults.
    if (mInstallation.hasFeaturesDivergedFromDefaults()) {
      getView().showSystemTypeChangeWarning();
    } else {
      getView().navigateToSystemType();
    }
  }

  public void onTempSensorRowClicked() {
    getView().navigateToTempSensorSelection();
  }

  public void onSystemTypeChangeWarningContinueClicked() {
    getView().navigateToSystemType();
  }

  public void onTransmissionRowClicked() {
    getView().navigateToTransmission();
  }

  public void onFeaturesConfigurationClicked() {
    getView().navigateToFeaturesConfiguration();
  }

  // Data update callbacks.
  public void onFirmwareChanged(FirmwareSelection firmwareSelection,
      List<ConfigurationFeature> configurationFeatures) {
    // The caller supplies the features that belong to the new firmware, so no fetch runs here; the
    // view is refilled once, after both updates.
    mInstallation.resetConfigurationFeatures(configurationFeatures);
    mInstallation.setFirmwareSelection(firmwareSelection);

    getView().fillConfigurationValues(mInstallation);
  }

  public void onLockStartChanged(Installation installation) {
    // The whole reference is replaced, so lock/start visibility is recomputed, since the new
    // object may carry a different firmware or system type.
    mInstallation = installation;

    updateLockStartVisibility();

    getView().fillConfigurationValues(mInstallation);
  }

  public void onRemoteBrandChanged(RemoteBrand remoteBrand) {
    mInstallation.setRemoteBrand(remoteBrand);
    getView().fillConfigurationValues(mInstallation);
  }

  public void onRemoteChanged(Remote remote) {
    mInstallation.setRemote(remote);
    getView().fillConfigurationValues(mInstallation);
  }

  public void onSystemTypeChanged(SystemType systemType,
      List<ConfigurationFeature> configurationFeatures) {
    // As with firmware, the caller supplies the features that match the new system type.
    mInstallation.resetConfigurationFeatures(configurationFeatures);
    mInstallation.setSystemType(systemType);

    getView().fillConfigurationValues(mInstallation);
  }

  public void onVehicleTransmissionChanged(VehicleTransmission transmission) {
    mInstallation.setVehicleTransmission(transmission);
    getView().fillConfigurationValues(mInstallation);
  }

  public void onTempSensorsChanged(TempSensorSelection value) {
    mInstallation.setValueOfTempSensorSelection(value);
    getView().fillConfigurationValues(mInstallation);
  }

  public void onPortsChanged(ArrayList<Byte> ports) {
    mInstallation.setPorts(ports);
    getView().fillConfigurationValues(mInstallation);
  }

  public void onSaveClicked() {
    // The immobilizer counts as on when the first port value is 1, and an empty list counts as
    // off; the Byte unboxes for the comparison, so [1, 0] gives true and [0, 1] gives false.
    boolean isImmobEnabled =
        mInstallation.getPorts().size() > 0 && mInstallation.getPorts().get(0) == 1;
    // Lock/start counts only outside security-only systems, and only when the feature exists with
    // a selected index above 1, so index 0 or 1 counts as off and index 2 counts as on.
    boolean is3xLockStartEnabled =
        mInstallation.getSystemType() != SystemType.SECURITY_SYSTEM && mInstallation.get3xLockStartFeature()
            .isPresent() && mInstallation.get3xLockStartFeature()
            .get()
            .getSelectedValueIndex() > 1;

    // Any one control option is enough: immobilizer, lock/start, or both a remote brand and a
    // remote set. Otherwise, the error shown depends on whether the system is security-only.
    if (isImmobEnabled || is3xLockStartEnabled || (mInstallation.getRemoteBrand() != null
        && mInstallation.getRemote() != null)) {
      getView().navigateToWriteInstallation();
    } else if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) {
      getView().showControlOptionRequiredSecurityOnly();
    } else {
      getView().showControlOptionRequired();
    }

    Timber.d("Save button clicked.");
  }

  /**
   * Receives the feature list fetched for the current installation; success and error both end in
   * onFinish, so the loading started in onViewCreated is hidden either way.
   */
  @RxLogSubscriber
  private final class GetFeaturesSubscriber
      extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

    public GetFeaturesSubscriber(Context context) {
      super(context);
    }

    @Override
    public void onError(Throwable e) {
      // The base subscriber handles the error first, before the loading is hidden and the message
      // is shown.
      super.onError(e);

      onFinish();

      Timber.e(e, "An error occurred while loading configuration features.");

      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override
    public void onNext(List<ConfigurationFeature> configurationFeatures) {
      // Fetched features are stored before the rows are filled, so the view shows them; loading is
      // hidden only after the fill.
      mInstallation.resetConfigurationFeatures(configurationFeatures);
      getView().fillConfigurationValues(mInstallation);

      onFinish();

      Timber.d("Fetched [%d] configuration features", configurationFeatures.size());
    }

    /**
     * Shared end step for success and error.
     */
    private void onFinish() {
      Timber.d("Finished loading configuration features.");

      hideLoading();
    }
  }
}
