/*
 * Reads the current value of every channel of one shock sensor over the device connection and
 * returns them as a map from channel to value. prepare must be called with the sensor before the
 * observable is built; otherwise buildUseCaseObservable throws IllegalStateException. Once the
 * connection provider emits a connection, the channels are read one after another and their values
 * are collected into a single map.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class FetchSensorsValueUseCase extends UseCase<Map<SensorChannel, Integer>> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    private ShockSensor mShockSensor;

    @Inject
    protected FetchSensorsValueUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mConnectionProvider = connectionProvider;
    }

    public FetchSensorsValueUseCase prepare(ShockSensor shockSensor) {
        mShockSensor = Preconditions.checkNotNull(shockSensor, "ShockSensor must bet set.");
        return this;
    }

    @Override
    public Observable<Map<SensorChannel, Integer>> buildUseCaseObservable() {
        Preconditions.checkState(mShockSensor != null, "ShockSensor must be set, did you call prepare?");

        return mConnectionProvider.provide().flatMap(this::fetchSensorValues);
    }

    private Observable<Map<SensorChannel, Integer>> fetchSensorValues(final NgmmDeviceConnection ngmmDeviceConnection) {
        // concatMap queries channels in the order getChannels returns them and starts the next
        // request only when the previous one completes. Each value is cut to a byte and widened
        // back to int, so stored values fall in -128..127; a reading of 200 would be stored as
        // -56.
        @SuppressWarnings("Convert2MethodRef")
        Observable<Data> sensorValue = Observable.from(mShockSensor.getChannels())
                .concatMap(channel -> ngmmDeviceConnection
                        .sensors()
                        .getValue(mShockSensor.getPeripheral(), channel)
                        .map(value -> new Data(channel, value.byteValue())));

        //noinspection Convert2MethodRef
        return sensorValue.toList().map(d -> toSensorValuesMap(d)).single();
    }

    private Map<SensorChannel, Integer> toSensorValuesMap(List<Data> data) {
        // A channel that appears twice keeps the value that was read last.
        Map<SensorChannel, Integer> map = Maps.newHashMap();

        for (Data d : data) {
            map.put(d.channel, d.value);
        }

        return map;
    }

    private static class Data {
        public SensorChannel channel;
        public int value;

        public Data(SensorChannel channel, int value) {
            this.channel = channel;
            this.value = value;
        }
    }
}
