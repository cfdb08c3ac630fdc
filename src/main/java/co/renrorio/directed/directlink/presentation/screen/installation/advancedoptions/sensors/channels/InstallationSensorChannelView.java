/*
 * Sets the contract between the channel list presenter and its screen: dialog tags, showing the
 * channel list, and opening the adjustment screen for one channel along with the vehicle and shock
 * sensor.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface InstallationSensorChannelView extends LoadDataView {

    /**
     * Built from this interface's class name, so they differ from the adjustment screen's tags
     * with the same suffixes. The fragment matches them in configureLoadingDialog.
     */
    String FETCHING_LOADING_DIALOG = InstallationSensorChannelView.class + ".fetching";
    String FINALIZING_LOADING_DIALOG = InstallationSensorChannelView.class + ".finalizing";
    String WRITING_LOADING_DIALOG = InstallationSensorChannelView.class + ".writing";

    void navigateToSensorAdjustment(
            Vehicle vehicle, ShockSensor shockSensor, SensorChannel sensorChannel);

    /**
     * Receives the presenter's own list object, which updateSensorChannel later changes in place.
     */
    void updateSensorChannels(List<SensorChannel> channels);
}
