/*
 * Puts one chosen channel of a shock sensor into test mode over the device connection and leaves
 * its other channels untouched. prepare takes the sensor and the channel to test and must run
 * before building; otherwise buildUseCaseObservable throws IllegalStateException. The test mode is
 * derived from the chosen channel's factory report mode, and the observable emits a single null
 * once the write is done.
 */
package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.SensorReportMode;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

public class SetSensorsInTestModeUseCase extends UseCase<Void> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    private ShockSensor mShockSensor;
    private SensorChannel mSensorChannel;

    @Inject
    protected SetSensorsInTestModeUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                          ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mConnectionProvider = connectionProvider;
    }

    public SetSensorsInTestModeUseCase prepare(ShockSensor shockSensor, SensorChannel sensorChannel) {
        mShockSensor = Preconditions.checkNotNull(shockSensor, "Shock sensor must bet set.");
        mSensorChannel = Preconditions.checkNotNull(sensorChannel, "Sensor channel must bet set.");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        Preconditions.checkState(mShockSensor != null, "Shock sensor must be set, did you call prepare?");
        Preconditions.checkState(mSensorChannel != null, "Sensor channel must be set, did you call prepare?");

        return mConnectionProvider.provide().flatMap(this::setSensorsTestMode);
    }

    private Observable<Void> setSensorsTestMode(NgmmDeviceConnection ngmmDeviceConnection) {
        @SuppressWarnings("Convert2MethodRef")
        Observable<Void> observable = Observable.from(mShockSensor.getChannels()).concatMap(sensorChannel -> {
            if (mSensorChannel.equals(sensorChannel)) {
                return setSensorTestMode(ngmmDeviceConnection, sensorChannel);
            } else {
                return Observable.empty();
            }
        });

        //noinspection Convert2MethodRef
        return observable.toList().map(r -> (Void) null).single();
    }

    private Observable<Void> setSensorTestMode(NgmmDeviceConnection ngmmDeviceConnection, SensorChannel channel) {
        // The test mode is built from the channel's factory report mode, not from any mode read
        // back from the device.
        SensorReportMode testReportMode = SensorReportMode.builderFrom(channel.getFactoryReportMode())
                .setTestMode()
                .build();

        //noinspection Convert2MethodRef
        return ngmmDeviceConnection.sensors()
                .setReportMode(mShockSensor.getPeripheral(), channel, testReportMode)
                .map(r -> (Void) null);
    }
}
