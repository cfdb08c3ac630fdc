package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.ngmm.bus.ScanPeripheralStateMachine;
import co.renrorio.directardware.ngmm.bus.SensorRequestStateMachine;
import co.renrorio.directardware.protocol.bus.Peripheral;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.SensorReportMode;
import co.renrorio.directardware.protocol.sensor.ShockSensor;

import com.google.common.base.Charsets;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Sensors on the module's bus. Answer data per request: channel info [factory report mode][name,
 * ASCII]; get report mode [mode]; set report mode [mode][factory mode]; get and set value [value].
 */
public class SensorOperations extends AbstractNgmmDeviceOperations {

    /* package */ SensorOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    public Observable<Peripheral> findShockSensorPeripherals() {
        return toObservable(new ScanPeripheralStateMachine(getConnection()))
                .flatMap(Observable::from)
                .filter(peripheral -> peripheral.getUuidAsString().contains(ShockSensor.SERIAL_NAME));
    }

    public Observable<SensorChannel> getChannel(Peripheral peripheral, byte channelIndex) {
        return request(peripheral, channelIndex, SensorRequestStateMachine.CHANNEL_INFO)
                .map(data -> new SensorChannel(channelIndex,
                        new String(Arrays.copyOfRange(data, 1, data.length), Charsets.US_ASCII).trim(),
                        SensorReportMode.from(data[0])));
    }

    public Observable<SensorReportMode> getReportMode(Peripheral peripheral, SensorChannel channel) {
        return request(peripheral, channel.getId(), SensorRequestStateMachine.GET_REPORT_MODE)
                .map(data -> SensorReportMode.from(data[0]));
    }

    public Observable<ReportModeResponse> setReportMode(Peripheral peripheral, SensorChannel channel, SensorReportMode reportMode) {
        return request(peripheral, channel.getId(), SensorRequestStateMachine.SET_REPORT_MODE, reportMode.getValue())
                .map(data -> new ReportModeResponse(SensorReportMode.from(data[0]), SensorReportMode.from(data[1])));
    }

    public Observable<Byte> getValue(Peripheral peripheral, SensorChannel channel) {
        return request(peripheral, channel.getId(), SensorRequestStateMachine.GET_SENSITIVITY)
                .map(data -> data[0]);
    }

    public Observable<Byte> setValue(Peripheral peripheral, SensorChannel channel, byte value) {
        return request(peripheral, channel.getId(), SensorRequestStateMachine.SET_SENSITIVITY, value)
                .map(data -> data[0]);
    }

    private Observable<byte[]> request(Peripheral peripheral, byte channelId, byte requestCode, byte... arguments) {
        return toObservable(new SensorRequestStateMachine(peripheral, channelId, requestCode, arguments, getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS));
    }

    /**
     * The report mode a channel now has, and its factory one.
     */
    public static final class ReportModeResponse {

        private final SensorReportMode mReportMode;
        private final SensorReportMode mFactoryReportMode;

        ReportModeResponse(SensorReportMode reportMode, SensorReportMode factoryReportMode) {
            mReportMode = reportMode;
            mFactoryReportMode = factoryReportMode;
        }

        public SensorReportMode getReportMode() {
            return mReportMode;
        }

        public SensorReportMode getFactoryReportMode() {
            return mFactoryReportMode;
        }
    }
}
