/*
 * Drives the system-type screen. A tap stores the chosen system type on the shared installation,
 * and choosing security-only also forces a manual transmission. Outside the overview target the
 * presenter navigates at once: security-only goes to smart start, anything else goes to
 * transmission. From the overview target it shows a loading dialog and fetches the configuration
 * features for the firmware and system type. The inner subscriber then finishes the screen with
 * those features, or shows an error. Both outcomes hide the loading dialog.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.features.GetFeaturesUseCase;
import co.renrorio.directed.directlink.data.model.device.SystemType;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationSystemTypePresenter extends LoadDataBasePresenter<InstallationSystemTypeView> {

    /**
     * Injected and mutated in place, so the system type and transmission set here are visible to
     * later screens that share it.
     */
    private final Installation mInstallation;
    private final Vehicle mVehicle;
    private GetFeaturesUseCase mGetFeaturesUseCase;

    @Inject
    public InstallationSystemTypePresenter(
            Installation installation,
            GetFeaturesUseCase getFeaturesUseCase,
            Vehicle vehicle) {
        mInstallation = installation;
        mGetFeaturesUseCase = getFeaturesUseCase;
        mVehicle = vehicle;
    }

    public void onRemoteStartClicked(final InstallationScreenTarget target) {
        onSystemTypeClicked(SystemType.REMOTE_START, target);
    }

    public void onSecuritySystemClicked(final InstallationScreenTarget target) {
        onSystemTypeClicked(SystemType.SECURITY_SYSTEM, target);
    }

    public void onRemoteStartSecurityClicked(final InstallationScreenTarget target) {
        onSystemTypeClicked(SystemType.REMOTE_START_SECURITY, target);
    }

    private void onSystemTypeClicked(
            SystemType systemType,
            final InstallationScreenTarget target) {
        mInstallation.setSystemType(systemType);
        // Security-only implies a manual transmission, which keeps this screen's filter (manual
        // transmission shows the security row) consistent on revisit.
        if(mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) mInstallation.setVehicleTransmission(VehicleTransmission.MANUAL);

        // Any target other than OVERVIEW, including null, takes the immediate-navigation branches
        // below.
        if(target == InstallationScreenTarget.OVERVIEW) {
            // Coming from the overview: fetch the configuration features for the chosen system type.

            showLoading(InstallationSystemTypeView.FEATURES_LOADING_TAG);

            // The firmware selection and the just-set system type together select which features
            // are fetched; the subscriber reports back through the view's context.
            mGetFeaturesUseCase
                    .prepare(mInstallation.getFirmwareSelection(), mInstallation.getSystemType())
                    .execute(onSubscriber(new GetFeaturesSubscriber(getView().context(), target)));
        }
        else if(mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM) getView().navigateToSmartStart(mInstallation, mVehicle);
        else {
            getView().navigateToTransmission(mInstallation, mVehicle);
        }
    }

    @Override
    public void onViewCreated(InstallationSystemTypeView view) {
        super.onViewCreated(view);
        // Runs after the base class attaches the view, so getView() is non-null when the security
        // row is filtered.
        getView().filterSystemTypes(mInstallation);
    }

    @RxLogSubscriber
    private final class GetFeaturesSubscriber extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

        private InstallationScreenTarget target;

        public GetFeaturesSubscriber(Context context, InstallationScreenTarget target) {
            super(context);
            this.target = target;
        }

        @Override
        public void onError(Throwable e) {
            // Base error handling runs first. Then the dialog is hidden, the error is logged and
            // the user sees a message built from the exception.
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while loading configuration features.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<ConfigurationFeature> configurationFeatureList) {
            // Subscribers are only created in the OVERVIEW branch, so the fetched list is handed
            // back as the screen result.
            if(target == InstallationScreenTarget.OVERVIEW){
                getView().finishWithResult(mInstallation.getSystemType(), configurationFeatureList);
            }
            else {
                mInstallation.resetConfigurationFeatures(configurationFeatureList);

                if (mInstallation.getSystemType() == SystemType.SECURITY_SYSTEM)
                    getView().navigateToSmartStart(mInstallation, mVehicle);
                else getView().navigateToTransmission(mInstallation, mVehicle);
            }
            // Runs after the view call, so the dialog is hidden even though the activity may
            // already be finishing.
            onFinish();

            Timber.d("Fetched [%d] configuration features", configurationFeatureList.size());
        }

        private void onFinish() {
            Timber.d("Finished loading configuration features.");
            hideLoading();
        }
    }
}
