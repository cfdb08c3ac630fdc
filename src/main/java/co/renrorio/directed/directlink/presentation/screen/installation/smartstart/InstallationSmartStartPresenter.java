/*
 * Drives the smart start step of an installation. The constructor works out, from the selected
 * firmware, whether third-party options are enabled and caches the installation's temperature
 * sensor compatibility. gotoNextPage copies the view's chosen ports into the installation and
 * shows a loading indicator. It then loads configuration features for the firmware and system
 * type. The inner subscriber hides the indicator on either outcome, and then either stores the
 * features and finishes the view with the installation and vehicle, or shows an error.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.content.Context;
import android.text.TextUtils;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.GetTempSensorsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationSmartStartPresenter extends LoadDataBasePresenter<InstallationSmartStartView> {

  private final Installation mInstallation;
  private final Vehicle mVehicle;

  private GetFeaturesUseCase mGetFeaturesUseCase;

  private GetTempSensorsUseCase mGetTempSensorsUseCase;

  private final boolean mTemperatureSensorCompatible;
  private final boolean m3PartyEnabled;

  @Inject
  public InstallationSmartStartPresenter(Installation installation, Vehicle vehicle, GetFeaturesUseCase getFeaturesUseCase, GetTempSensorsUseCase getTempSensorsUseCase) {
    mInstallation = installation;
    mVehicle = vehicle;
    mGetFeaturesUseCase = getFeaturesUseCase;
    mGetTempSensorsUseCase = getTempSensorsUseCase;

    // The firmware version is the first digit of the second word of the firmware name
    int firmwareVersion = 0;
    // Example: a name "X 3.1" splits into ["X", "3.1"], whose first character gives 3. A name with
    // no space, or a second word starting with a non-digit, leaves 0 because the parse exception
    // is swallowed.
    if (!TextUtils.isEmpty(mInstallation.getFirmwareSelection().getName())) {
      String[] firmwareVersionArray = mInstallation.getFirmwareSelection().getName().split(" ");
      if (firmwareVersionArray.length > 1 && !TextUtils.isEmpty(firmwareVersionArray[1])) {
        try {
          firmwareVersion = Integer.valueOf(firmwareVersionArray[1].substring(0, 1));
        } catch (Throwable throwable) {
          // NOOP
        }
      }
    }
    // Analog firmware with version 3 or higher enables third-party options; version 2, an unparsed
    // name (0) or non-analog firmware disables them.
    m3PartyEnabled = mInstallation.getFirmwareSelection().isAnalog() && firmwareVersion >= 3;

    // Copied once into a final field, so later changes to the installation do not change what
    // isTemperatureSensorSupported reports.
    mTemperatureSensorCompatible = mInstallation.isTemperatureSensorCompatible();
  }

  public Installation getInstallation() {
    return mInstallation;
  }

  public boolean isTemperatureSensorSupported() {
    return mTemperatureSensorCompatible;
  }

  public boolean is3PartyEnabled() {
    return m3PartyEnabled;
  }

  public void gotoNextPage(InstallationScreenTarget target) {
    // Ports are read from the view before the request starts, so the installation passed to
    // finishWithResult already holds the user's selection.
    mInstallation.setPorts(getView().getPorts());
    showLoading(InstallationSmartStartView.FEATURES_LOADING_TAG);
    mGetFeaturesUseCase.prepare(mInstallation.getFirmwareSelection(), mInstallation.getSystemType()).execute(onSubscriber(new GetFeaturesSubscriber(getView().context(), target)));
  }

  /**
   * This is the reverse of the copy in gotoNextPage: the view's port controls are set from the
   * ports stored in the installation.
   */
  public void updateSmartStartToggleBasedOnConfig() {
    getView().setSelectedPorts(mInstallation.getPorts());
  }

  @RxLogSubscriber
  private final class GetFeaturesSubscriber extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

    private InstallationScreenTarget target;

    /**
     * target is kept on the subscriber but is not read by any of its callbacks.
     */
    public GetFeaturesSubscriber(Context context, InstallationScreenTarget target) {
      super(context);
      this.target = target;
    }

    @Override
    public void onError(Throwable e) {
      // The parent's error handling runs first, then the indicator is hidden before the message
      // appears.
      super.onError(e);

      onFinish();

      Timber.e(e, "An error occurred while loading configuration features.");

      showErrorMessage(new DefaultErrorBundle((Exception) e));
    }

    @Override
    public void onNext(List<ConfigurationFeature> configurationFeatures) {
      onFinish();
      // The fetched list goes into the installation before the installation is handed back through
      // finishWithResult.
      mInstallation.resetConfigurationFeatures(configurationFeatures);
      getView().finishWithResult(mInstallation, mVehicle);
      Timber.d("Fetched [%d] configuration features", configurationFeatures.size());
    }

    /**
     * Both onNext and onError call this, so the loading indicator is hidden whether the load
     * succeeds or fails.
     */
    private void onFinish() {
      Timber.d("Finished loading configuration features.");
      hideLoading();
    }
  }


}
