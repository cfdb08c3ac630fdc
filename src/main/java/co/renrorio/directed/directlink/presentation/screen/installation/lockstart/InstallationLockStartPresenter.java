/*
 * Presenter for the lock-start step. It reads the lock-start feature from the shared Installation
 * and sends its values to the view. It then records the clicked value's index on that feature and
 * tells the view to finish with the same Installation and Vehicle objects.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import com.google.common.base.Optional;

import javax.inject.Inject;

public class InstallationLockStartPresenter extends BasePresenter<InstallationLockStartView> {

    /**
     * Stays null when the installation has no lock-start feature.
     */
    private ConfigurationFeature mLockStartFeature;
    private final Installation mInstallation;
    private final Vehicle mVehicle;

    @Inject
    public InstallationLockStartPresenter(Installation installation, Vehicle vehicle) {
        mInstallation = installation;
        mVehicle = vehicle;
    }

    @Override
    public void onViewCreated(InstallationLockStartView view) {
        super.onViewCreated(view);

        // When the Optional is absent, no items are sent and the list stays empty.
        Optional<ConfigurationFeature> lockStartFeature = mInstallation.get3xLockStartFeature();
        if (lockStartFeature.isPresent()) {
            mLockStartFeature = lockStartFeature.get();
            // In edit mode every value is listed. Otherwise only the values marked visible are
            // shown.
            getView().setLockStartItems(mInstallation.isEdit() ? mLockStartFeature.getValues() : mLockStartFeature.getVisibleValues());
        }
    }

    void onLockStartOptionClicked(ConfigurationValue configurationValue) {
        // If no feature was found, nothing is recorded, but the click still moves to the next
        // page.
        if (mLockStartFeature != null) {
            // The selection is stored by the value's own index, not its list position. This
            // changes the feature held by the injected Installation, and that Installation is the
            // object later passed to the view.
            mLockStartFeature.setSelectedValueIndex(configurationValue.getIndex());
        }

        navigateToNextPage();
    }

    public void navigateToNextPage() {
        getView().finishWithResult(mInstallation, mVehicle);
    }
}
