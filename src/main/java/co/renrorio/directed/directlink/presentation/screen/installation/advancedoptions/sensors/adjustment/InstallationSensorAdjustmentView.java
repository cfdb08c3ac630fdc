/*
 * Sets what the sensor adjustment screen offers its presenter: loading-dialog tags, the channel
 * title, the shock value display, and two ways to close, either plain or with a SensorChannel
 * result.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

public interface InstallationSensorAdjustmentView extends LoadDataView {

    /**
     * Tags are built from the interface's Class toString, so they stay distinct from the channel
     * list screen's tags that share the same suffixes.
     */
    String FETCHING_LOADING_DIALOG = InstallationSensorAdjustmentView.class + ".fetching";
    String FINALIZING_LOADING_DIALOG = InstallationSensorAdjustmentView.class + ".finalizing";
    String WRITING_LOADING_DIALOG = InstallationSensorAdjustmentView.class + ".writing";

    void setChannelTitle(String title);

    void setShockSensor(int value);

    void finish();

    void finishWithResult(SensorChannel channel);
}
