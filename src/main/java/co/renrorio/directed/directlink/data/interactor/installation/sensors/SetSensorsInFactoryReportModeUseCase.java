/*
 * Sets every channel of one shock sensor back to that channel's factory report mode over the
 * device connection. Callers must call prepare with the sensor before building; otherwise
 * buildUseCaseObservable throws IllegalStateException. Writes run one channel at a time, and the
 * observable emits a single null on success. An error on any channel stops the remaining writes.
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

import javax.inject.Inject;

import rx.Observable;

public class SetSensorsInFactoryReportModeUseCase extends UseCase<Void> {

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    private ShockSensor mShockSensor;

    @Inject
    protected SetSensorsInFactoryReportModeUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                                   ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mConnectionProvider = connectionProvider;
    }

    public SetSensorsInFactoryReportModeUseCase prepare(ShockSensor shockSensor) {
        mShockSensor = Preconditions.checkNotNull(shockSensor, "ShockSensor must bet set.");
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        Preconditions.checkState(mShockSensor != null, "ShockSensor must be set, did you call prepare?");

        return mConnectionProvider.provide().flatMap(this::setSensorsFactoryReportMode);
    }

    private Observable<Void> setSensorsFactoryReportMode(NgmmDeviceConnection ngmmDeviceConnection) {
        // concatMap waits for each setReportMode to complete before starting the next, so the
        // writes reach the device in channel order.
        @SuppressWarnings("Convert2MethodRef")
        Observable<Void> observable = Observable.from(mShockSensor.getChannels())
                .concatMap(sensorChannel -> setSensorFactoryReportMode(ngmmDeviceConnection, sensorChannel));

        //noinspection Convert2MethodRef
        return observable.toList().map(r -> (Void) null).single();
    }

    private Observable<Void> setSensorFactoryReportMode(NgmmDeviceConnection ngmmDeviceConnection, SensorChannel channel) {
        //noinspection Convert2MethodRef
        return ngmmDeviceConnection.sensors()
                .setReportMode(mShockSensor.getPeripheral(), channel, channel.getFactoryReportMode())
                .map(r -> (Void) null);
    }
}
