/*
 * Finds the first shock sensor peripheral on the connected device and describes it as a
 * ShockSensor holding the peripheral and its adjustable channels. After the connection provider
 * emits a connection, each peripheral found is turned into a ShockSensor by querying its channels
 * one at a time, and only the first result goes downstream. No prepare call is needed, since no
 * input is stored.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.protocol.bus.Peripheral;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import javax.inject.Inject;

import rx.Observable;

public class FetchShockSensorUseCase extends UseCase<ShockSensor> {

    private NgmmDeviceConnectionProvider mConnectionProvider;

    @Inject
    protected FetchShockSensorUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mConnectionProvider = connectionProvider;
    }

    @Override
    public Observable<ShockSensor> buildUseCaseObservable() {
        return mConnectionProvider.provide().flatMap(this::findShockPeripheral);
    }

    private Observable<ShockSensor> findShockPeripheral(NgmmDeviceConnection ngmmDeviceConnection) {
        return ngmmDeviceConnection
                .sensors()
                .findShockSensorPeripherals()
                .concatMap(p -> toShockSensor(ngmmDeviceConnection, p))
                .firstOrDefault(null) // Take only the first device found.
                .flatMap(s -> s == null ? Observable.empty() : Observable.just(s)); // Only return the item to the downstream when it actually exists.
    }

    private Observable<ShockSensor> toShockSensor(NgmmDeviceConnection ngmmDeviceConnection, Peripheral peripheral) {
        // Observable.range(1, n) emits 1 through n, so a peripheral with 3 adjustable channels is
        // queried at byte indices 1, 2 and 3, in order. With 0 channels the list is empty, and the
        // sensor has no channels.
        return Observable.range(1, peripheral.getAdjustableChannelCount())
                .concatMap(index -> getSensorChannel(ngmmDeviceConnection, peripheral, index.byteValue()))
                .toList()
                .map(sensorChannels -> new ShockSensor(peripheral, sensorChannels));
    }

    private Observable<SensorChannel> getSensorChannel(NgmmDeviceConnection ngmmDeviceConnection, Peripheral peripheral, byte channelIndex) {
        return ngmmDeviceConnection.sensors().getChannel(peripheral, channelIndex);
    }
}
