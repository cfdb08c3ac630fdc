/*
 * Contract the details presenter uses to drive its screen: it pushes the toolbar title, feature
 * icons, tharness row and firmware summary in, and asks the screen to open the revision history,
 * application guide or PDF viewer. The presenter reads the context to build its result subscriber.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.content.Context;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface SearchSolutionsDetailsView extends LoadDataView {
    void setFirmwareSummary(FirmwareSummary firmwareSummary);

    void setToolbarTitle(String title);

    void setTharnessName(String title);

    void navigateToApplicationGuide(Vehicle mVehicle, Firmware firmware);

    void navigateToPdfViewer(String path);

    void navigateToRevisionHistory(Firmware firmware);

    /**
     * Takes a boxed Boolean, though the presenter only passes true or false.
     */
    void setTharnessVisible(Boolean visible);

    void setSupportedFeatures(List<SupportedFeatureImage> features);

    /**
     * Also used by the presenter to create the subscriber for the summary request.
     */
    @Override
    Context context();
}
