/*
 * Drives the firmware details screen: the first time a view is created it shows loading, requests
 * firmware summaries through the use case, and fills the toolbar title and feature icons from the
 * injected firmware and vehicle. Later view creations only re-apply the summary cached from an
 * earlier result. The inner subscriber hides loading on either outcome, keeps the summaries whose
 * description type matches the tag, and caches the match for those later views. Click handlers
 * forward the vehicle, firmware or guide URL to the view for navigation, or show an error when the
 * URL is null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareSummaryUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.data.model.device.Product;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class SearchSolutionsDetailsPresenter extends LoadDataBasePresenter<SearchSolutionsDetailsView> {
    /**
     * The description type a summary must carry to be shown; comparing from the constant side
     * means a summary with a null type simply does not match.
     */
    private static final String SOLUTIONS_DESCRIPTION_TAG = "D";

    private final GetFirmwareSummaryUseCase mGetFirmwareSummaryUseCase;
    private final Firmware mFirmware;
    private final Vehicle mVehicle;

    /**
     * Null until a matching summary arrives, then kept so a recreated view can be refilled without
     * a new request.
     */
    private FirmwareSummary mFirmwareSummary;

    @Inject
    public SearchSolutionsDetailsPresenter(
            Vehicle vehicle,
            Firmware firmware,
            GetFirmwareSummaryUseCase getFirmwareSummaryUseCase) {

        mGetFirmwareSummaryUseCase = getFirmwareSummaryUseCase;
        mVehicle = vehicle;
        mFirmware = firmware;
    }

    @Override
    public void onViewCreated(SearchSolutionsDetailsView view) {
        super.onViewCreated(view);
        // Only the initializing pass starts the request; otherwise the cached summary is
        // re-applied, and if the request is still pending or found no match nothing is set here.
        if (isInitializing()) {
            showLoading();
            // The subscriber needs the view's context, so a view must be attached before this
            // runs.
            mGetFirmwareSummaryUseCase.prepare(Product.ANY, mFirmware)
                    .execute(onSubscriber(new GetFirmwareSummarySubscriber(getView().context())));

            getView().setToolbarTitle(mFirmware.getName());
            getView().setSupportedFeatures(getSupportedFeatures(mFirmware));

        } else if (mFirmwareSummary != null) {
            getView().setFirmwareSummary(mFirmwareSummary);
        }
    }

    /**
     * Builds the feature icons in a fixed order and, as a side effect, sets the view's tharness
     * visibility and name, so it needs an attached view. Example: 3x compatible firmware, a
     * vehicle with OEM remote, key-to-program count 1, after-programming count 0 and empty
     * tharness gives ic_f3xlockstart_oem, ic_foem_remote, ic_fkeystart_1, with tharness hidden.
     */
    private List<SupportedFeatureImage> getSupportedFeatures(Firmware firmware) {
        List<SupportedFeatureImage> supportedFeatures = new ArrayList<>();

        if (firmware.is3xLockStartCompatible()) {
            if (mVehicle.hasOemRemoteFunctionality()) {
                supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_f3xlockstart_oem));
            } else {
                supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_f3xlockstart));
            }
        }

        // Exactly one of the two OEM remote icons is always added.
        if (mVehicle.hasOemRemoteFunctionality()) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_foem_remote));
        } else {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_foem_remote_no));
        }

        // Counts other than 0 or 1 add no key-start icon.
        if (firmware.getKeyToProgramCount() == 0) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_fkeystart_0));
        } else if (firmware.getKeyToProgramCount() == 1) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_fkeystart_1));
        }

        // Only counts of 1 or 2 add an icon; any other value adds none.
        if (firmware.getKeyAfterProgrammingCount() == 1) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_fkey_prog_1));
        } else if (firmware.getKeyAfterProgrammingCount() == 2) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_fkeyprog_2));
        }

        // getTharness must not return null here, or this throws.
        if (!firmware.getTharness().isEmpty()) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_tharness));
            getView().setTharnessVisible(true);
            getView().setTharnessName(mFirmware.getTharness());
        } else {
            getView().setTharnessVisible(false);
        }

        if (firmware.isKey2GoCompatible()) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_fkey2go));
        }

        if (firmware.isRsrCompatible()) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_frsr));
        }

        if (firmware.isRxtCompatible()) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_frxt));
        }

        if (firmware.isSmartStartCompatible()) {
            supportedFeatures.add(new SupportedFeatureImage(R.drawable.ic_fsmartstart));
        }

        return supportedFeatures;
    }

    public void onRevisionHistoryClicked() {
        getView().navigateToRevisionHistory(mFirmware);
    }

    void onApplicationGuideClicked() {
        getView().navigateToApplicationGuide(mVehicle, mFirmware);
    }

    void onInstallGuideClicked() {
        // Only null is treated as missing; an empty string is passed to the PDF viewer.
        if (mFirmware.getOriginalInstallGuideUrl() == null) {
            getView().showError(getString(R.string.vehicle_firmware_missing_install_guide_url));
        } else {
            getView().navigateToPdfViewer(mFirmware.getOriginalInstallGuideUrl());
        }
    }

    /**
     * Receives the summary list from the use case; both callbacks hide loading first so the
     * spinner never stays after a result or failure.
     */
    @RxLogSubscriber
    private final class GetFirmwareSummarySubscriber extends ErrorReportingSubscriber<List<FirmwareSummary>> {

        public GetFirmwareSummarySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            // The base error handling runs first, then loading is hidden, the error is logged and
            // a message is shown.
            super.onError(throwable);

            onFinish();
            Timber.e(throwable, "An error occurred while getting firmware summary models.");
            showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        @Override
        public void onNext(List<FirmwareSummary> firmwareSummaries) {
            onFinish();

            Timber.d("Got firmware summary model.");
            // Every matching summary is applied in list order, so with duplicates the last one
            // stays cached and shown; an empty list only hides loading.
            for (FirmwareSummary firmwareSummary : firmwareSummaries) {
                if (SOLUTIONS_DESCRIPTION_TAG.equals(firmwareSummary.getDescriptionType())) {
                    mFirmwareSummary = firmwareSummary;
                    getView().setFirmwareSummary(firmwareSummary);
                }
            }
        }

        private void onFinish() {
            Timber.d("Finished getting firmware summary models.");
            hideLoading();
        }
    }
}
