/*
 * Contract that the firmware revision history presenter talks to; it adds list display to the
 * loading and content operations it inherits.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.view.LoadContentView;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface FirmwareRevisionHistoryView extends LoadDataView, LoadContentView {
    /**
     * The presenter calls this only with a non-empty list and sends an empty result to
     * showEmptyView instead.
     */
    void updateFirmwareRevisionHistory(List<FirmwareRevision> firmwareRevisionHistory);
}
